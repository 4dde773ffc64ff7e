/*
 * Note flags whose codes are distinct powers of two, so mapInfo can split a summed code back into
 * flags.
 */
package com.evreren.transportvn.networking.model

enum class Information(val code: Int, val description: String) {
    NONE(0, "-"),
    IN_DEPOT(1, "В депо"),
    UNDERLINE(2, "Підкреслення"),
    STAR(4, "*"),
    C_NOTE(8, "с"),
    H_NOTE(16, "н"),
    B_NOTE(32, "в"),
    D_NOTE(64, "д"),
    M_NOTE(128, "м")
}
