/*
 * Converts database layout rows, each joined with its category, into domain layout products, one
 * per row in the same order.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.LayoutItemWithCategory

object ProductsMapper : (List<LayoutItemWithCategory>) -> List<LayoutProduct> {

    override fun invoke(entities: List<LayoutItemWithCategory>): List<LayoutProduct> =
        entities.map {
            // `photos` is always set to a `Photos` object here, so the null default is never used.
            LayoutProduct(
                id = it.item.id,
                plu = it.item.plu,
                name = it.item.name,
                photos = Photos(
                    thumbnail = it.item.photoThumbnail,
                    fullSize = it.item.photoFullSize
                ),
                category = Category(
                id = it.category.id,
                name = it.category.name,
                code = it.category.code
            ),
                unit = ProductUnit.of(it.item.unit) ?: ProductUnit.ST,
                stock = it.item.stock,
                priceTagState = PriceTagState.of(it.item.priceTagState),
                state = LayoutProductState.of(it.item.state)
            )
        }

}
