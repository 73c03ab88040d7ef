/*
 * Converts a basket page response and a list of price-check results into item-with-stacks rows for
 * the database. Each basket item becomes one item entity plus one stack entity per item stack.
 * Stock and shelf life come from the price check whose article equals the item's plu. Expiry dates
 * are parsed as plain dates, and created and updated timestamps are parsed from a zoned pattern
 * and then shifted to the local time zone.
 */
package ru.x5.mrm.writeOff.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.basket.BasketPagingResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

internal object ResponseBasketToEntityMapper :
    (BasketPagingResponse, List<PriceCheckResponse>) -> List<WriteOffItemWithStacks> {

    override fun invoke(
        response: BasketPagingResponse,
        priceChecksResponse: List<PriceCheckResponse>,
    ): List<WriteOffItemWithStacks> {
        // The lambda parameter shadows the outer response, so inside it means the current basket
        // item; the result keeps the order and size of response.items. Each stack copies the
        // item's plu and id as productId, which links stack rows to their item.
        return response.items.map { response ->
            val stackEntities = response.itemStacks.map { stackResponse ->
                WriteOffItemStackEntity(
                    id = stackResponse.id,
                    plu = response.plu,
                    productId = response.id,
                    dateExpire = parse(stackResponse.dateExpire, DateTimePattern.YYYY_MM_DD),
                    quantity = stackResponse.quantity
                )
            }

            // The first price check with a matching article wins; with no match, stock and
            // shelfLifeInDays are stored as null. The search is linear per item, so work grows
            // with items times checks.
            val priceCheckResponse = priceChecksResponse.firstOrNull {
                it.article == response.plu
            }

            // itemInBasket and its updatedAt and createdAt must be present, or the !! throws and
            // the whole mapping fails; defect and reasonCode accept null, and reasonDescription is
            // always null here.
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
                stock = priceCheckResponse?.stock,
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
                shelfLifeInDays = priceCheckResponse?.shelfLife
            )

            WriteOffItemWithStacks(
                item = itemEntity,
                stacks = stackEntities
            )
        }
    }
}
