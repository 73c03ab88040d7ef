/*
 * Paper kinds a printer can use, each carrying the string code used to look it up.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class PrinterPaper(val code: String) {
    DEFAULT("default"),
    WHITE("white"),
    YELLOW("yellow");

    companion object {
        /**
         * Maps a code back to its entry; any code other than "white" or "yellow", such as "blue",
         * falls through to DEFAULT.
         */
        fun of(code: String): PrinterPaper {
            return when(code) {
                WHITE.code -> WHITE
                YELLOW.code -> YELLOW
                else -> DEFAULT
            }
        }
    }
}
