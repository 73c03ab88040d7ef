/*
 * Converts a stored quality-hour item, with its stacks and category, into a domain Product. invoke
 * fills defaults for missing stock and unit and builds shelf life from the day count. mapStacks
 * receives that same shelf life and gives it to every stack. Both the product's minimum days to
 * expiry and each stack's day count are measured from the start of today, so they use the same
 * reference point.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.mapper

import java.time.Duration
import java.time.LocalDate
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.database.entities.QualityHourItemStackEntity
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack
import ru.x5.mrm.qualityHour.productDetail.domain.model.Product
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductStack

internal object EntityToProductMapper : (QualityHourItemWithItemStack) -> Product {
    override fun invoke(entity: QualityHourItemWithItemStack): Product {
        val item = entity.item
        // A null day count gives a null shelf life, and that null is passed to every stack.
        val shelfLife = item.shelfLifeDays?.let { ShelfLife(ShelfLifeUnit.DAY, it) }
        val stock = item.stock ?: 0f
        val stacks = mapStacks(entity.itemStacks, shelfLife)
        // If ProductUnit.of finds no match, ST is used, so the product always has a unit.
        val unit = ProductUnit.of(item.unit) ?: ProductUnit.ST
        // Takes the earliest expiry among the stacks; with no stacks the value is null. toDays
        // truncates toward zero: an expiry tomorrow at 18:00 gives 1, and yesterday at 18:00
        // (minus 6 hours) gives 0.
        val minDaysToExpire =
            entity.itemStacks.minOfOrNull { it.dateExpire }?.let { expireDate ->
                val now = LocalDate.now().atStartOfDay()
                val diff = Duration.between(now, expireDate)
                diff.toDays().toInt()
            }

        return Product(
            id = item.id,
            plu = item.plu,
            name = item.name,
            photo = item.photoUrl,
            photoThumbnail = item.photoThumbnail,
            photoFullSize = item.photoFullSize,
            stock = stock,
            stacks = stacks,
            departmentId = item.departmentId,
            category = entity.category.name,
            unit = unit,
            oldPrice = item.oldPrice,
            price = item.price,
            shelfLife = shelfLife,
            minDaysToExpire = minDaysToExpire,
            markdownDays = item.daysToMarkdown,
            isCreateMarkdownAllowed = item.isCreateMarkdownAllowed,
            isChecked = item.isChecked,
            isLocallyAdded = item.isLocallyAdded
        )
    }

    private fun mapStacks(
        itemStacks: List<QualityHourItemStackEntity>, shelfLife: ShelfLife?
    ): List<ProductStack> {
        // Stacks read from storage are marked as not new. Their days before expiry use the same
        // truncating calculation as the product minimum.
        return itemStacks.map {
            ProductStack(
                id = it.id,
                isNew = false,
                itemId = it.itemId,
                shelfLife = shelfLife,
                state = ProductItemStackState.of(it.statusTask),
                quantity = it.quantity,
                expirationDate = it.dateExpire,
                daysNumberBeforeExpire = Duration.between(
                    LocalDate.now().atStartOfDay(), it.dateExpire
                ).toDays().toInt(),
                isChecked = it.isChecked
            )
        }
    }
}
