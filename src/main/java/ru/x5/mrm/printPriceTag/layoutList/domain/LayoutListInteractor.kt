/*
 * Loads the raw layout response through the repository and passes it to PriceTagLayoutMapper,
 * whose result is the returned PriceTagLayout list; errors from loading reach the caller.
 */
package ru.x5.mrm.printPriceTag.layoutList.domain

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.domain.mapper.PriceTagLayoutMapper
import ru.x5.mrm.printPriceTag.layoutList.data.LayoutListRepository

class LayoutListInteractor(
    private val layoutListRepository: LayoutListRepository
) {
    suspend fun loadList(): List<PriceTagLayout> = PriceTagLayoutMapper(
        layoutListRepository.load()
    )
}
