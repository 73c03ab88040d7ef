/*
 * Splits one flat list of invoice-product responses into deduplicated pallet entities and one
 * product entity per response, all bound to the given invoiceId. Called as a function through
 * invoke. An empty list yields empty pallet and product lists.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceProductResponseDto

object UnaMigrationInvoiceProductWrapperMapper {
    operator fun invoke(
        invoiceId: Long,
        productResponses: List<UnaMigrationInvoiceProductResponseDto>,
    ): UnaMigrationInvoiceProductEntityWrapper {
        // Keyed by palletId so each pallet appears once. mutableMapOf keeps insertion order, so
        // pallets come out in order of first appearance.
        val palletsMap = mutableMapOf<Long, PalletEntity>()
        val productEntities = mutableListOf<InvoiceProductEntity>()

        productResponses.forEach { productResponse ->
            if (!palletsMap.contains(productResponse.palletId)) {
                palletsMap[productResponse.palletId] = PalletEntity(
                    id = productResponse.palletId,
                    invoiceId = invoiceId,
                    number = productResponse.palletNumber
                )
            }

            // Stock, defect types, available quantity and photos are not in the response and are
            // left empty or null.
            productEntities.add(
                InvoiceProductEntity(
                    id = productResponse.id.toLong(),
                    plu = productResponse.article,
                    name = productResponse.name,
                    palletId = productResponse.palletId,
                    palletNumber = productResponse.palletNumber,
                    stock = null,
                    defectTypes = emptyList(),
                    availableQuantity = null,
                    quantity = productResponse.quantity,
                    unit = productResponse.unit,
                    thumbnail = null,
                    fullSizePhotoUrl = null,
                )
            )
        }

        return UnaMigrationInvoiceProductEntityWrapper(
            pallets = palletsMap.values.toList(),
            products = productEntities,
        )
    }
}
