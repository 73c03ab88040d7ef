/*
 * Turns a data-layer activated price tag into its domain form, keeping the id and converting each
 * item with the item mapper.
 */
package ru.x5.mrm.activatedPriceTag.domain.mapper

import ru.x5.mrm.activatedPriceTag.data.repository.model.DataActivatedPriceTag
import ru.x5.mrm.activatedPriceTag.domain.model.ActivatedPriceTag

internal object ActivatedPriceTagMapper :
    Function1<DataActivatedPriceTag, ActivatedPriceTag> {

    override operator fun invoke(dataActivatedPriceTag: DataActivatedPriceTag): ActivatedPriceTag {

        // Item order and count are kept, and an empty list maps to an empty list.
        val items = dataActivatedPriceTag.items.map {
            ItemMapper.invoke(it)
        }
        return ActivatedPriceTag(
            id = dataActivatedPriceTag.id,
            items = items
        )
    }
}
