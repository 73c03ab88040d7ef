/*
 * Builds a localized warning string from a product name and a write-off quantity with its unit
 * label, suspending while the string resource is read.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__check_expiration_warning

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

internal suspend fun checkExpirationWarningMessage(
    productUnit: ProductUnit,
    writeOffQuantity: Float,
    productName: String
): String {
    // Kilograms go through the weight formatter and every other unit through the quantity
    // formatter. The unit's own label is then appended after a space, so KG yields the formatted
    // weight followed by the KG label.
    val quantityString = when (productUnit) {
        ProductUnit.KG -> weightFormatter().format(writeOffQuantity)
        else -> quantityFormatter().format(writeOffQuantity)
    }
    return getString(
        Res.string.features_task_expiration_dates__check_expiration_warning,
        productName,
        "$quantityString ${productUnit.getString()}"
    )
}
