/*
 * Turns stored write-off items with their stacks into ProductItem values plus a Category list,
 * passing the accompanying Boolean through unchanged. Each item's category id is looked up in the
 * supplied category entities, its stacks become WriteOffStack values with days left until expiry,
 * and its quantity is the rounded sum of stack quantities.
 */
package ru.x5.mrm.writeOff.domain

import java.time.LocalDateTime

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.ktx.getFullDaysDiff
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.basket.BasketItemStatus

private const val DECIMAL_SYMBOLS_COUNT = 3
object ProductItemsFunction :
    Function2<Pair<List<WriteOffItemWithStacks>, Boolean>, List<CategoryEntity>, Pair<ProductsWithCategories, Boolean>> {

    override fun invoke(
        entities: Pair<List<WriteOffItemWithStacks>, Boolean>,
        categories: List<CategoryEntity>
    ): Pair<ProductsWithCategories, Boolean> {
        val productItems = entities.first.map { holder ->
            val item = holder.item
            val category = getCategory(item.category, categories)
            // Total over all stacks, e.g. 1.25 and 0.5 give 1.75 before round is applied; an item
            // with no stacks sums to 0.
            val quantity = holder.stacks.map { it.quantity }.sum().round(DECIMAL_SYMBOLS_COUNT)
            // A null stored status falls back to the REQUIRED id before BasketItemStatus.of
            // resolves it.
            val status = BasketItemStatus.of(item.status ?: BasketItemStatus.REQUIRED.id)
            val daysToMarkdown = item.daysToMarkdown
            val stacks = holder.stacks.map { stack ->
                val now = LocalDateTime.now()
                WriteOffStack(
                    id = stack.id,
                    plu = item.plu,
                    expirationDate = stack.dateExpire,
                    quantity = stack.quantity,
                    daysNumberBeforeExpire = now.getFullDaysDiff(stack.dateExpire),
                )
            }.toMutableList()
            ProductItem(
                id = item.id,
                photo = item.photo,
                name = item.name,
                plu = item.plu,
                category = category,
                unit = item.unit,
                stock = item.stock,
                reasonCode = item.reasonCode,
                defect = item.defect,
                status = status,
                quantity = quantity,
                groupCode = item.merchGroupCode,
                daysToMarkdown = daysToMarkdown,
                stacks = stacks
            )
        }

        val categoryList = categories.map {
            Category(it.id, it.name)
        }
        val result = ProductsWithCategories(productItems, categoryList)
        return result to entities.second
    }

    private fun getCategory(id: Int, categories: List<CategoryEntity>): Category {
        // The first entity with a matching id wins; no match aborts the whole mapping with
        // IllegalArgumentException.
        val category = categories.firstOrNull { it.id == id }
            ?: throw IllegalArgumentException("unknown category id")
        return Category(category.id, category.name)
    }
}
