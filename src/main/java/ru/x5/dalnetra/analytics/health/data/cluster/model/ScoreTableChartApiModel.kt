package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.Serializable

/**
 * Индивидуальные результаты интегрированной оценки
 */
@Serializable
data class ScoreTableChartApiModel(
    val value: Float? = null,
    val trend: Float? = null,
)
