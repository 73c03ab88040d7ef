/*
 * Pairs a top-task item entity with a category entity. Both are non-null, so a category must be
 * supplied.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity

@Deprecated("")
class TopTaskItemWithCategoryWrapper(
    val item: TopTaskItemEntity,

    val category: CategoryEntity,
)
