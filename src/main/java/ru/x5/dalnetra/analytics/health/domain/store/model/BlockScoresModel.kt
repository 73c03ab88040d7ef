/*
 * Carries one block's score, trend, analogue delta, date-keyed chart series and score types; every
 * field has a null or empty default, so it builds without arguments.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.model.ScoreType

data class BlockScoresModel(
    val id: Int? = null,
    val name: String? = null,
    val score: Float? = null,
    val scoreTrend: Float? = null,
    val deltaAnalogue: Float? = null,
    val chartData: Map<LocalDate, Float> = emptyMap(),
    val chartAnalogueData: Map<LocalDate, Float> = emptyMap(),
    val scoreTypes: List<ScoreType> = emptyList()
)
