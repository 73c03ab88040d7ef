/*
 * Loads the localized instruction string resource and returns it; it is a suspend function because
 * getString suspends.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun htmlViewer(): String {
    return getString(Res.string.features_shop_equipment__instruction)
}
