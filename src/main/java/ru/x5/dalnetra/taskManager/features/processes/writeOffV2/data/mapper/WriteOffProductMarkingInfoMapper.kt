/*
 * Copies the affordances and marking category from a product item response into
 * ProductMarkingInfo, with no conversion or defaults.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.ProductMarkingInfo

fun ItemResponse.toProductMarkingInfo(): ProductMarkingInfo {
    return ProductMarkingInfo(
        affordances = affordances,
        markingCategory = markingCategory
    )
}
