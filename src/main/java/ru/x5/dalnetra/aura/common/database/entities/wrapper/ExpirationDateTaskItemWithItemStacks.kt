/*
 * Groups one expiration-date task item with its stack rows and its category.
 * ExpirationDateTaskWithItems nests a list of these as its items, so each item carries its own
 * category.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity

@Deprecated("")
class ExpirationDateTaskItemWithItemStacks(
    val expirationDateTaskItemEntity: ExpirationDateTaskItemEntity,
    val itemStacks: List<ExpirationDateTaskItemStackEntity>,
    val category: CategoryEntity
)
