package ru.x5.dalnetra.analytics.health.data.store.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.data.store.api.StoreHealthApi
import ru.x5.dalnetra.analytics.health.data.store.mapper.toDomain
import ru.x5.dalnetra.analytics.health.domain.store.model.BlockScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthModel
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class StoreHealthRepositoryImpl(private val api: StoreHealthApi) : StoreHealthRepository {

    override suspend fun getStore(sapCode: String, week: LocalDate): StoreHealthModel =
        api.getStore(sapCode, week).toDomain()

    override suspend fun getStoreScores(sapCode: String, week: LocalDate): StoreHealthScoresModel =
        api.getStoreScores(sapCode, week).toDomain()

    /**
     * LocalDate.parse accepts ISO year-month-day text; one malformed entry throws and fails the
     * whole call rather than being skipped.
     */
    override suspend fun getWeeks(sapCode: String, week: LocalDate): List<LocalDate> =
        api.getWeeks(sapCode, week).map { LocalDate.parse(it) }

    /**
     * Output keeps the api's order, one model per returned element; an empty blockIds list is
     * forwarded as is.
     */
    override suspend fun getBlockScores(
        sapCode: String, week: LocalDate, withAnalogue: Boolean, blockIds: List<Int>,
    ): List<BlockScoresModel> =
        api.getBlockScores(sapCode, week, withAnalogue, blockIds).map { it.toDomain() }

    override suspend fun getMetricScores(
        sapCode: String, week: LocalDate, blockIds: List<Int>,
    ): List<MetricScoresModel> =
        api.getMetricScores(sapCode, week, blockIds).map { it.toDomain() }

    override suspend fun getStoreMetricsTable(sapCode: String, week: LocalDate): List<MetricHealthTableModel> =
        api.getStoreMetricsTable(sapCode, week).map { it.toDomain() }
}
