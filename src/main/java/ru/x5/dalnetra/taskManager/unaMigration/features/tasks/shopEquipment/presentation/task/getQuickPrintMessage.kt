/*
 * Loads the localized passport print message with the printer name as its argument, passing an
 * empty string instead of null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__passport_print_message
import org.jetbrains.compose.resources.getString

internal suspend fun getQuickPrintMessage(printerName: String?): String =
    getString(Res.string.features_shop_equipment__passport_print_message, printerName.orEmpty())
