/*
 * Declares the suspending calls that fetch one store's health data, identified by sapCode, for a
 * given week. They cover the store summary, its overall scores, block and metric scores, a metrics
 * table and a list of weeks.
 */
package ru.x5.dalnetra.analytics.health.data.store.api

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.store.model.MetricHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.store.model.MetricScoresResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreHealthResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreScoresResponse

interface StoreHealthApi {
    suspend fun getStore(sapCode: String, week: LocalDate): StoreHealthResponse

    suspend fun getStoreScores(sapCode: String, week: LocalDate): StoreScoresResponse

    /**
     * Only this call takes withAnalogue. Both this and getMetricScores take an optional blockIds
     * list.
     */
    suspend fun getBlockScores(sapCode: String, week: LocalDate, withAnalogue: Boolean, blockIds: List<Int>?): List<BlockScoresResponse>

    suspend fun getMetricScores(sapCode: String, week: LocalDate, blockIds: List<Int>?): List<MetricScoresResponse>

    suspend fun getStoreMetricsTable(sapCode: String, week: LocalDate): List<MetricHealthTableResponse>

    /**
     * Weeks come back as plain strings, while the other calls return response models.
     */
    suspend fun getWeeks(sapCode: String, week: LocalDate): List<String>
}
