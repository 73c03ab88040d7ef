/*
 * Identifies the handheld device by matching Build.MANUFACTURER and Build.MODEL against known
 * pairs, falling back to UNKNOWN. defineDevice reads the build constants on every call.
 * isPortableTerminal counts every recognized model as a portable terminal.
 */
package ru.x5.una.utils.device

import android.os.Build

enum class MobileDevice {
    ZEBRA_TC21,
    ZEBRA_TC26,
    BLUEBIRD_EF501,
    BLUEBIRD_EF501R,
    BLUEBIRD_VF550,
    UROVO_DT50C,
    UROVO_DT50,
    M3_SL10,
    M3_SL20,
    MERTECH_MOVFAST_S55,
    UNKNOWN;

    companion object {
        /**
         * Comparisons are exact and case-sensitive, so a differently cased or suffixed model maps
         * to UNKNOWN. The branches are checked in order and the first match wins.
         */
        fun defineDevice(): MobileDevice = when {
            Build.MANUFACTURER == "Zebra Technologies" && Build.MODEL == "TC21" -> ZEBRA_TC21
            Build.MANUFACTURER == "Zebra Technologies" && Build.MODEL == "TC26" -> ZEBRA_TC26
            Build.MANUFACTURER == "Bluebird" && Build.MODEL == "EF501" -> BLUEBIRD_EF501
            Build.MANUFACTURER == "Bluebird" && Build.MODEL == "EF501R" -> BLUEBIRD_EF501R
            Build.MANUFACTURER == "Bluebird" && Build.MODEL == "VF550" -> BLUEBIRD_VF550
            Build.MANUFACTURER == "Urovo" && Build.MODEL == "DT50C" -> UROVO_DT50C
            Build.MANUFACTURER == "Urovo" && Build.MODEL == "DT50" -> UROVO_DT50
            Build.MANUFACTURER == "M3Mobile" && Build.MODEL == "M3SL10" -> M3_SL10
            Build.MANUFACTURER == "M3Mobile" && Build.MODEL == "M3SL20" -> M3_SL20
            Build.MANUFACTURER == "Movfast" && Build.MODEL == "S55" -> MERTECH_MOVFAST_S55
            else -> UNKNOWN
        }
    }

    fun isPortableTerminal(): Boolean {
        return this != UNKNOWN
    }
}
