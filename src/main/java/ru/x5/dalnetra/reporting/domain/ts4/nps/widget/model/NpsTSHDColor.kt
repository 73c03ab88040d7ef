/*
 * Maps a color name to a fixed color.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model

enum class NpsTSHDColor(val color: String) {
    GREEN("green"),
    OLIVE("olive"),
    ORANGE("orange"),
    RED("red"),
    UNDEFINED("null");

    companion object {
        /**
         * Matching is exact and case-sensitive: "Green", null and unknown names all give
         * UNDEFINED.
         */
        fun fromString(color: String?) = when (color) {
            GREEN.color -> GREEN
            OLIVE.color -> OLIVE
            ORANGE.color -> ORANGE
            RED.color -> RED
            else -> UNDEFINED
        }
    }
}
