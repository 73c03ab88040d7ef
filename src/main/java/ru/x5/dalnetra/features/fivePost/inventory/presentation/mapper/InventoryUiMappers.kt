/*
 * Converts inventory domain models into presentation models by copying each field across, with
 * only the inventory type needing an explicit case-by-case translation.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.mapper

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiInventory
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiManualReason
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiUnscannedParcel

internal fun Inventory.toUi(): UiInventory = UiInventory(
  id = id,
  type = when (type) {
    // The when has no else branch, so a new domain type value stops compilation until it is mapped
    // here.
    Inventory.Type.LOCAL -> UiInventory.Type.LOCAL
    Inventory.Type.PLANNED -> UiInventory.Type.PLANNED
  },
  unscannedCargoCount = unscannedCargoCount,
)

/**
 * All five fields are copied as they are, with no formatting.
 */
internal fun InventoryUnscannedParcel.toUi(): UiUnscannedParcel = UiUnscannedParcel(
  id = id,
  clientOrderId = clientOrderId,
  omniBarcode = omniBarcode,
  partnerBarcode = partnerBarcode,
  partnerName = partnerName,
)

internal fun InventoryManualReason.toUi(): UiManualReason = UiManualReason(
  id = id,
  localized = localized,
)
