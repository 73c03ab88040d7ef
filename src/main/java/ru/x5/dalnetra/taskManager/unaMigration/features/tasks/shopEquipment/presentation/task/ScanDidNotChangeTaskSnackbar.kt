/*
 * Builds the snackbar message shown when a scan left the task unchanged, taking its text from the
 * module's string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_did_not_change_task
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

// Снэкбар: сканирование не изменило задачу.
internal suspend fun scanDidNotChangeTaskSnackbar(): SnackbarMessage {
    // getString is a suspend call that resolves the text for the current locale, which is why this
    // builder must suspend.
    val message = getString(Res.string.features_shop_equipment__scan_did_not_change_task)
    return SnackbarMessage(message)
}
