package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawDouble

/**
 * Ui модель для одной недели в строке 5₽
 */
data class FivePItemUi(
    val weekNum: String,

    val metricFivePPct: RawDouble,
    val minValue: String,
    val maxValue: String,

    /**
     * цвет бара
     */
    val mainColor: String,

    val targetFivePText: String,
    val targetFivePColor: String,
    val dynamicValuePrevWeekPrc: String,
    val dynamicValuePrevWeekColor: String
)
