/*
 * Returns the on-screen version label, with a Dev suffix in debug builds.
 */
package ru.x5.mrm.resources

fun getAppVersionString(): String {
    return if (BuildConfig.DEBUG) {
        "Версия: 2.17.11-PD.Dev"
    } else {
        "Версия: 2.17.11-PD"
    }
}
