package ru.x5.mrm.commonScanner.single.domain.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.product.model.ProductResponse

/**
 * Output keeps input order and size; an empty list maps to an empty list.
 */
object ResponseProductToEntityMapper : (List<ProductResponse>) -> List<WriteOffItemWithStacks> {
    override fun invoke(responseList: List<ProductResponse>): List<WriteOffItemWithStacks> {
        // Each stack copies its parent's id and plu so it can be stored apart from the item.
        return responseList.map { response ->
            val stacks = response.itemStacks
                .map { stack ->
                    WriteOffItemStackEntity(
                        id = stack.id,
                        plu = response.plu,
                        itemId = response.id,
                        dateExpire = stack.dateExpire.parse(DateTimePattern.YYYY_MM_DD),
                        quantity = stack.quantity
                    )
                }

            // Requires itemInBasket with non-null updatedAt and createdAt, or a
            // NullPointerException aborts the whole list. Both timestamps are shifted to the local
            // zone; statusPriority, reasonCommentary and invoiceNumber start empty.
            val item = WriteOffItemEntity(
                id = response.id,
                plu = response.plu,
                photo = response.photo,
                photoThumbnail = response.photos?.thumbnail,
                photoFullSize = response.photos?.fullSize,
                name = response.name,
                category = response.category,
                groupCode = response.groupCode,
                status = response.itemInBasket!!.status,
                statusPriority = null,
                statusUpdatedAt = response.itemInBasket!!.updatedAt!!
                    .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                    .withLocalTimeZone(),
                createdAt = response.itemInBasket!!.createdAt!!
                    .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                    .withLocalTimeZone(),
                unit = response.unit,
                daysToMarkdown = response.daysToMarkdown,
                defect = response.itemInBasket?.defect,
                reasonCode = response.itemInBasket?.reasonCode,
                reasonCommentary = null,
                invoiceNumber = null
            )

            WriteOffItemWithStacks(item, stacks)
        }
    }
}
