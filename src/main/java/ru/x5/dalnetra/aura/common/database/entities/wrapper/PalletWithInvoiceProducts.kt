/*
 * Loads a pallet together with the invoice products placed on it.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity

/**
 * invoiceProducts lists every InvoiceProductEntity whose prtPalletId equals the pallet's pltId,
 * and is empty when none match.
 */
@Deprecated("")
class PalletWithInvoiceProducts(
    @Embedded
    val entity: PalletEntity,

    @Relation(
        parentColumn = "pltId",
        entityColumn = "prtPalletId"
    )
    val invoiceProducts: List<InvoiceProductEntity>
)
