/*
 * Lists the widget status colors and maps a raw string onto them, giving UNKNOWN for anything it
 * does not recognise.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model

enum class CashierSpeedStatusColor {
    GREEN,
    RED,
    GREY,
    UNKNOWN;


    companion object {
        /**
         * The input is lowercased before matching, so "Grey" gives GREY, while null or any
         * unlisted text gives UNKNOWN.
         */
        fun fromString(statusColor: String?): CashierSpeedStatusColor = when (statusColor?.lowercase()) {
            "GREEN", "green" -> GREEN
            "RED", "red" -> RED
            "GREY", "grey" -> GREY
            else -> UNKNOWN
        }
    }
}
