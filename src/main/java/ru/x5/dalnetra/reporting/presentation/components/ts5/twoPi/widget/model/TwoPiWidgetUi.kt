/*
 * Holds two-pi widget values ready for display: formatted percentage strings with nullable colour
 * flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model

data class TwoPiWidgetUi(
    val surplusPct: String,
    val surplusPctColor: Boolean?,
    val writeoffShortagePct: String,
    val writeoffShortagePctColor: Boolean?,
    val decision: Boolean?,
    val updatedAt: String? = null
)
