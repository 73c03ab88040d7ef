/*
 * Converts a stored task item, joined with its category and its stacks, into the
 * ExpirationDateTaskItem domain value. The mapper is an object that is also a function type, so it
 * can be passed directly wherever a conversion function is expected, such as a list map. Most
 * fields are copied straight through, while stored codes are parsed into enums, some with fallback
 * values.
 */
package ru.x5.mrm.expirationDate.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.ExpirationDateTaskItemWithItemStacks
import ru.x5.mrm.markdown.domain.MarkdownProductType

object ExpirationDateTaskItemMapper :
    (ExpirationDateTaskItemWithItemStacks) -> ExpirationDateTaskItem {

    /**
     * Category id and name come from the joined category, while categoryCode comes from the item
     * entity itself. An unrecognized unit code becomes ProductUnit.ST and an unrecognized markdown
     * type becomes PIECE_PRODUCT, but an unrecognized item state is kept as a null state.
     */
    override fun invoke(itemWithItemStacks: ExpirationDateTaskItemWithItemStacks): ExpirationDateTaskItem =
        ExpirationDateTaskItem(
            itemWithItemStacks.expirationDateTaskItemEntity.id,
            itemWithItemStacks.expirationDateTaskItemEntity.name,
            itemWithItemStacks.expirationDateTaskItemEntity.plu,
            Photos(
                itemWithItemStacks.expirationDateTaskItemEntity.photoThumbnail,
                itemWithItemStacks.expirationDateTaskItemEntity.photoFullSize
            ),
            ProductUnit.of(itemWithItemStacks.expirationDateTaskItemEntity.unit)
                ?: ProductUnit.ST,
            itemWithItemStacks.category.id,
            itemWithItemStacks.category.name,
            itemWithItemStacks.expirationDateTaskItemEntity.categoryCode,
            itemWithItemStacks.expirationDateTaskItemEntity.sellingPrice,
            itemWithItemStacks.expirationDateTaskItemEntity.regularPrice,
            itemWithItemStacks.expirationDateTaskItemEntity.stock,
            TaskItemState.of(itemWithItemStacks.expirationDateTaskItemEntity.state),
            itemWithItemStacks.expirationDateTaskItemEntity.isMarkdownDone,
            itemWithItemStacks.expirationDateTaskItemEntity.isWriteOffDone,
            itemWithItemStacks.expirationDateTaskItemEntity.markdownUntil,
            itemWithItemStacks.expirationDateTaskItemEntity.absentInGk,
            itemWithItemStacks.itemStacks.map {
                // Each stored stack becomes one domain stack, in the same order as the stored
                // list. An unknown recommended state defaults to NORM, but the actual state is
                // passed through as parsed, so it can remain null.
                ExpirationDateTaskItemStack(
                    it.id,
                    it.dateExpire,
                    TaskItemStackState.of(it.recommendState) ?: TaskItemStackState.NORM,
                    it.recommendQuantity,
                    TaskItemStackState.of(it.state)
                )
            },
            MarkdownProductType.of(itemWithItemStacks.expirationDateTaskItemEntity.markdownProductType)
                ?: MarkdownProductType.PIECE_PRODUCT,
            itemWithItemStacks.expirationDateTaskItemEntity.markdownAllowed,
            itemWithItemStacks.expirationDateTaskItemEntity.minMarkdownPrice,
            itemWithItemStacks.expirationDateTaskItemEntity.alcoholSetSize,
            itemWithItemStacks.expirationDateTaskItemEntity.minRetailPrice
        )
}
