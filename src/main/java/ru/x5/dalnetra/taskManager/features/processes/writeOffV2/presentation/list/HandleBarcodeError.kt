/*
 * Handles a barcode error by showing an error dialog with a single close button, then reports the
 * error as handled.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

private suspend fun DefaultWriteOffListComponent.handleBarcodeError(
    component: BaseScreenComponent<WriteOffListComponent.Intent, WriteOffListComponent.State, WriteOffListComponent.Effect, WriteOffListComponent.Route>,
    code: Int,
    errorData: ErrorData,
): TaskManagerErrorResolution {
    val closeButton = createCloseButton()
    // The dismiss lambda hides the dialog on the same component that showed it.
    component.showErrorDialog(
        errorData,
        listOf(closeButton),
        { component.hideDialog() },
    )
    // Handled is returned for every code and every error data.
    return TaskManagerErrorResolution.Handled
}
