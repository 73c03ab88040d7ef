/*
 * Runs a marking-task screen: it loads the task's mark statuses, checks scanned data matrix codes,
 * opens a photo gallery and completes the task. UI events come into handleUIEvent, which sends
 * them to handlers that run their work through launchWithGKError, switch the loading flag around
 * the call, and post UI state, dialogs or route events. The loaded statusCises list is shared
 * state: handleInit fills it, and the gallery, the photo lookup and the completeness check read
 * it, so they find nothing until a load succeeds. An auth failure stores a retry in
 * afterAuthGkSuccess, which runs when GkAuthSuccess arrives after login.
 */
package ru.x5.mrm.digitalMarking.ui.task

import kotlin.LazyThreadSafetyMode
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.checks.markingCheck.domain.CheckDataMatrixUseCase
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.digitalMarking.domain.GetStatusCisesUseCase
import ru.x5.mrm.digitalMarking.domain.StatusCisesCompleteUseCase
import ru.x5.mrm.digitalMarking.domain.model.StatusCis
import ru.x5.mrm.digitalMarking.ui.checkProduct.CheckProductScreenData
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingRouteEvent
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingUiEvent
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingUiState

class DigitalMarkingViewModel :
    BaseScreenViewModel<
        DigitalMarkingUiEvent,
        DigitalMarkingUiState,
        DigitalMarkingRouteEvent,
        DigitalMarkingStateManager
        >("TASK") {

    // Null until the first GK auth failure; each auth failure overwrites it with a retry of the
    // failed handler, and invoking it does not reset it.
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // The use cases are resolved from scope on first use, and SYNCHRONIZED makes concurrent first
    // accesses share a single resolution.
    private val getStatusCisesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<GetStatusCisesUseCase>()
    }

    private val statusCisesCompleteUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<StatusCisesCompleteUseCase>()
    }

    private val checkDataMatrixUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<CheckDataMatrixUseCase>()
    }

    // Empty before the first successful load and replaced as a whole on each reload, never edited
    // in place.
    var statusCises: List<StatusCis> = emptyList()

    override fun initStateManager(): DigitalMarkingStateManager {
        return scope.get<DigitalMarkingStateManager>()
    }

    override fun handleUIEvent(event: DigitalMarkingUiEvent) {
        when (event) {
            is DigitalMarkingUiEvent.Init -> handleInit()
            is DigitalMarkingUiEvent.Complete -> handleComplete()
            is DigitalMarkingUiEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            is DigitalMarkingUiEvent.BackClick -> postRouteEvent(DigitalMarkingRouteEvent.Back)
            is DigitalMarkingUiEvent.ScanResult -> handleScanResult(event.scannedBarcode.value)
            is DigitalMarkingUiEvent.Scan -> postRouteEvent(DigitalMarkingRouteEvent.OpenScan)
            is DigitalMarkingUiEvent.PositionPhotoClick -> {
                // An unknown plu does nothing. For photo URLs A, A, null, B the gallery gets [A,
                // B]; clicking the B item starts at 1, and a clicked item with no photo gets -1
                // from indexOfFirst, which is raised to 0.
                val clickedTask = statusCises.find { it.plu == event.plu }
                if (clickedTask != null) {
                    val photoList = statusCises.mapNotNull { it.fullSizePhotoUrl }.distinct()
                    val startIndex =
                        photoList.indexOfFirst { it == clickedTask.fullSizePhotoUrl }.coerceAtLeast(0)
                    postRouteEvent(
                        DigitalMarkingRouteEvent.OpenGallery(
                            photos = photoList,
                            position = startIndex
                        )
                    )
                }
            }
        }
    }

    private fun handleInit() {
        // onError rethrows the error with a retry action attached. onGKAuthError stores the
        // same retry for after login.
        launchWithGKError(
            onError = { throw it.addAction(action = { handleInit() }) },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInit() }
                postRouteEvent(DigitalMarkingRouteEvent.LoginGk)
            }
        ) {
            // The flag is set before the call and cleared in finally, so a failed load still hides
            // the spinner before the error reaches onError.
            postLoadingState(true)
            try {
                statusCises = getStatusCisesUseCase()
                // The list is stored first, so later scans and the completeness check use the data
                // that matches the posted state.
                postUiState(stateManager.update(statusCises))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleScanResult(datamatrix: String) {
        launchWithGKError(
            onError = { throw it.addAction(action = { handleScanResult(datamatrix) }) },
            onGKAuthError = {
                afterAuthGkSuccess = { handleScanResult(datamatrix) }
                postRouteEvent(DigitalMarkingRouteEvent.LoginGk)
            }
        ) {
            postLoadingState(true)
            // GK HTTP codes 404 through 422 become a dialog with the server text, and getOrNull
            // then gives null. Other codes and other exception types are rethrown to
            // launchWithGKError's handlers.
            val product = try {
                runCatching { checkDataMatrixUseCase(datamatrix) }
                    .onFailure { exception ->
                        when (exception) {
                            is GkHttpException -> when (exception.responseCode) {
                                in 404..422 -> postUiMessage(
                                    UiMessage.SimpleDialog(
                                        title = stateManager.gkSystem,
                                        message = formatGkMessage(exception.errorMessage.orEmpty())
                                    )
                                )
                                else -> throw exception
                            }
                            else -> throw exception
                        }
                    }.getOrNull()
            } finally {
                postLoadingState(false)
            }

            // This null also follows a 404–422 response, so the not-in-task dialog is posted right
            // after the GK message dialog.
            if (product == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.markNotInTask,
                        message = stateManager.scanNextMark,
                        buttonText = stateManager.ok
                    )
                )
                return@launchWithGKError
            }
            // The photo comes from the loaded task list, not from the check result, and is null
            // when no task item has the same plu.
            val productInfo = CheckProductScreenData(
                plu = product.plu,
                name = product.name,
                message = product.message,
                status = product.status,
                photoUrl = searchProductPhoto(product.plu)
            )

            postRouteEvent(
                DigitalMarkingRouteEvent.OpenCheckProduct(
                    productInfo
                )
            )
        }
    }

    // Returns the first item with an equal plu. A null plu matches only an item whose plu is also
    // null.
    private fun searchProductPhoto(plu: String?): String? {
        return statusCises.find { it.plu == plu }?.photoUrl
    }

    private fun handleComplete() {
        // all() is true on an empty list, so a task with no loaded marks is completed without the
        // confirmation dialog.
        if (isAllMarkScanned()) {
            complete(true)
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.notAllMarksFromTaskBeenScanned,
                    message = stateManager.youSureWantCompleteTask,
                    positiveButtonText = stateManager.complete,
                    positiveButtonCallback = {
                        complete(false)
                    },
                    negativeButtonText = stateManager.cancel
                )
            )
        }
    }

    private fun isAllMarkScanned(): Boolean {
        // An item with sale plan 3 and fact 3 but prohibited plan 1 and fact 0 makes this false.
        // Both pairs must match exactly.
        return statusCises.all {
            it.availableForSalePlan == it.availableForSaleFact && it.prohibitedForSalePlan == it.prohibitedForSaleFact
        }
    }

    private fun complete(isVisibleCompleteDialog: Boolean) {
        // Retries call handleComplete rather than complete, so the scan check and any confirmation
        // dialog run again.
        launchWithGKError(
            onError = { throw it.addAction(action = { handleComplete() }) },
            onGKAuthError = {
                afterAuthGkSuccess = { handleComplete() }
                postRouteEvent(DigitalMarkingRouteEvent.LoginGk)
            }
        ) {
            postLoadingState(true)
            try {
                val taskCompleteState = statusCisesCompleteUseCase()

                // Branch order decides the result: taskDone wins, then message, then numDoc. If
                // none hold, only the loading flag changes.
                when {
                    // The summary dialog appears only on the all-scanned path. After the user
                    // confirms an incomplete task, a done result goes straight back.
                    taskCompleteState.taskDone && isVisibleCompleteDialog -> postUiMessage(
                        UiMessage.SimpleDialog(
                            title = stateManager.taskDone,
                            message = stateManager.allMarksFromTaskBeenScanned,
                            buttonText = stateManager.ok,
                            action = {
                                postRouteEvent(
                                    DigitalMarkingRouteEvent.Back
                                )
                            },
                            dismissListener = { postRouteEvent(DigitalMarkingRouteEvent.Back) }
                        )
                    )

                    taskCompleteState.taskDone -> postRouteEvent(DigitalMarkingRouteEvent.Back)
                    // The !! relies on the null check in this branch's condition on the same
                    // immutable result.
                    taskCompleteState.message != null -> postUiMessage(
                        UiMessage.SimpleDialog(
                            stateManager.taskNotComplete,
                            taskCompleteState.message!!,
                            buttonText = stateManager.ok
                        )
                    )
                    // Reached only when the task is not done and there is no message. The callback
                    // captures the result, so the document number is read when the button is
                    // pressed.
                    taskCompleteState.numDoc != null -> postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.taskNotComplete,
                            message = stateManager.writeOffDocumentBeenGeneratedSpendInMrmOrGk,
                            positiveButtonText = stateManager.switchToWriteOff,
                            positiveButtonCallback = {
                                postRouteEvent(
                                    DigitalMarkingRouteEvent.OpenWriteOffGkDetail(
                                        taskCompleteState.numDoc!!
                                    )
                                )
                            },
                            negativeButtonText = stateManager.ok
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Trims, drops one trailing colon, and trims again: "  Mark not found : " becomes "Mark not
    // found :", then "Mark not found ", then "Mark not found".
    private fun formatGkMessage(message: String): String {
        var endPartTrimmedMessage = message.trim()
        if (endPartTrimmedMessage.endsWith(':')) {
            endPartTrimmedMessage =
                endPartTrimmedMessage.dropLast(1)
        }
        return endPartTrimmedMessage.trim()
    }
}
