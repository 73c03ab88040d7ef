/*
 * Resolves an error by showing it in an error dialog with the owner's close button, then reports
 * it as handled. The resolver runs as a suspend extension on the screen component, so the dialog
 * is shown and hidden through that component while the button comes from the owner.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

internal class HandleNewBarcodeErrorResolver(
    private val owner: DefaultWriteOffScannerComponent
) : suspend BaseScreenComponent<WriteOffScannerComponent.Intent, WriteOffScannerComponent.State, WriteOffScannerComponent.Effect, WriteOffScannerComponent.Route>.(
    attemptNumber: Int,
    throwable: ErrorData
) -> TaskManagerErrorResolution {

    /**
     * The attempt number p2 is not used, so every attempt shows a dialog and returns Handled.
     */
    override suspend fun invoke(
        p1: BaseScreenComponent<
                WriteOffScannerComponent.Intent,
                WriteOffScannerComponent.State,
                WriteOffScannerComponent.Effect,
                WriteOffScannerComponent.Route>,
        p2: Int,
        p3: ErrorData
    ): TaskManagerErrorResolution {
        // The description (or the title when there is none) goes into the first field, the second is cleared
        val showError = p3.copy(p3.description ?: p3.title, null)
        // Dismissing the dialog hides it through p1, the same component that showed it.
        p1.showErrorDialog(
            showError,
            listOf(owner.createCloseButton()),
            { p1.hideDialog() }
        )

        return TaskManagerErrorResolution.Handled
    }

}
