/*
 * Turns one store score into a single-entry map keyed by its week and holding score and trend. It
 * returns null when the week is missing.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.store.model.StoreScoreApiModel
import ru.x5.dalnetra.analytics.health.domain.model.MetricValueModel
import ru.x5.dalnetra.analytics.health.domain.model.Week

fun StoreScoreApiModel.toDomain(): Map<Week, MetricValueModel>? =
    week?.let { mapOf(Week(it) to MetricValueModel(value = score, trend = trend)) }
