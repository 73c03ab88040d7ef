/*
 * Joins an old-price product row to the category whose id equals the product's category_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.OldPriceProductEntity

/**
 * Used as the element type of OldPriceWithEmployeeEntity.productList.
 */
public class OldPriceProductWithCategory(
    @Embedded
    public val entity: OldPriceProductEntity,

    @Relation(parentColumn = "category_id", entityColumn = "id")
    public val category: CategoryEntity
)
