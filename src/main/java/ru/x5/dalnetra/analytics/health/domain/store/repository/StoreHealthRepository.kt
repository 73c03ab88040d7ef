/*
 * Declares the suspending reads of store health data, each keyed by a sapCode string and a week
 * date. Each use case in this package calls exactly one of these methods and returns its result
 * unchanged.
 */
package ru.x5.dalnetra.analytics.health.domain.store.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.BlockScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthModel
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel

interface StoreHealthRepository {
    /**
     * LoadStoreWidgetDataUseCase supplies the arguments here.
     */
    suspend fun getStoreScores(sapCode: String, week: LocalDate): StoreHealthScoresModel
    suspend fun getWeeks(sapCode: String, week: LocalDate): List<LocalDate>
    suspend fun getStore(sapCode: String, week: LocalDate): StoreHealthModel
    /**
     * LoadStoreBlockScoresUseCase fills withAnalogue and blockIds, with false and an empty list
     * when its caller leaves them out.
     */
    suspend fun getBlockScores(sapCode: String, week: LocalDate, withAnalogue: Boolean, blockIds: List<Int>): List<BlockScoresModel>
    /**
     * LoadStoreMetricScoresUseCase sends an empty blockIds list when its caller gives none.
     */
    suspend fun getMetricScores(sapCode: String, week: LocalDate, blockIds: List<Int>): List<MetricScoresModel>
    suspend fun getStoreMetricsTable(sapCode: String, week: LocalDate): List<MetricHealthTableModel>
}
