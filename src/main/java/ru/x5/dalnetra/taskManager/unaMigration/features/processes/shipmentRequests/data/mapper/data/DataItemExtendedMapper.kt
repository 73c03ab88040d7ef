/*
 * Derives two flags from a product item response: whether its affordances include the
 * alcohol-stamp marker, and whether it has a marking category other than NOT_MARKED.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataItemExtended

private const val ALCOHOL_STAMP = "alcohol-stamp"
private const val HONEST_SIGN_NOT_MARKED = "NOT_MARKED"

object DataItemExtendedMapper {

    /**
     * Null affordances or a null marking category yield false.
     */
    operator fun invoke(response: ItemResponse): DataItemExtended = DataItemExtended(
        isEGAIS = response.affordances?.contains(ALCOHOL_STAMP) ?: false,
        isHonestSign = response.markingCategory != null && response.markingCategory != HONEST_SIGN_NOT_MARKED
    )

}
