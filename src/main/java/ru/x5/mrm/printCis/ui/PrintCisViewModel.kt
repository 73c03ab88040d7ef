/*
 * Drives a screen that prints codes for one task. Init loads the task's printers and state and
 * picks a printer. The user can then change the printer and quantity, print, and decide from a
 * dialog whether to confirm, reprint or cancel. Complete finishes the task. Each remote call runs
 * in launchWithGKError: a general error is rethrown with a retry action, and a GK authorization
 * error stores the call in afterAuthGkSuccess and routes to the GK login. The fields taskId,
 * printers, currentPrinter and cises are shared by these steps, so Init must run first or the
 * later calls return without doing anything.
 */
package ru.x5.mrm.printCis.ui

import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.priceCis.domain.ConfirmPrintCisesUseCase
import ru.x5.mrm.priceCis.domain.GetTaskRemarkingUseCase
import ru.x5.mrm.priceCis.domain.PrintCisesUseCase
import ru.x5.mrm.priceCis.domain.model.ActionPrinting
import ru.x5.mrm.priceCis.domain.model.Printer
import ru.x5.mrm.printCis.ui.mapper.UiPrinterMapper
import ru.x5.mrm.printCis.ui.model.PrintCisRouteEvent
import ru.x5.mrm.printCis.ui.model.PrintCisUiEvent
import ru.x5.mrm.printCis.ui.model.PrintCisUiState
import ru.x5.mrm.qualityFreshFrov.ManagerGkCompleteTaskUseCase

class PrintCisViewModel : BaseScreenViewModel<PrintCisUiEvent, PrintCisUiState, PrintCisRouteEvent, PrintCisStateManager>("TASK") {

    override fun initStateManager(): PrintCisStateManager = scope.get()

    private val managerGkCompleteTaskUseCase: ManagerGkCompleteTaskUseCase by scope.inject()
    private val getTaskRemarkingUseCase: GetTaskRemarkingUseCase by scope.inject()
    private val printCisesUseCase: PrintCisesUseCase by scope.inject()
    private val confirmPrintCisesUseCase: ConfirmPrintCisesUseCase by scope.inject()

    /**
     * Holds the last call that hit a GK authorization error. The GkAuthSuccess event replays it,
     * and each new auth error overwrites it, so only the latest interrupted call is repeated.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Null until Init arrives. Printing, confirming and completing all return early while it is
     * null.
     */
    private var taskId: Long? = null
    private var printers: List<Printer> = emptyList()
    /**
     * Only its name is used later, to find the matching domain Printer in printers.
     */
    private var currentPrinter: UiPrinter? = null

    /**
     * Codes returned by the last print. A reprint sends them again and confirm or cancel reports
     * them, after which they are cleared.
     */
    private var cises: List<String> = emptyList()

    override fun handleUIEvent(event: PrintCisUiEvent) {
        when (event) {
            is PrintCisUiEvent.BackClick -> postRouteEvent(PrintCisRouteEvent.Back)
            is PrintCisUiEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            is PrintCisUiEvent.Init -> handleInit(event.id)
            is PrintCisUiEvent.Complete -> handleComplete()
            is PrintCisUiEvent.ChangeCurrentQuantity -> {
                // The state manager returns the new state, which is then posted to the screen.
                stateManager.updateCurrentQuantity(event.value).let(::postUiState)
            }
            is PrintCisUiEvent.ChoicePrinter -> {
                // Offers the loaded list as system printers, and the user's pick comes back as
                // SelectedPrinter.
                postRouteEvent(
                    PrintCisRouteEvent.ChoicePrinter(
                        PrinterType.SYSTEM,
                        printers
                    )
                )
            }
            is PrintCisUiEvent.SelectedPrinter -> {
                // If no loaded printer has this name, handlePrintCises finds no match and prints
                // nothing.
                currentPrinter = event.printer
                stateManager.updatePrinterName(event.printer.name).let(::postUiState)
            }
            is PrintCisUiEvent.PrintCises -> handlePrintCises()
        }
    }

