/*
 * Turns the repository's price tag subscription into a flow of domain price tags, converting each
 * emitted batch with the mapper.
 */
package ru.x5.mrm.home.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.home.data.repository.PriceTagRepository
import ru.x5.mrm.home.domain.mapper.PriceTagMapper

class SubscribeOnProductPriceTagUseCase(
    private val repository: PriceTagRepository
) : Flow<List<ProductPriceTag>> {
    /**
     * Each collect call asks the repository for its subscription anew, so separate collectors do
     * not share one upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<List<ProductPriceTag>>) {
        collector.emitAll(repository
            .subscribeOnPriceTags()
            .map { priceTagsDto -> PriceTagMapper(priceTagsDto) })
    }
}
