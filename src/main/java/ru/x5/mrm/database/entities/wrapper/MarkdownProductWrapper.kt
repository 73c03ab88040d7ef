/*
 * Pairs a markdown product with the category whose id equals the product's mdsCode.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.MarkdownProductEntity

/**
 * The category is non-null, so a matching category must exist.
 */
class MarkdownProductWrapper(
    @Embedded
    val product: MarkdownProductEntity,
    @Relation(
        parentColumn = "mdsCode",
        entityColumn = "id"
    )
    val category: CategoryEntity
)
