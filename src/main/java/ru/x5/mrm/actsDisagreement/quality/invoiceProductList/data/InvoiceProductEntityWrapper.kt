/*
 * Pairs the pallet entities and invoice product entities that the repository writes to the
 * database together.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.PalletEntity

class InvoiceProductEntityWrapper(
    val pallets: List<PalletEntity>,
    val products: List<InvoiceProductEntity>
)
