/*
 * Loads the localized shop-equipment instruction text from Compose Multiplatform resources; it
 * suspends because getString resolves the string for the current locale asynchronously.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun videoViewerInstruction(): String =
    getString(Res.string.features_shop_equipment__instruction)
