/*
 * Converts server product responses into database WriteOffItemWithStacks, one per response and in
 * the same order. Each response's stacks become WriteOffItemStackEntity rows that carry the
 * parent's plu and id as productId, with the expiry parsed as year-month-day. The item takes its
 * photos, name, category and markdown days from the response itself. Its status, defect and reason
 * code come from itemInBasket.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.product.model.ProductResponse

object ResponseProductToEntityMapper : (List<ProductResponse>) -> List<WriteOffItemWithStacks> {
    override fun invoke(responseList: List<ProductResponse>): List<WriteOffItemWithStacks> {
        // An empty input list yields an empty result. A response with no stacks still produces an
        // item paired with an empty stack list.
        return responseList.map { response ->
            val stacks = response.itemStacks
                .map { stack ->
                    WriteOffItemStackEntity(
                        id = stack.id,
                        plu = response.plu,
                        productId = response.id,
                        dateExpire = stack.dateExpire.parse(DateTimePattern.YYYY_MM_DD),
                        quantity = stack.quantity
                    )
                }

            // Requires itemInBasket with non-null updatedAt and createdAt, or a
            // NullPointerException aborts the whole list. Both timestamps are shifted to the local
            // zone; stock, reasonDescription and shelfLifeInDays start empty.
            val item = WriteOffItemEntity(
                id = response.id,
                plu = response.plu,
                photo = response.photo,
                miniPhoto = response.photos?.thumbnail,
                fullSizePhoto = response.photos?.fullSize,
                name = response.name,
                category = response.category,
                merchGroupCode = response.groupCode,
                status = response.itemInBasket!!.status,
                stock = null,
                updatedAt = response.itemInBasket!!.updatedAt!!
                    .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                    .withLocalTimeZone(),
                createdAt = response.itemInBasket!!.createdAt!!
                    .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                    .withLocalTimeZone(),
                unit = response.unit,
                daysToMarkdown = response.daysToMarkdown,
                defect = response.itemInBasket?.defect,
                reasonCode = response.itemInBasket?.reasonCode,
                reasonDescription = null,
                shelfLifeInDays = null
            )

            // Each item is paired with the stack rows whose productId equals the item's id.
            WriteOffItemWithStacks(item, stacks)
        }
    }
}
