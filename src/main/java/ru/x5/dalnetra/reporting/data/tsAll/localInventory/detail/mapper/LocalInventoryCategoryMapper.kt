/*
 * Maps one category row from the response model to the domain model: text and percentage pass
 * through unchanged, and the two count-like values go from Double to Int.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model.LocalInventoryCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryCategory

object LocalInventoryCategoryMapper: (LocalInventoryCategoryResponse) -> LocalInventoryCategory {

    override fun invoke(response: LocalInventoryCategoryResponse): LocalInventoryCategory {
        return LocalInventoryCategory(
            ui3 = response.ui3,
            pluCount = response.pluCount?.toInt(),
            lossesPct = response.lossesPct,
            lossesValue = response.lossesValue?.toInt(),
            dateLi = response.dateLi
        )
    }
}
