/*
 * Turns a combined note code into a list of Information flags, and looks up each flag's display
 * text in a Setting.
 */
@file:JvmName("InformationKt")

package com.evreren.transportvn.networking.model

import transit.schedule.Setting

/*
    Перетворює код `infoCode` до вигляду списку інформацій
 */
fun mapInfo(infoCode: Int): List<Information> {
    var info = infoCode
    val infoList = mutableListOf<Information>()
    // Walks the flags from largest code to smallest and subtracts each one that fits. For example,
    // 37 yields B_NOTE (leaving 5), then STAR (leaving 1), then IN_DEPOT (leaving 0). NONE is
    // never added, and a code of 0 gives an empty list.
    for (i in Information.values().reversedArray()) {
        if (info >= i.code && i != Information.NONE) {
            infoList.add(i)
            info -= i.code
        }
    }
    // Puts the flags back into ascending code order, which is the order the enum declares them in.
    infoList.reverse()
    return infoList
}

/*
    Функція повертає текст інформації згідно кода інформації, взятий з налаштувань `settings`
 */
fun Information.showText(settings: Setting?): String? {
    // The result is null for NONE and for every flag when settings is null.
    return when(this) {
        Information.IN_DEPOT -> settings?.textInDepot
        Information.UNDERLINE -> settings?.textUnderline
        Information.STAR -> settings?.star
        Information.C_NOTE -> settings?.cNote
        Information.H_NOTE -> settings?.hNote
        Information.B_NOTE -> settings?.bNote
        Information.D_NOTE -> settings?.dNote
        Information.M_NOTE -> settings?.mNote
        Information.NONE -> null
    }
}
