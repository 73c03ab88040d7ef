/*
 * Builds an add-item request from a layout product by copying six of its fields, renaming name to
 * title and categoryCode to category.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.AddItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct

@Deprecated("")
object GkProductToAddItemRequestMapper {
    /**
     * Product fields not listed here, such as stock or verification status, are not carried into
     * the request.
     */
    operator fun invoke(gkProduct: UnaMigrationLayoutGkProduct): AddItemRequest =
        AddItemRequest(
            plu = gkProduct.plu,
            title = gkProduct.name,
            category = gkProduct.categoryCode,
            oldPrice = gkProduct.oldPrice,
            price = gkProduct.price,
            unit = gkProduct.unit
        )
}
