/*
 * Header texts, each already formatted by toHeaderUi, so the view displays them as they are.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

data class RtoDailyHeaderUi(
    val salesToday: String,
    val plan: String,
    val remainPct: String,
    val remainRub: String,
    val turnoverPct: String,
    val updatedAt: String
)
