/*
 * Drives a confirmation screen for one alcohol box item. An Init event stores the arrival, item
 * and box ids and subscribes to the item's data, and the state manager turns each emission into UI
 * state. The user can edit the date, confirm, or report a shortage after a confirmation dialog.
 * Confirm and shortage run through launchWithGKError, with loading shown around the interactor
 * call, and then route back. Each of these actions is kept in currentGKAction, so that after a GK
 * auth error and a successful login, GkLoginSuccess replays the same action.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm

import java.time.LocalDate

import kotlinx.coroutines.launch

import ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm.AlcoholConfirm
import ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm.AlcoholConfirmInteractor
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmUiEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmUiState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

class AlcoholConfirmViewModel : BaseScreenViewModel<AlcoholConfirmUiEvent, AlcoholConfirmUiState,
        AlcoholConfirmRouteEvent, AlcoholConfirmStateManager>("ALCOHOL_ACCEPTANCE_CONFIRM") {

    private val interactor: AlcoholConfirmInteractor by lazy {
        scope.get<AlcoholConfirmInteractor>()
    }

    override fun initStateManager(): AlcoholConfirmStateManager = scope.get()

    /**
     * Set only by the subscription in handleInit. handleChangedDate and handleConfirm read it, so
     * an emission must arrive first or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var alcoholConfirmData: AlcoholConfirm

    /**
     * These keep their defaults until Init arrives; the interactor calls use whatever ids Init
     * last stored.
     */
    private var arrivalId: Long = 0
    private var itemId: String = "-"
    private var boxId: Long = 0

    /**
     * Holds the last action started through launchWithGKError. It is never cleared, so a later
     * GkLoginSuccess repeats it again.
     */
    private var currentGKAction: (() -> Unit)? = null

    override fun handleUIEvent(event: AlcoholConfirmUiEvent) {
        when (event) {
            is AlcoholConfirmUiEvent.Init -> handleInit(event.arrivalId, event.itemId, event.boxId)
            is AlcoholConfirmUiEvent.BackClick -> postRouteEvent(AlcoholConfirmRouteEvent.BackClick)
            is AlcoholConfirmUiEvent.Confirm -> handleConfirm()
            is AlcoholConfirmUiEvent.OnDateEditedEvent -> handleChangedDate(event.date)
            is AlcoholConfirmUiEvent.Shortage -> handleShortage()
            is AlcoholConfirmUiEvent.GkLoginSuccess -> handleGkLoginSuccess()
        }
    }

    private fun handleInit(arrivalId: Long, itemId: String, boxId: Long) {
        this.arrivalId = arrivalId
        this.itemId = itemId
        this.boxId = boxId

        launch {
            interactor.subscribeAlcoholBoxItem(itemId, boxId).collect {
                // A new emission replaces the whole object, so a date edited in handleChangedDate
                // is overwritten by the next emission.
                alcoholConfirmData = it
                postUiState(stateManager.update(alcoholConfirmData))
            }
        }
    }

    private fun handleChangedDate(date: LocalDate) {
        // Only the picked day is kept; the time becomes 00:00 of that day.
        alcoholConfirmData = alcoholConfirmData.copy(date = date.atStartOfDay())
        postUiState(stateManager.update(alcoholConfirmData))
    }

    private fun handleShortage() {
        // подтверждение на создание недостачи
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.warning,
                message = stateManager.createViolationMessage,
                positiveButtonCallback = { confirmCreateViolation() },
                positiveButtonText = stateManager.confirm,
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    private fun confirmCreateViolation() {
        currentGKAction = {
            launchWithGKError(
                onError = { e -> throw e.addAction { handleShortage() } },
                onGKAuthError = { postRouteEvent(AlcoholConfirmRouteEvent.GkLogin) }
            ) {
                try {
                    // The finally block clears the loading state even when createViolation throws.
                    postLoadingState(true)
                    interactor.createViolation(arrivalId, itemId, boxId)
                    postRouteEvent(AlcoholConfirmRouteEvent.BackAlcoholAcceptance)
                } finally {
                    postLoadingState(false)
                }
            }
        }

        // Runs the action at once; the stored copy exists only for the replay after GK login.
        currentGKAction?.invoke()
    }

    private fun handleConfirm() {
        currentGKAction = {
            launchWithGKError(
                onError = { e -> throw e.addAction { handleConfirm() } },
                onGKAuthError = { postRouteEvent(AlcoholConfirmRouteEvent.GkLogin) }
            ) {
                try {
                    postLoadingState(true)
                    // Sends the date from the latest data, which is the user's edit unless a newer
                    // emission has replaced it.
                    interactor.confirm(arrivalId, itemId, boxId, alcoholConfirmData.date)
                    postRouteEvent(AlcoholConfirmRouteEvent.BackClickToList)
                } finally {
                    postLoadingState(false)
                }
            }
        }

        currentGKAction?.invoke()
    }

    private fun handleGkLoginSuccess() {
        // Does nothing if neither confirm nor shortage has been started.
        currentGKAction?.invoke()
    }
}
