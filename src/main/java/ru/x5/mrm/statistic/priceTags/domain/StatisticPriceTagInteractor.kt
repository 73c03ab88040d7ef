/*
 * Passes loading and subscription through to the repository, mapping each emitted entity list into
 * domain items.
 */
package ru.x5.mrm.statistic.priceTags.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.statistic.priceTags.data.StatisticPriceTagRepository
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagParameters

class StatisticPriceTagInteractor(
    private val repository: StatisticPriceTagRepository
) {
    suspend fun load(params: StatisticPriceTagParameters) {
        repository.loadPriceTagItemList(params)
    }

    fun subscribeOnPriceTagItemList(): Flow<List<StatisticPriceTagItem>> {
        // Each emitted list is mapped whole; an unknown event throws inside the flow and reaches
        // the collector.
        return repository.subscribeOnPriceTagItemList().map (
            StatisticPriceTagEntityToPriceTagItemMapper::invoke
        )
    }
}
