/*
 * Turns an item information response into the data-layer model, copying identity and category
 * fields unchanged and filling defaults where the response leaves values out.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryItemInformation
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryItemInformationResponse

internal object DataLocalInventoryItemInformationMapper :
    (LocalInventoryItemInformationResponse) -> DataLocalInventoryItemInformation {

    override fun invoke(response: LocalInventoryItemInformationResponse): DataLocalInventoryItemInformation {
        // Null barcodes become an empty list, and a missing or unrecognized measure becomes
        // ProductUnit.ST. A null isNewPlu is read as false.
        return DataLocalInventoryItemInformation(
            plu = response.plu,
            name = response.name,
            categoryId = response.categoryId,
            categoryName = response.categoryName,
            barcodes = response.barcodes.orEmpty(),
            unit = ProductUnit.of(response.measures) ?: ProductUnit.ST,
            netWeight = response.netWeight,
            isNewPlu = response.isNewPlu ?: false,
        )
    }
}
