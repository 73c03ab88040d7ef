/*
 * Flattens a possibly null ItemResponse into an ItemSearchResult. A null response, or a null
 * barcode, leaves the matching fields null through safe calls instead of throwing.
 */
package ru.x5.mrm.inventory.local.domain.detail

import ru.x5.mrm.inventory.local.data.detail.ItemResponse

object ItemSearchResultMapper : (ItemResponse?) -> ItemSearchResult {
    override fun invoke(response: ItemResponse?) =
        ItemSearchResult(
            response?.plu,
            response?.barcode?.netWeight,
            response?.merchandiseGroupId,
            response?.merchandiseGroupName
        )
}
