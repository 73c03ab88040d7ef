/*
 * Converts stored layout items joined with their category into layout products, one per entity in
 * input order. Item columns supply the product's own fields, the joined category fills a Category
 * whose last flag is always false, and the stored unit, price-tag state and state codes are turned
 * into their enum types through the of lookups.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.LayoutItemWithCategory
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutPriceTagState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProductState

@Deprecated("")
object ProductsMapper {

    /**
     * Declared without the operator modifier, so callers must write invoke(...) explicitly rather
     * than calling the object directly.
     */
    fun invoke(entities: List<LayoutItemWithCategory>): List<LayoutProduct> =
        entities.map {
            // When ProductUnit.of returns null the unit falls back to ST; the price-tag state and
            // state lookups are passed through as returned.
            LayoutProduct(
                id = it.item.id,
                plu = it.item.plu,
                photos = ProductPhoto(
                    it.item.plu,
                    it.item.photoThumbnail,
                    it.item.photoFullSize,
                    it.item.photoThumbnail
                ),
                name = it.item.name,
                category = Category(
                    it.category.id,
                    it.category.name,
                    it.category.code,
                    false
                ),
                unit = ProductUnit.of(it.item.unit) ?: ProductUnit.ST,
                stock = it.item.stock,
                priceTagState = LayoutPriceTagState.of(it.item.priceTagState),
                state = LayoutProductState.of(it.item.state)
            )
        }
}
