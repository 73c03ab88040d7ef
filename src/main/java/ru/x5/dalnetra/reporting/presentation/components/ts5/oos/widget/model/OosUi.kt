/*
 * Holds the OOS widget's display-ready values: texts arrive preformatted as strings, while both
 * progress shares stay RawInt.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class OosUi(
    val updatedAt: String,
    val hasDetail: Boolean,

    val period: String,
    val totalAmount: String,

    val availableAmount: String,
    val missingAmount: String,

    val progress: RawInt,
    val missingProgress: RawInt,

    val color: String,
)
