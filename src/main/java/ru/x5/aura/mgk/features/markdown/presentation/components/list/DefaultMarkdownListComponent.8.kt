/*
 * Screen component for a markdown list, built on the shared base screen component with this list's
 * intents, states, effects and routes. Its helper turns a Goods item into a MarkdownCreator,
 * dropping items that cannot be marked down and filling missing prices from the regular price.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator

class DefaultMarkdownListComponent(

) : MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent,
        MarkdownListComponent.State,
        MarkdownListComponent.Effect,
        MarkdownListComponent.Route>(), MarkdownListComponent {

    // Null when prices are missing, the item can't be marked down, or min price equals regular price.
    private fun Goods.toMarkdownCreatorOrNull(initialCis: String?): MarkdownCreator? {
        val reg = regularPrice ?: return null
        val min = minMarkdownPrice ?: return null
        if (!itemAllowedForSale || !createMarkdownAllowed || min == reg) return null

        // Goods sold by KG take the net weight read from the barcode, or 0 without it; piece goods
        // default to 1, or 0 when checked by CIS.
        val weight = if (uomCode == UomCode.KG) {
            infoFromBarcode?.normalizedNetWeight ?: .0
        } else {
            if (isCheckableByCIS) .0 else 1.0
        }
        // Missing selling and max prices fall back to the regular price, so with a regular price
        // of 100 and no selling price the creator starts at 100.
        return MarkdownCreator(
            article = article,
            name = name,
            uomCode = uomCode,
            stock = stock,
            merchandiseGroupId = merchandiseGroupId,
            merchandiseGroupName = merchandiseGroupName,
            regularPrice = reg,
            sellingPrice = sellingPrice?.toDouble() ?: reg,
            minMarkdownPrice = min,
            minimumNewPrice = min,
            maxMarkdownPrice = maxMarkdownPrice?.toDouble() ?: reg,
            weight = weight,
            isCheckableByCIS = isCheckableByCIS,
            canCreateMarkableMarkdownWithoutDatamatrix = canCreateMarkableMarkdownWithoutDatamatrix,
            initialCis = if (isCheckableByCIS) initialCis else null
        )
    }

    private companion object

    /**
     * Pairs the field the list is sorted by with the sort direction.
     */
    private data class SortConfig(
        val field: MarkdownSortField,
        val order: OrderType
    )
}
