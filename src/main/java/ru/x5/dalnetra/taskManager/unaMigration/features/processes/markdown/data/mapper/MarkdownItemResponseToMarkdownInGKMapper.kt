/*
 * Builds a domain markdown record from one item response, copying identity, quantity and prices,
 * parsing the creation time, and deriving deletion flags from the response's affordance strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK

private const val AFFORDANCE_DELETE = "delete"

private const val AFFORDANCE_REMOVE_CIS = "remove-cis"

object MarkdownItemResponseToMarkdownInGKMapper {

    fun invoke(itemResponse: MarkdownItemResponse): MarkdownInGK {
        val id = itemResponse.markdownId
        val name = itemResponse.itemName
        val article = itemResponse.article
        val photo = ProductPhoto("", null, null, null)
        val quantity = itemResponse.quantity
        // When ProductUnit.of yields null for the unit code, the unit defaults to ST.
        val unit = ProductUnit.of(itemResponse.unitOfMeasureCode) ?: ProductUnit.ST
        val date = itemResponse.creationDateTime
        val dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(date)
        val priceWithoutDiscount = itemResponse.regularPrice
        val priceWithDiscount = itemResponse.markdownPrice

        val affordances = itemResponse.affordances
        // An item is deletable when its affordances contain either delete or remove-cis. A null
        // list makes both flags false. For example, remove-cis alone sets both isDeletable and
        // isRemoveWithCis.
        val isRemovable =
            affordances?.contains(AFFORDANCE_DELETE) ?: false || affordances?.contains(
                AFFORDANCE_REMOVE_CIS
            ) ?: false
        val isCisRemovable = affordances?.contains(AFFORDANCE_REMOVE_CIS) ?: false
        // A missing scan flag counts as false.
        val isCisDeletionByScan = itemResponse.isCisDeletionByScan ?: false

        // Arguments up to the prices are positional, with the discounted price before the regular
        // one, so their order must match the MarkdownInGK constructor.
        return MarkdownInGK(
            id,
            name,
            article,
            photo,
            quantity,
            unit,
            dateTime,
            priceWithDiscount,
            priceWithoutDiscount,
            isDeletable = isRemovable,
            isRemoveWithCis = isCisRemovable,
            isCisDeletionByScan = isCisDeletionByScan
        )
    }
}
