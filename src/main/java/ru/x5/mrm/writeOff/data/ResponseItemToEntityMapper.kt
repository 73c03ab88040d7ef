package ru.x5.mrm.writeOff.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.product.model.ProductResponse

/**
 * Same mapping as the basket mapper, but one stock value goes to every item and shelfLife is
 * always null.
 */
internal object ResponseItemToEntityMapper :
    (List<ProductResponse>, Float?) -> List<WriteOffItemWithStacks> {
    override fun invoke(
        responseList: List<ProductResponse>,
        stock: Float?,
    ): List<WriteOffItemWithStacks> {
        // Output order follows responseList, and an empty list yields an empty result.
        return responseList.map { response ->
            val stackEntities = response.itemStacks.map { stackResponse ->
                WriteOffItemStackEntity(
                    id = stackResponse.id,
                    article = response.plu,
                    itemId = response.id,
                    expiryDate = parse(stackResponse.dateExpire, DateTimePattern.YYYY_MM_DD),
                    quantity = stackResponse.quantity
                )
            }

            // The !! calls throw unless itemInBasket, updatedAt and createdAt are all present, so
            // one incomplete product fails the whole list.
            val itemEntity = WriteOffItemEntity(
                id = response.id,
                article = response.plu,
                photo = response.photo,
                photo360 = response.photos?.thumbnail,
                photoFull = response.photos?.fullSize,
                name = response.name,
                category = response.category,
                groupCode = response.groupCode,
                status = response.itemInBasket!!.status,
                stock = stock,
                basketUpdateDate = parse(
                    date = response.itemInBasket!!.updatedAt!!,
                    pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z,
                ).withLocalTimeZone(),
                basketCreationDate = parse(
                    date = response.itemInBasket!!.createdAt!!,
                    pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
                ).withLocalTimeZone(),
                unit = response.unit,
                daysToMarkdown = response.daysToMarkdown,
                defect = response.itemInBasket?.defect,
                reason = response.itemInBasket?.reasonCode,
                shelfLife = null
            )

            WriteOffItemWithStacks(
                itemEntity = itemEntity,
                stacks = stackEntities
            )
        }
    }
}
