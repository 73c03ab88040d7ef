package ru.x5.dalnetra.analytics.health.domain.model

import kotlinx.datetime.LocalDate

// Health по одной торговой группе
data class StoreGroupHealth(
    val mrmId: Int,
    val title: String,
    val chartData: Map<LocalDate, Float> = emptyMap(),
    val healthLevel: Float?,
    val trendLevel: Float?
)
