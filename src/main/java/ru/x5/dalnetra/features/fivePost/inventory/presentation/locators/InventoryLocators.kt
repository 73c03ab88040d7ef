/*
 * Fixed string identifiers for elements of the inventory screen, its manual entry form and its
 * shelf picker, each formed as component name, underscore, element name; only shelf rows get an
 * identifier built at runtime.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.locators

object InventoryLocators {

  // ───────────────────────────────────────────────────────────────────────
  // InventoryScreenContent — экран инвентаризации
  // ───────────────────────────────────────────────────────────────────────

  const val SCREEN = "InventoryScreenContent_Screen"

  const val BACK_BUTTON = "InventoryScreenContent_BackButton"

  const val FINISH_BUTTON = "InventoryScreenContent_FinishButton"

  const val SCAN_BUTTON = "InventoryScreenContent_ScanButton"

  const val LIST = "InventoryScreenContent_List"

  /**
   * Its value names an all-scanned state rather than an empty one, so anything matching this
   * element must use the string, not the constant name.
   */
  const val EMPTY_STATE = "InventoryScreenContent_AllScannedState"

  const val CANCEL_INVENTORY_BUTTON = "InventoryScreenContent_CancelInventoryButton"

  // ───────────────────────────────────────────────────────────────────────
  // InventoryEnterManual — ручной ввод
  // ───────────────────────────────────────────────────────────────────────

  const val MANUAL_CLOSE_BUTTON = "InventoryEnterManual_CloseButton"

  const val MANUAL_REASON_DROPDOWN = "InventoryEnterManual_ReasonDropdown"

  const val MANUAL_BARCODE_FIELD = "InventoryEnterManual_BarcodeField"

  const val MANUAL_SAVE_BUTTON = "InventoryEnterManual_SaveButton"

  // ───────────────────────────────────────────────────────────────────────
  // InventoryShelfPicker — выбор полки инвентаризации
  // ───────────────────────────────────────────────────────────────────────

  object ShelfPicker {

    /**
     * Appends the shelf id unchanged, so id 12 gives "InventoryShelfPicker_ShelfRow_12"; two rows
     * with the same id share one identifier.
     */
    fun shelfRow(shelfId: String): String = "InventoryShelfPicker_ShelfRow_$shelfId"

  }

}
