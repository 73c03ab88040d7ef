/*
 * Drives the participants screen of a local inventory. It loads the participants, shows them
 * sorted by name and lets the user mark a started participant as finished. When that participant
 * is the only started one and the user holds the finish-count permission, a confirmation dialog
 * runs first and the inventory counting is then finished too. Every operation is stored in
 * executeAction and run through execute, so Retry and error retries repeat whatever is stored
 * there. The first successful load is kept as a snapshot that back navigation compares against.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import androidx.compose.ui.text.AnnotatedString
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryParticipantStateUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.FinishLocalInventoryCountingUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryParticipantsUseCase
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreenResult
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsUIEvent
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsUIState
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class LocalInventoryParticipantsViewModel :
    BaseScreenViewModel<LocalInventoryParticipantsUIEvent, LocalInventoryParticipantsUIState, LocalInventoryParticipantsRouteEvent, LocalInventoryParticipantsStateManager>("PARTICIPANTS") {

    /**
     * Set from the screen data on Init and passed to every use case call.
     */
    private var inventoryId: Long = 0
    /**
     * Null until Init, and changeParticipantState force-unwraps it, so a state change only works
     * after Init has run.
     */
    private var inventoryType: LocalInventoryType? = null
    private var participants = listOf<LocalInventoryParticipant>()
    /**
     * Copy of the first successfully loaded list; it is never replaced afterwards, so it marks the
     * state at screen entry.
     */
    private var originalParticipants: List<LocalInventoryParticipant>? = null

    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Pending operation for execute. Each chained step overwrites it with the next step before
     * running that step. So if finishing the counting fails after the participant change
     * succeeded, a retry reruns only the finishing.
     */
    private var executeAction: (suspend () -> Unit)? = null

    private val loadLocalInventoryParticipantsUseCase: LoadLocalInventoryParticipantsUseCase by scope.inject()
    private val changeLocalInventoryParticipantStateUseCase: ChangeLocalInventoryParticipantStateUseCase by scope.inject()
    private val finishLocalInventoryCountingUseCase: FinishLocalInventoryCountingUseCase by scope.inject()
    private val userPermissionProvider: UserPermissionProvider by scope.inject()

    override fun initStateManager(): LocalInventoryParticipantsStateManager {
        return scope.get<LocalInventoryParticipantsStateManager>()
    }

    override fun handleUIEvent(event: LocalInventoryParticipantsUIEvent) {
        when (event) {
            is LocalInventoryParticipantsUIEvent.Init -> handleInit(event)
            LocalInventoryParticipantsUIEvent.Retry -> handleRetry()
            LocalInventoryParticipantsUIEvent.BackClick -> handleBackClick()
            LocalInventoryParticipantsUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is LocalInventoryParticipantsUIEvent.CompleteClick -> handleCompleteClick(event)
        }
    }


    private fun handleBackClick() {
        // Compares the lists with equals. If the reloaded list differs from the entry snapshot,
        // the screen closes with a result carrying inventoryId, otherwise with a plain Back.
        if (originalParticipants != participants) postRouteEvent(
            LocalInventoryParticipantsRouteEvent.Result(
                LocalInventoryParticipantsScreenResult(inventoryId)
            )
        )
        else postRouteEvent(LocalInventoryParticipantsRouteEvent.Back)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.let { it() }
    }

    private fun handleInit(event: LocalInventoryParticipantsUIEvent.Init) {
        inventoryId = event.screenData.inventoryId
        // Matches the screen data string against the entry names regardless of case; a string
        // matching no entry falls back to UNKNOWN rather than null.
        inventoryType = LocalInventoryType.entries.find {
            it.name.uppercase() == event.screenData.inventoryType.uppercase()
        } ?: LocalInventoryType.UNKNOWN
        executeAction =
            {
                loadParticipants(onSuccess = {
                    postUiState(
                        stateManager.update(participants = sorting(participants))
                    )
                })
            }
        execute()
    }


    private fun handleCompleteClick(event: LocalInventoryParticipantsUIEvent.CompleteClick) {
        // Only STARTED participants can be completed; a click on any other id returns at the null
        // check below.
        val startedParticipants =
            participants.filter { it.localInventoryParticipantState == LocalInventoryParticipantState.STARTED }
        val participant = startedParticipants.find { it.id == event.participantId }
        if (participant == null) return
        // A single started participant means the clicked one is the last still counting, so
        // completing it also ends the counting.
        if (startedParticipants.size == 1 && userPermissionProvider.isUserPermissionGranted(
                InventoryLocalPermissionType.INVENTORY_LOCAL_FINISH_COUNT
            )
        ) {
            Timber.e { "modal" }
            // Only the positive button stores and runs the chain, which finishes the participant
            // and then the counting. On success it routes to Finished with a result for the detail
            // screen; cancelling leaves executeAction as it was.
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = AnnotatedString(stateManager.doYouConfirmCountCompletion),
                    message = AnnotatedString(stateManager.localInventoryCalculationWillBeFinished),
                    positiveButtonCallback = {
                        executeAction =
                            {
                                changeParticipantState(
                                    participantId = participant.id,
                                    onSuccess = {

                                        executeAction = {
                                            finishLocalInventoryCalculating(onSuccess = {
                                                postRouteEvent(LocalInventoryParticipantsRouteEvent.Finished(
                                                    LocalInventoryDocumentDetailScreenResult(inventoryId)
                                                ))
                                            })
                                        }
                                        executeAction?.invoke()
                                    },
                                )
                            }
                        execute()

                    },
                    positiveButtonText = stateManager.confirm,
                    negativeButtonText = stateManager.cancel
                )
            )
        } else {
            Timber.e { "change state" }
            // Finishes the participant and then reloads the list. The reload is stored before it
            // is invoked, so a failed reload retries only the load.
            executeAction =
                {
                    changeParticipantState(participantId = participant.id, onSuccess = {

                        executeAction = {
                            loadParticipants(onSuccess = {
                                postUiState(
                                    stateManager
                                        .update(participants = sorting(participants))
                                )
                            })
                        }
                        executeAction?.invoke()

                    })
                }
            execute()
        }
    }

    private fun execute() {
        // On failure the error is rethrown with a retry action that calls execute again, reading
        // executeAction at retry time rather than at launch.
        launchWithError(
            onError = {
                throw it.addAction { execute() }
            }
        ) {
            try {
                postLoadingState(true)
                // Clears any dialog still shown, for example a previous error, before the action
                // runs.
                postUiMessage(null)
                executeAction?.invoke()
            } finally {
                // Runs on both success and failure, so the loading indicator never stays on after
                // an exception.
                postLoadingState(false)
            }
        }
    }

    private fun handleRetry() {
        execute()
    }

    private suspend fun loadParticipants(onSuccess: (suspend () -> Unit)? = null) {

        runCatching { loadLocalInventoryParticipantsUseCase(inventoryId) }
            .onFailure {
                // The error state is posted for every failure, before deciding whether to rethrow.
                postUiState(
                    stateManager.loadLocalInventoryParticipantsError()
                )
                // A 422 with a non-empty message is handled here with a dialog whose action leaves
                // the screen. Such an error is not rethrown, so no retry action is attached to it.
                if (it is MrmHttpException && it.responseCode == 422 && !it.errorMessage.isNullOrEmpty()) {

                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = it.errorMessage!!,
                            action = {
                                postRouteEvent(LocalInventoryParticipantsRouteEvent.Back)
                            }
                        )
                    )

                } else {
                    // Any other failure propagates to execute's onError, which attaches the retry.
                    throw it
                }
            }
            .onSuccess { data ->
                if (originalParticipants == null) {
                    // Only the first successful load is copied; later reloads update participants
                    // but keep this snapshot for the back comparison.
                    originalParticipants = data.map { it.copy() }
                }
                participants = data
                onSuccess?.let { it() }
            }
    }


    private suspend fun changeParticipantState(participantId: Int, onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            // Always requests FINISHED; there is no other target state in this flow.
            changeLocalInventoryParticipantStateUseCase(
                inventoryId,
                LocalInventoryParticipantState.FINISHED,
                inventoryType!!,
                participantId
            )
        }
            .onFailure {
                // Rethrown so the error reaches execute's handler instead of being swallowed by
                // runCatching.
                throw it
            }
            .onSuccess {
                onSuccess?.let { it() }
            }
    }

    private suspend fun finishLocalInventoryCalculating(onSuccess: (suspend () ->  Unit)? = null) {
        runCatching {
            finishLocalInventoryCountingUseCase(inventoryId)
        }
            .onFailure {
                // Same as for the state change: the failure goes back to execute, and
                // executeAction still holds this finishing step for the retry.
                throw it
            }
            .onSuccess {
                onSuccess?.let { it() }
            }
    }

    private fun sorting(list: List<LocalInventoryParticipant>): List<LocalInventoryParticipant> {
        // Orders by last name, then first name, then middle name. Two participants with the same
        // last name are therefore ordered by their first names.
        return list.sortedWith(compareBy({ it.lastName }, { it.firstName }, { it.middleName }))
    }

}
