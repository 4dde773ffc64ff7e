package app.common

/**
 * The cities of the app's older versions, by their index in the old "cityID" preference, with the
 * file each kept its timetable in. HostRepository matches them to the server's cities by name.
 */
enum class HostType(val fileName: String) {
    LVIV("lviv.db"),
    RIVNE("rivne.db")
}
