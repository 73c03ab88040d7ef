package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity

/**
 * category is the CategoryEntity whose id equals this product's category_id.
 */
@Deprecated("")
class MarkdownProductWrapper(
    @Embedded
    val product: MarkdownProductEntity,
    @Relation(
        parentColumn = "category_id",
        entityColumn = "id"
    )
    val category: CategoryEntity

)
