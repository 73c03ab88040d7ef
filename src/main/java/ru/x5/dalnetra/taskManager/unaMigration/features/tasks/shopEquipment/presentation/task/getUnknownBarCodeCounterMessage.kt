/*
 * Returns the localized plural message for the count of unknown barcodes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__equipment_task_unknown_bar_code_count
import org.jetbrains.compose.resources.getPluralString

internal suspend fun getUnknownBarCodeCounterMessage(counter: Int): String {
    // counter is passed twice: as the quantity that picks the plural form and as the format
    // argument, so 3 selects the form for 3 and displays 3.
    return getPluralString(
        Res.plurals.features_shop_equipment__equipment_task_unknown_bar_code_count,
        counter,
        counter,
    )
}
