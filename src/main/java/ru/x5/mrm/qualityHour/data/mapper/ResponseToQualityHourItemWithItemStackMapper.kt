/*
 * Turns one item response and its optional price check into an item entity plus stack entities for
 * a given department. Item fields come from the item response. Markdown permission, shelf life,
 * stock and both prices come from the price check. Stacks go through
 * ResponseToQualityHourItemStacksEntityMapper, and the item's checked flag is derived from the
 * same stack list.
 */
package ru.x5.mrm.qualityHour.data.mapper

import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.qualityHour.data.ItemWithStacksEntityWrapper
import ru.x5.mrm.qualityHour.data.response.QualityHourItemResponse
import ru.x5.mrm.qualityHour.data.response.QualityHourItemStackResponse

object ResponseToQualityHourItemWithItemStackMapper :
    ((
        QualityHourItemResponse,
        PriceCheckResponse?,
        Int
    ) -> ItemWithStacksEntityWrapper) {

    override fun invoke(
        itemResponse: QualityHourItemResponse,
        priceCheckResponse: PriceCheckResponse?,
        departmentId: Int,
    ): ItemWithStacksEntityWrapper {
        // Price-check fields stay null when priceCheckResponse is null. department falls back to
        // the given departmentId when the response has none, and isLocallyAdded always starts false.
        val itemEntity = QualityHourItemEntity(
            id = itemResponse.id,
            plu = itemResponse.plu,
            name = itemResponse.name,
            categoryId = itemResponse.category,
            departmentId = itemResponse.department ?: departmentId,
            photoUrl = itemResponse.photo,
            photoThumbnail = itemResponse.photos?.thumbnail,
            photoFullSize = itemResponse.photos?.fullSize,
            isCreateMarkdownAllowed = priceCheckResponse?.createMarkdownAllowed,
            daysToMarkdown = itemResponse.daysToMarkdown,
            unit = itemResponse.unit,
            groupCode = itemResponse.groupCode,
            isChecked = isProductChecked(itemResponse.itemStacks),
            shelfLifeDays = priceCheckResponse?.shelfLife,
            stock = priceCheckResponse?.stock,
            price = priceCheckResponse?.sellingPrice,
            oldPrice = priceCheckResponse?.barcode?.price,
            isLocallyAdded = false,
        )

        // The same stack responses feed both the entities here and isChecked above, so the item
        // flag always matches the stacks it is stored with.
        val stackEntities = ResponseToQualityHourItemStacksEntityMapper.invoke(
            itemResponse.itemStacks
        )

        // Stacks keep the order of the response.
        return ItemWithStacksEntityWrapper(item = itemEntity, stacks = stackEntities)
    }

    // A product counts as checked only when it has stacks and every one of them is checked
    private fun isProductChecked(itemStackResponses: List<QualityHourItemStackResponse>): Boolean {
        // For example, stacks [true, true] give true and [true, false] give false. An empty list
        // gives false instead of the true that all would return alone.
        return itemStackResponses.isNotEmpty() && itemStackResponses.all { it.isChecked }
    }
}
