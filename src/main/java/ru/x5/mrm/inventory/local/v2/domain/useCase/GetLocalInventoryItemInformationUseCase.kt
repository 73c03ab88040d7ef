/*
 * Fetches item information for a barcode value within one local inventory. It calls the repository
 * and converts the result into a domain LocalInventoryItemInformation with
 * LocalInventoryItemInformationMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryItemInformation
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryItemInformationMapper

class GetLocalInventoryItemInformationUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * The barcode comes first and the inventory id second, matching the repository call.
     */
    suspend operator fun invoke(barcodeValue: String, inventoryId: Long): LocalInventoryItemInformation {
        // Neither argument is checked before the call.
        return localInventoryRepository
            .getLocalInventoryItemInformation(barcodeValue, inventoryId)
            .let { LocalInventoryItemInformationMapper(it) }
    }
}
