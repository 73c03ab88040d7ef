/*
 * Identifies the running hardware by matching Build.MANUFACTURER and Build.MODEL against a fixed
 * list of maker and model pairs. Any pair not on the list yields UNKNOWN.
 */
package ru.x5.una.kmp.utils.device

import android.os.Build

enum class MobileDevice {
    ZEBRA_TC21,
    BLUEBIRD_EF501R,
    BLUEBIRD_VF550,
    UROVO_DT50C,
    UROVO_DT50,
    M3_SL20,
    MERTECH_MOVFAST_S55,
    UNKNOWN;

    /**
     * Every listed model counts as a portable terminal, and only UNKNOWN does not.
     */
    val isPortableTerminal: Boolean
        get() = this != UNKNOWN

    companion object {
        fun defineDevice(): MobileDevice {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Matches are exact and case-sensitive. A maker reported as "ZEBRA TECHNOLOGIES", or a
            // model with a trailing space, falls through to UNKNOWN.
            return when {
                manufacturer == "Zebra Technologies" && model == "TC21" -> ZEBRA_TC21
                manufacturer == "Bluebird" && model == "EF501R" -> BLUEBIRD_EF501R
                manufacturer == "Bluebird" && model == "VF550" -> BLUEBIRD_VF550
                manufacturer == "Urovo" && model == "DT50C" -> UROVO_DT50C
                manufacturer == "Urovo" && model == "DT50" -> UROVO_DT50
                manufacturer == "M3Mobile" && model == "M3SL20" -> M3_SL20
                manufacturer == "Movfast" && model == "S55" -> MERTECH_MOVFAST_S55
                else -> UNKNOWN
            }
        }
    }
}
