/*
 * Holds the formatted header strings built by RtoDaily.toHeaderUi, plus a completion flag and an
 * optional update time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

data class RtoDailyHeaderUi(
    val salesTodayMoney: String,
    val planMoney: String,
    val moneyLeft: String,
    val percentLeft: String,
    val percentFact: String,
    val planCompleted: Boolean = false,
    val updatedAt: String? = null,
)
