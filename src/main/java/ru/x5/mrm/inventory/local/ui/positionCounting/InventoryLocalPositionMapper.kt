/*
 * Converts a search-expand result into an InventoryPosition for counting and fills gaps with
 * defaults. A missing PLU or name becomes an empty string, a unit code that ProductUnit.of cannot
 * map becomes ProductUnit.ST, and missing item IDs become an empty list.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.domain.positionCounting.ItemSearchExpandResult

internal object InventoryLocalPositionMapper : (ItemSearchExpandResult) -> InventoryPosition {
  /**
   * The arguments are positional, so their order must match InventoryPosition's constructor. Each
   * null fills a field that the search result does not provide.
   */
  override fun invoke(itemSearchExpandResult: ItemSearchExpandResult): InventoryPosition =
      InventoryPosition(
        null,
        itemSearchExpandResult.plu ?: "",
        itemSearchExpandResult.itemName ?: "",
        itemSearchExpandResult.regularPrice,
        null,
        ProductUnit.of(itemSearchExpandResult.unitOfMeasureCode) ?: ProductUnit.ST,
        null,
        null,
        itemSearchExpandResult.categoryCode,
        itemSearchExpandResult.categoryName,
        itemSearchExpandResult.itemIds ?: emptyList(),
        null,
        itemSearchExpandResult.thumbnail,
        itemSearchExpandResult.fullSize,
        null
      )
}