    private fun handleInit(id: Long) {
        taskId = id
        launchWithGKError(
            onError = {
                // attach a retry action to the error
                throw it.addAction { handleInit(id) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleInit(id)
                }
                postRouteEvent(PrintCisRouteEvent.LoginGk)
            },
        ) {
            try {
                postLoadingState(true)
                val result = getTaskRemarkingUseCase.invoke(id)
                printers = result.printers
                if (printers.isNotEmpty()) {
                    // Picks the printer flagged isDefault == true, so a null flag counts as not
                    // default. Otherwise it falls back to the first printer. For [A(null),
                    // B(true)] it picks B, and for [A(null), C(false)] it picks A.
                    val defaultPrinter =
                        printers.firstOrNull { it.isDefault == true } ?: printers.first()
                    val uiPrinter = UiPrinterMapper(defaultPrinter)
                    currentPrinter = uiPrinter
                    stateManager.updatePrinterName(uiPrinter.name).let(::postUiState)
                }
                // Runs whether or not any printer was found. With an empty list no printer name is
                // posted and currentPrinter stays as it was.
                stateManager.update(result).let(::postUiState)
            } finally {
                // Clears the loading indicator even when the load throws, before the error reaches
                // onError.
                postLoadingState(false)
            }
        }
    }

    private fun handlePrintCises(isRepeated: Boolean = false) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    handlePrintCises(isRepeated)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handlePrintCises(isRepeated)
                }
                postRouteEvent(PrintCisRouteEvent.LoginGk)
            },
        ) {
            try {
                postLoadingState(true)
                // The early return still runs the finally block, so the loading indicator is
                // cleared.
                val taskId = taskId ?: return@launchWithGKError
                val printer =
                    printers.firstOrNull { it.name == currentPrinter?.name } ?: return@launchWithGKError
                // a repeated print sends the previously printed codes again
                val cisesPrint = if (isRepeated) cises else emptyList()
                // A first print sends an empty list and a reprint sends the previous codes. Either
                // way the result replaces cises, and the quantity is read from the current UI
                // state at call time.
                cises = printCisesUseCase.invoke(taskId, printer, cisesPrint, uiState.value.quantityToPrint)
                // An empty result shows no dialog and leaves cises empty.
                if (cises.isNotEmpty()) {
                    showCompleteDialog()
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Every button of this dialog starts a new remote call that uses the cises kept from the last
     * print.
     */
    private fun showCompleteDialog() {
        val dialog = UiMessage.ActionDialog(
            title = stateManager.printingCompleted,
            message = stateManager.makeSurePrintedCorrectly,
            actionButtons = listOf(
                UiMessage.ActionButton(
                    text = stateManager.confirm,
                    callback = { confirmPrintedCises(ActionPrinting.CONFIRM) }
                ),
                UiMessage.ActionButton(
                    text = stateManager.printAgain,
                    callback = { handlePrintCises(true) }
                ),
                UiMessage.ActionButton(
                    text = stateManager.cancelPrint,
                    callback = { confirmPrintedCises(ActionPrinting.CANCEL) }
                )
            )
        )
        postMessage(dialog)
    }

    private fun confirmPrintedCises(action: ActionPrinting) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    confirmPrintedCises(action)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    confirmPrintedCises(action)
                }
                postRouteEvent(PrintCisRouteEvent.LoginGk)
            },
        ) {
            try {
                postLoadingState(true)
                val taskId = taskId ?: return@launchWithGKError
                // Confirm and cancel both report the current cises. The call returns how many
                // codes are still available to print.
                val availableForPrint = confirmPrintCisesUseCase(taskId, action, cises)
                stateManager.updateAvailableForPrint(availableForPrint).let(::postUiState)
                // Cleared so the next normal print starts without old codes.
                cises = emptyList()
                // Leaves the screen only when nothing is left to print. With 5 remaining, the
                // screen stays and shows 5.
                if (availableForPrint == 0) {
                    postRouteEvent(PrintCisRouteEvent.Back)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Completion runs only from the positive button. The negative button just dismisses the
     * dialog.
     */
    private fun handleComplete() {
        val channelDialog = UiMessage.ConfirmationDialog(
            title = stateManager.wantFinishPrintingCIS,
            message = stateManager.canPrintStampsInGK,
            positiveButtonText = stateManager.complete,
            positiveButtonCallback = ::complete,
            negativeButtonText = stateManager.cancel
        )
        postMessage(channelDialog)
    }

    private fun complete() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    complete()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    complete()
                }
                postRouteEvent(PrintCisRouteEvent.LoginGk)
            },
        ) {
            try {
                postLoadingState(true)
                // A null taskId returns before Back is posted, so the screen stays open. The
                // finally block still clears the loading indicator.
                managerGkCompleteTaskUseCase.invoke(taskId ?: return@launchWithGKError)
                postRouteEvent(PrintCisRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

}
