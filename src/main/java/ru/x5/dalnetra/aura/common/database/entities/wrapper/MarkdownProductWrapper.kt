package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity

/**
 * category is the CategoryEntity whose pgd_id equals this product's mgs_id.
 */
@Deprecated("")
class MarkdownProductWrapper(
    @Embedded
    val product: MarkdownProductEntity,
    @Relation(
        parentColumn = "mgs_id",
        entityColumn = "pgd_id"
    )
    val category: CategoryEntity

)
