/*
 * Attaches a product state and a promotion to a product row, each resolved through a separate key.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductStateEntity

/**
 * state matches the product's md_state_id to mds_id. promotion matches the product's
 * md_application_id to mdap_application_id, so it is keyed by application rather than by product.
 * If several promotions share that id, only one is kept. Either field is null when nothing
 * matches.
 */
@Deprecated("")
class MarkdownIndigoProductWrapper(
    @Embedded
    val product: MarkdownIndigoApplicationProductEntity,

    @Relation(parentColumn = "md_state_id", entityColumn = "mds_id")
    val state: MarkdownIndigoApplicationProductStateEntity?,

    @Relation(
        parentColumn = "md_application_id",
        entityColumn = "mdap_application_id",
        entity = MarkdownIndigoApplicationProductPromotionEntity::class
    )
    val promotion: MarkdownIndigoApplicationProductPromotionEntity?
)
