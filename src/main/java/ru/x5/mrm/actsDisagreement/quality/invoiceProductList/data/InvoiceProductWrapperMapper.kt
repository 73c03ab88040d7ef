package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.PalletEntity

/**
 * Stateless, so the single instance can be passed wherever a plain mapping function is expected.
 */
object InvoiceProductWrapperMapper : (InvoiceProductResponseWrapper) -> InvoiceProductEntityWrapper {

    override fun invoke(responseWrapper: InvoiceProductResponseWrapper): InvoiceProductEntityWrapper {
        val palletEntitiesMap: MutableMap<Long, PalletEntity> = mutableMapOf()
        val productEntities: MutableList<InvoiceProductEntity> = mutableListOf()
        // Each response row becomes one product; a pallet is created only the first time its
        // palletId appears, so its palletNumber comes from that first row.
        responseWrapper.productResponses.forEach { responseEntity ->
            if (!palletEntitiesMap.containsKey(responseEntity.palletId)) {
                val palletEntity = PalletEntity(
                    palletId = responseEntity.palletId,
                    invoiceId = responseWrapper.invoiceId,
                    palletNumber = responseEntity.palletNumber,
                )
                palletEntitiesMap[responseEntity.palletId] = palletEntity
            }
            val productEntity = InvoiceProductEntity(
                rowNumber = responseEntity.id.toLong(),
                productCode = responseEntity.article,
                productName = responseEntity.name,
                palletId = responseEntity.palletId,
                palletNumber = responseEntity.palletNumber,
                volumeSUOM = null,
                emptyList(),
                null,
                volumeKg = responseEntity.quantity,
                suom = responseEntity.unit,
                null,
                null,
            )
            productEntities.add(productEntity)
        }
        // mutableMapOf keeps insertion order, so pallets follow their first appearance among rows.
        // An empty response gives two empty lists.
        return InvoiceProductEntityWrapper(
            palletEntities = palletEntitiesMap.values.toList(),
            productEntities = productEntities,
        )
    }
}
