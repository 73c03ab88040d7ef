/*
 * Asks the user to confirm marking a task item as normal by showing a warning dialog with
 * localized title and accept text. The product state changes to norm only from the dialog's
 * confirm action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__accept
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__pay_attention

import kotlin.jvm.internal.Ref

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

internal suspend fun DefaultExpirationDateTaskComponent.confirmNormalClick(
    taskItem: ExpirationDateTaskItem,
    writeOffQuantity: Ref.FloatRef,
) {
    // The quantity is read from the FloatRef once, while the message is built, so later changes to
    // the ref do not alter the shown text.
    showErrorDialog(
        message = getCheckExpirationWarningMessage(taskItem.name, taskItem.unit, writeOffQuantity.element),
        dialogTitle = getString(Res.string.features_task_expiration_dates__pay_attention),
        dialogOkText = getString(Res.string.features_task_expiration_dates__accept),
    ) {
        changeProductStateToNorm(taskItem)
    }
}
