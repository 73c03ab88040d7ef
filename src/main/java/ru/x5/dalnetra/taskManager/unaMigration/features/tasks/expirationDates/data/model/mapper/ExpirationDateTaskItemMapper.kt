/*
 * Builds the domain task item from a stored item entity joined with its category and item stacks.
 * Any stored string that fails to resolve falls back to a fixed default for unit, stack
 * recommendation and markdown type, while the item state and each stack's own state take
 * TaskItemStackState.of or TaskItemState.of results with no fallback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.ExpirationDateTaskItemWithItemStacks
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItemStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState

internal object ExpirationDateTaskItemMapper {

    /**
     * The category id and name come from the joined category rather than from the item entity,
     * while categoryCode still comes from the entity.
     */
    operator fun invoke(itemWithItemStacks: ExpirationDateTaskItemWithItemStacks): ExpirationDateTaskItem {
        // The full-size photo string fills both photoFullSize and url of ProductPhoto. An
        // unrecognised unit code becomes ProductUnit.ST, and an unrecognised markdown type name,
        // such as one written by a different enum set, becomes PIECE_PRODUCT.
        return ExpirationDateTaskItem(
            id = itemWithItemStacks.expirationDateTaskItemEntity.id,
            name = itemWithItemStacks.expirationDateTaskItemEntity.name,
            plu = itemWithItemStacks.expirationDateTaskItemEntity.plu,
            categoryId = itemWithItemStacks.category.id,
            categoryName = itemWithItemStacks.category.name,
            categoryCode = itemWithItemStacks.expirationDateTaskItemEntity.categoryCode,
            sellingPrice = itemWithItemStacks.expirationDateTaskItemEntity.sellingPrice,
            regularPrice = itemWithItemStacks.expirationDateTaskItemEntity.regularPrice,
            stock = itemWithItemStacks.expirationDateTaskItemEntity.stock,
            photos = ProductPhoto(
                plu = itemWithItemStacks.expirationDateTaskItemEntity.plu,
                photoThumbnail = itemWithItemStacks.expirationDateTaskItemEntity.photoThumbnail,
                photoFullSize = itemWithItemStacks.expirationDateTaskItemEntity.photoFullSize,
                url = itemWithItemStacks.expirationDateTaskItemEntity.photoFullSize
            ),
            unit = ProductUnit.of(itemWithItemStacks.expirationDateTaskItemEntity.unit)
                ?: ProductUnit.ST,
            state = TaskItemState.of(itemWithItemStacks.expirationDateTaskItemEntity.state),
            isMarkdownDone = itemWithItemStacks.expirationDateTaskItemEntity.isMarkdownDone,
            isWriteOffDone = itemWithItemStacks.expirationDateTaskItemEntity.isWriteOffDone,
            markdownUntil = itemWithItemStacks.expirationDateTaskItemEntity.markdownUntil,
            isAbsentInGk = itemWithItemStacks.expirationDateTaskItemEntity.absentInGk,
            stacks = itemWithItemStacks.itemStacks.map {
                // Stacks keep the order of itemWithItemStacks.itemStacks, and an unrecognised
                // recommendState defaults to NORM, but state is passed through as
                // TaskItemStackState.of returns it.
                ExpirationDateTaskItemStack(
                    id = it.id,
                    dateExpire = it.dateExpire,
                    recommendState = TaskItemStackState.of(
                        it.recommendState
                    )
                        ?: TaskItemStackState.NORM,
                    recommendQuantity = it.recommendQuantity,
                    state = TaskItemStackState.of(it.state)
                )
            },
            markdownProductType = MarkdownProductType.of(
                itemWithItemStacks.expirationDateTaskItemEntity.markdownProductType
            ) ?: MarkdownProductType.PIECE_PRODUCT,
            markdownAllowed = itemWithItemStacks.expirationDateTaskItemEntity.markdownAllowed,
            minMarkdownPrice = itemWithItemStacks.expirationDateTaskItemEntity.minMarkdownPrice,
            alcoholSetSize = itemWithItemStacks.expirationDateTaskItemEntity.alcoholSetSize,
            minRetailPrice = itemWithItemStacks.expirationDateTaskItemEntity.minRetailPrice
        )
    }
}
