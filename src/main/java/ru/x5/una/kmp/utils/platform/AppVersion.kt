/*
 * Builds the app version string, appending "-Dev" in debug builds, for example "2.17.11-Dev".
 */
package ru.x5.una.kmp.utils.platform

val AppVersion: String
    get() {
        val majorVersion = "2.17.11"
        return if (BuildType.DEBUG) "$majorVersion-Dev" else majorVersion
    }
