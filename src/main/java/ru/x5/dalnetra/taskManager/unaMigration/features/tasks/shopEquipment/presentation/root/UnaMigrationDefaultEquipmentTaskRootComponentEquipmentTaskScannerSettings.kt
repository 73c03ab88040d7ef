/*
 * Builds the scanner settings for the equipment task by choosing a passport setup or an item-check
 * setup and filling it with localized strings from Compose resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__enter_barcode_or_plu
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_passport_dto
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_product_or_price_tag
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

/**
 * This is a suspend function because getString suspends while it loads resources, so it must be
 * called from a coroutine.
 */
internal suspend fun equipmentTaskScannerSettings(
    isScanPassport: Boolean,
): ScannerSettings = if (isScanPassport) {
    // Passport mode passes a single prompt string.
    passportEquipmentScannerSettings(
        getString(Res.string.features_shop_equipment__scan_passport_dto),
    )
} else {
    // Item-check mode passes two strings: a scan prompt for a product or price tag, and a prompt
    // for entering a barcode or PLU.
    checkItemsEquipmentScannerSettings(
        getString(Res.string.features_shop_equipment__scan_product_or_price_tag),
        getString(Res.string.features_shop_equipment__enter_barcode_or_plu),
    )
}
