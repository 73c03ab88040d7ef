/*
 * Builds the localized warning that names a product and its write-off quantity, and it suspends
 * because Compose resource lookup is a suspend call. The quantity is formatted with weight rules
 * for kilograms and count rules otherwise, then joined with the unit's display name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__check_expiration_warning

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

internal suspend fun getCheckExpirationWarningMessage(
    productUnit: ProductUnit,
    writeOffQuantity: Float,
    productName: String,
): String {
    // Only ProductUnit.KG uses the weight formatter; every other unit value goes through the
    // quantity formatter.
    val quantity = if (productUnit == ProductUnit.KG) {
        weightFormatter().format(writeOffQuantity)
    } else {
        quantityFormatter().format(writeOffQuantity)
    }
    val productUnitName = productUnit.getString()
    // The quantity and unit go in as a single "quantity unit" argument, placed after the product
    // name.
    return getString(
        Res.string.features_task_expiration_dates__check_expiration_warning,
        productName,
        "$quantity $productUnitName",
    )
}
