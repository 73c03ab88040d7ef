/*
 * Resolves the localized alarm text for equipment that cannot be exposed, from the generated
 * Compose string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__cant_expose_alarm_message
import org.jetbrains.compose.resources.getString

/**
 * Suspends because the Compose getString call is itself suspending.
 */
internal suspend fun cantExposeAlarmMessage(): String =
    getString(Res.string.features_shop_equipment__cant_expose_alarm_message)
