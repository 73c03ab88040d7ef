/*
 * Resolves the localized alarm text used when checking equipment that is not in stock, from the
 * generated Compose string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__check_not_in_stock_alarm_message
import org.jetbrains.compose.resources.getString

/**
 * Suspends because Compose's getString is suspending.
 */
internal suspend fun checkNotInStockAlarmMessage(): String =
    getString(Res.string.features_shop_equipment__check_not_in_stock_alarm_message)
