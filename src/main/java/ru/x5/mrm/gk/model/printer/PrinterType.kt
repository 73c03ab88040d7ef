/*
 * Maps a printer type string onto one of the two enum constants, using SYSTEM whenever no constant
 * matches.
 */
package ru.x5.mrm.gk.model.printer

import kotlinx.serialization.Serializable
import ru.x5.mrm.core.ktx.toDefaultUpperCase

@Serializable
enum class PrinterType {
    SYSTEM, MOBILE;

    companion object {
        fun of(type: String?): PrinterType {
            var result: PrinterType? = null
            for (value in entries) {
                // The input goes through toDefaultUpperCase before it is compared with each
                // constant name, and null or unmatched input returns SYSTEM.
                if (type?.toDefaultUpperCase() == value.name) {
                    result = value
                    break
                }
            }
            return result ?: SYSTEM
        }
    }
}
