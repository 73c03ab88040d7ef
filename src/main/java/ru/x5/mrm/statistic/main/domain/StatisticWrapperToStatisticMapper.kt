/*
 * Builds a Statistic domain object from an aggregated statistic entity, its shelf-check rows and
 * an optional last-update string. invoke calls three private helpers that copy fields, and it
 * turns the seconds value into a Date. Shelf rows whose type can't be resolved are dropped first,
 * then only four shelf types are kept.
 */
package ru.x5.mrm.statistic.main.domain

import java.util.Date
import ru.x5.mrm.database.entities.StatisticAggregatedCheckExpirationEntity
import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticAggregatedPriceTagsEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity

/**
 * Converts seconds to milliseconds, so "120" becomes 120000 ms.
 */
private const val MILLIS = 1000

/**
 * An object that implements a two-argument function type, so callers can invoke it like a plain
 * function.
 */
object StatisticWrapperToStatisticMapper :
    (Pair<StatisticAggregatedEntity, List<StatisticCheckShelfEntity>>, String?) -> Statistic {

    override fun invoke(pair: Pair<StatisticAggregatedEntity, List<StatisticCheckShelfEntity>>, lastUpdate: String?): Statistic {
        val checkExp = mapCheckExpiration(pair.first.checkExpirationEntity)
        val checkShelf = mapCheckShelf(pair.second)
        // The price-tag block is optional, and a missing entity gives a null field in the result.
        val checkExpTitle = pair.first.priceTagsEntity?.let { mapPriceTag(it) }
        // lastUpdate is in seconds
        val date = lastUpdate?.let { Date(it.toLong() * MILLIS) }
        return Statistic(checkExp, checkShelf, checkExpTitle, date)
    }

    private fun mapPriceTag(priceTag: StatisticAggregatedPriceTagsEntity): StatisticPriceTags {
        return StatisticPriceTags(
            priceTag.correctTotal, priceTag.correctDone, priceTag.wrongTotal,
            priceTag.wrongDone, priceTag.replacedTotal, priceTag.replacedDone
        )
    }

    private fun mapCheckShelf(entityList: List<StatisticCheckShelfEntity>): List<StatisticCheckShelf> {
        return entityList.mapNotNull {
            // runCatching swallows any exception from of(), so an unknown type code skips only
            // that row instead of failing the whole mapping.
            val type = runCatching { StatisticCheckShelfType.of(it.type) }.getOrNull() ?: return@mapNotNull null
            StatisticCheckShelf(
                it.title,
                type, it.checked, it.putOnShelf, it.markSet, it.overdue
            )
        }.filter { it.type in arrayListOf(
            StatisticCheckShelfType.LOW_SELLING_IN_BASKET,
            StatisticCheckShelfType.DASHBOARD_STOPPED_FRESH,
            StatisticCheckShelfType.SELLING_PLAN_FAILING,
            StatisticCheckShelfType.SUPER_PRICE_FAILING
        ) }
    }

    /**
     * The eight counters are passed by position, so their order must match the constructor
     * parameters.
     */
    private fun mapCheckExpiration(entity: StatisticAggregatedCheckExpirationEntity): StatisticCheckExpiration {
        return StatisticCheckExpiration(
            entity.processed, entity.toProcess, entity.markdown, entity.markdownProcessed,
            entity.writeOff, entity.writeOffProcessed, entity.stackCreated, entity.deleted
        )
    }
}
