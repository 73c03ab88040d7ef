/*
 * Carries ready-to-show strings for a daily sales-versus-plan widget, plus a flag that is set when
 * the plan is met.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.model

data class RtoDailyTS5WidgetUitItem(
    val salesToday: String,
    val plan: String,
    val remainPct: String,
    val remainRub: String,
    val updatedAt: String,
    val planCompleted: Boolean
)
