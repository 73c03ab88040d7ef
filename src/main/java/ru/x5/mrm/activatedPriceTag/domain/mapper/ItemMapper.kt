/*
 * Copies a data item into a domain item field by field. Only promo details and layout go through
 * their own mappers, and every other value passes through unchanged.
 */
package ru.x5.mrm.activatedPriceTag.domain.mapper

import ru.x5.mrm.activatedPriceTag.data.repository.model.DataItem
import ru.x5.mrm.activatedPriceTag.domain.model.Item

internal object ItemMapper : Function1<DataItem, Item> {

    override operator fun invoke(dataItem: DataItem): Item {
        return Item(
            article = dataItem.article,
            name = dataItem.name,
            merchandiseGroupName = dataItem.merchandiseGroupName,
            merchandiseGroupCode = dataItem.merchandiseGroupCode,
            uomCode = dataItem.uomCode,
            promo = dataItem.promo,
            promoTypeDetails = dataItem.promoTypeDetails?.let { PromoTypeDetailsMapper(it) },
            stock = dataItem.stock,
            price = dataItem.price,
            printed = dataItem.printed,
            affordances = dataItem.affordances,
            layout = dataItem.layout?.let { LayoutMapper(it) },
            hasLocations = dataItem.hasLocations,
            photoUrl = dataItem.photoUrl,
            fullSizePhotoUrl = dataItem.fullSizePhotoUrl
        )
    }
}
