package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.InnerMarkingProductEntity
import ru.x5.mrm.database.entities.InnerMarkingReceiptEntity

/**
 * Products are the rows whose receiptId equals this receipt's id, and the list is empty when none
 * exist.
 */
class InnerMarkingReceiptWithProductsWrapper(
    @Embedded val entity: InnerMarkingReceiptEntity,
    @Relation(parentColumn = "id", entityColumn = "receiptId", entity = InnerMarkingProductEntity::class) val products: List<InnerMarkingProductEntity>
)
