/*
 * Loads a markdown application product with its check state and its promotion, both optional.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity

/**
 * The state is joined on checkState in both tables rather than on an id, and promotion is null
 * when promotionId matches no row.
 */
class MarkdownIndigoProductWrapper (
    @Embedded
    val product: MarkdownIndigoApplicationProductEntity,
    @Relation(
        parentColumn = "checkState",
        entityColumn = "checkState"
    ) val state: MarkdownIndigoApplicationProductStateEntity?,
    @Relation(
        parentColumn = "promotionId",
        entityColumn = "id"
    )
    val promotion: MarkdownIndigoApplicationProductPromotionEntity?
)
