/*
 * Converts a network response wrapper into database entities, producing one product entity per
 * response item and one pallet entity per distinct pallet id. Pallets are collected in a map while
 * the products are walked. Products keep the response order, and pallets come out in the order
 * their ids first appear. Fields the response has no value for are set to null or an empty list.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.PalletEntity

object InvoiceProductWrapperMapper : (InvoiceProductResponseWrapper) -> InvoiceProductEntityWrapper {

    override fun invoke(responseWrapper: InvoiceProductResponseWrapper): InvoiceProductEntityWrapper {
        val palletEntitiesMap: MutableMap<Long, PalletEntity> = mutableMapOf()
        val productEntities: MutableList<InvoiceProductEntity> = mutableListOf()
        responseWrapper.productResponses.forEach { responseEntity ->
            if (!palletEntitiesMap.containsKey(responseEntity.palletId)) {
                val palletEntity = PalletEntity(
                    id = responseEntity.palletId,
                    invoiceId = responseWrapper.invoiceId,
                    number = responseEntity.palletNumber,
                )
                palletEntitiesMap[responseEntity.palletId] = palletEntity
            }
            // The response id is converted with toLong. Stock and the unnamed positional fields
            // get null or an empty list because the response supplies no value for them.
            val productEntity = InvoiceProductEntity(
                id = responseEntity.id.toLong(),
                plu = responseEntity.article,
                name = responseEntity.name,
                palletId = responseEntity.palletId,
                palletNumber = responseEntity.palletNumber,
                stock = null,
                emptyList(),
                null,
                quantity = responseEntity.quantity,
                unit = responseEntity.unit,
                null,
                null,
            )
            productEntities.add(productEntity)
        }
        // The map values keep insertion order, so the pallet list follows first appearance.
        return InvoiceProductEntityWrapper(
            pallets = palletEntitiesMap.values.toList(),
            products = productEntities,
        )
    }
}
