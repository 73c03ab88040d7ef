/*
 * Converts product responses into item-with-stacks rows for the database, mirroring the basket
 * mapper but without price checks. A single stock value from the caller is applied to every item,
 * and shelf life is left null. Stack rows carry their item's plu and id, so they stay linked to
 * that item.
 */
package ru.x5.mrm.writeOff.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.product.model.ProductResponse

internal object ResponseItemToEntityMapper :
    (List<ProductResponse>, Float?) -> List<WriteOffItemWithStacks> {
    override fun invoke(
        responseList: List<ProductResponse>,
        stock: Float?,
    ): List<WriteOffItemWithStacks> {
        // Output keeps input order and length, so an empty list gives an empty result; response
        // here is the current product.
        return responseList.map { response ->
            val stackEntities = response.itemStacks.map { stackResponse ->
                WriteOffItemStackEntity(
                    id = stackResponse.id,
                    plu = response.plu,
                    productId = response.id,
                    dateExpire = parse(stackResponse.dateExpire, DateTimePattern.YYYY_MM_DD),
                    quantity = stackResponse.quantity
                )
            }

            // Every item gets the same stock, so passing 5.0 with three products stores 5.0 on all
            // three. itemInBasket, updatedAt and createdAt must be non-null, or the !! throws and
            // no list is returned.
            val itemEntity = WriteOffItemEntity(
                id = response.id,
                plu = response.plu,
                photo = response.photo,
                miniPhoto = response.photos?.thumbnail,
                fullSizePhoto = response.photos?.fullSize,
                name = response.name,
                category = response.category,
                merchGroupCode = response.groupCode,
                status = response.itemInBasket!!.status,
                stock = stock,
                updatedAt = parse(
                    text = response.itemInBasket!!.updatedAt!!,
                    pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z,
                ).withLocalTimeZone(),
                createdAt = parse(
                    text = response.itemInBasket!!.createdAt!!,
                    pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
                ).withLocalTimeZone(),
                unit = response.unit,
                daysToMarkdown = response.daysToMarkdown,
                defect = response.itemInBasket?.defect,
                reasonCode = response.itemInBasket?.reasonCode,
                reasonDescription = null,
                shelfLifeInDays = null
            )

            WriteOffItemWithStacks(
                item = itemEntity,
                stacks = stackEntities
            )
        }
    }
}
