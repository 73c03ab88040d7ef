/*
 * Builds the domain item information from the data model by copying each field under the same
 * name. No value is converted, checked or defaulted here, so nullability and contents follow the
 * data model as they are.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryItemInformation
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryItemInformation

internal object LocalInventoryItemInformationMapper :
    (DataLocalInventoryItemInformation) -> LocalInventoryItemInformation {
    override fun invoke(data: DataLocalInventoryItemInformation): LocalInventoryItemInformation {
        return LocalInventoryItemInformation(
            plu = data.plu,
            name = data.name,
            categoryId = data.categoryId,
            categoryName = data.categoryName,
            barcodes = data.barcodes,
            unit = data.unit,
            netWeight = data.netWeight,
            isNewPlu = data.isNewPlu
        )
    }
}
