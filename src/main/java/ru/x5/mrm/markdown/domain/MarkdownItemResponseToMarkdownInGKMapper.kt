/*
 * Converts a MarkdownItemResponse into a MarkdownInGK, derives its deletion flags from the
 * response's affordance strings, and fills defaults for a missing unit, photos and scan flag.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.markdown.MarkdownItemResponse

/**
 * Either marker makes an item deletable, but only remove-cis also sets isRemoveWithCis. A null
 * affordance list gives false for both, so [delete] yields true/false and [remove-cis] yields
 * true/true.
 */
private const val AFFORDANCE_DELETE = "delete"
private const val AFFORDANCE_REMOVE_CIS = "remove-cis"

object MarkdownItemResponseToMarkdownInGKMapper: (MarkdownItemResponse) -> MarkdownInGK {
    override fun invoke(itemResponse: MarkdownItemResponse): MarkdownInGK = with(itemResponse) {
        MarkdownInGK(
            id = markdownId,
            name = itemName,
            plu = article,
            photos = Photos(),
            quantity = quantity,
            unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            markdownDate = creationDateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            priceBefore = regularPrice,
            priceAfter = markdownPrice,
            isDeletable = affordances?.contains(AFFORDANCE_DELETE) == true || affordances?.contains(AFFORDANCE_REMOVE_CIS) == true,
            isRemoveWithCis = affordances?.contains(AFFORDANCE_REMOVE_CIS) ?: false,
            isCisDeletionByScan = isCisDeletionByScan ?: false
        )
    }
}
