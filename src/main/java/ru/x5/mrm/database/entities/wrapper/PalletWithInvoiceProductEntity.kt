/*
 * Pairs one pallet row with each invoice-product row whose pallet_id equals the pallet's id; a
 * pallet with no matches gets an empty list.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.PalletEntity

public class PalletWithInvoiceProductEntity(
    @Embedded
    public val entity: PalletEntity,

    @Relation(parentColumn = "id", entityColumn = "pallet_id", entity = InvoiceProductEntity::class)
    public val invoiceProducts: List<InvoiceProductEntity>,
)
