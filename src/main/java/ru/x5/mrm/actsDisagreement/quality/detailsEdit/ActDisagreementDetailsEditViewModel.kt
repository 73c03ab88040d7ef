/*
 * Drives an edit screen for a quality disagreement act. A Load event records the act and invoice
 * ids, subscribes to the interactor's details stream and requests a fetch, and every emission
 * replaces the editable wrapper, the initial date and the unedited snapshot. Text, date and time
 * events swap the wrapper's act for an edited copy and repost UI state built by the state manager.
 * Save and Send both validate first and only go on for acts whose status is CREATED: Save stores
 * and refetches, while Send updates the act and reloads the act list. The defect, field, date,
 * time, save and send handlers read the lateinit wrapper, so they need an emission to have arrived
 * first.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.domain.ActsDisagreementInteractor
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.ActDisagreementDetailsEditInteractor
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditInput
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditRouteEvent
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditUIEvent
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditUIState
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.ActDisagreementValidator
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model.ActDisagreementDetailsWrapper
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.getHour
import ru.x5.mrm.core.ktx.getMinute
import ru.x5.mrm.core.ktx.setHour
import ru.x5.mrm.core.ktx.setMinute
import ru.x5.mrm.core.ktx.withStartOfDay

class ActDisagreementDetailsEditViewModel(
        stateManager: ActDisagreementDetailsEditStateManager,
        private val validator: ActDisagreementValidator,
        private val interactor: ActDisagreementDetailsEditInteractor,
        private val actDisagreementListInteractor: ActsDisagreementInteractor
) : BaseViewModel<ActDisagreementDetailsEditUIEvent,
        ActDisagreementDetailsEditUIState, ActDisagreementDetailsEditRouteEvent, ActDisagreementDetailsEditStateManager>(stateManager) {
    private var actId: Long? = null
    private var invoiceId: Long? = null
    /**
     * Date as last delivered by the stream, not by local edits; the date picker uses it as its
     * reference day.
     */
    var actInitialDate: Date? = null
    lateinit var actDisagreementWrapper: ActDisagreementDetailsWrapper
    /**
     * Unedited act from the latest emission; back press compares the current act against it by
     * equality to decide whether to ask for confirmation.
     */
    private var originAct: ActDisagreementDetails? = null

    /**
     * GkAuthSuccess refetches only if a Load has already set actId; OpenExtraData opens a picker
     * only for the created date and time items and ignores every other item.
     */
    override fun handleUIEvent(event: ActDisagreementDetailsEditUIEvent) {
        when (event) {
            is ActDisagreementDetailsEditUIEvent.Load -> handleLoadEvent(event.actId, event.invoiceId)
            is ActDisagreementDetailsEditUIEvent.ChangeText -> handleChangeTextEvent(event.inputTextId, event.value)
            is ActDisagreementDetailsEditUIEvent.DefectsCardClick -> handleOpenDefectList()
            is ActDisagreementDetailsEditUIEvent.DateSelected -> handleDateSelectedEvent(event)
            is ActDisagreementDetailsEditUIEvent.TimeSelected -> handleTimeSelectedEvent(event)
            is ActDisagreementDetailsEditUIEvent.Send -> handleSendEvent()
            is ActDisagreementDetailsEditUIEvent.Save -> handleSaveEvent()
            is ActDisagreementDetailsEditUIEvent.GkAuthSuccess -> actId?.let(::fetchDetails)
            is ActDisagreementDetailsEditUIEvent.OpenExtraData -> when (ActDisagreementDetailsEditInput.of(event.itemId)) {
                ActDisagreementDetailsEditInput.CREATED_DATE -> handleDateClickEvent(event.itemId)
                ActDisagreementDetailsEditInput.CREATED_TIME -> handleTimeClickEvent(event.itemId)
                else -> { }
            }
            is ActDisagreementDetailsEditUIEvent.OnBackPressed -> handleOnBackPressed()
        }
    }

    private fun handleOpenDefectList() {
        // Does nothing until Load has set invoiceId; the act id comes from the current wrapper.
        invoiceId?.also { invoiceId ->
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.OpenDefects(invoiceId, actDisagreementWrapper.act.id))
        }
    }

    private fun handleChangeTextEvent(inputTextId: String, value: String?) {
        when (ActDisagreementDetailsEditInput.of(inputTextId)) {
            // Text that is not a whole number becomes null through toIntOrNull, so typing "12a"
            // clears palletsPlan instead of keeping the previous value.
            ActDisagreementDetailsEditInput.PALLET_PLAN -> updateAct { it.copy(palletsPlan = value?.toIntOrNull()) }
            ActDisagreementDetailsEditInput.PALLET_FACT -> updateAct { it.copy(palletsFact = value?.toIntOrNull()) }
            ActDisagreementDetailsEditInput.DESCRIPTION -> updateAct { it.copy(defectDescription = value) }
            ActDisagreementDetailsEditInput.VEHICLE_NUMBER -> updateAct { it.copy(vehicleNumber = value) }
            ActDisagreementDetailsEditInput.VEHICLE_TYPE -> updateAct { it.copy(vehicleType = value) }
            ActDisagreementDetailsEditInput.VEHICLE_STATUS -> updateAct { it.copy(vehicleStatus = value) }
            ActDisagreementDetailsEditInput.COMMISSION_DECISION -> updateAct { it.copy(commissionDecision = value) }
            ActDisagreementDetailsEditInput.DIRECTOR -> updateAct { it.copy(director = value) }
            ActDisagreementDetailsEditInput.ACCEPTOR -> updateAct { it.copy(acceptor = value) }
            ActDisagreementDetailsEditInput.SECURITY -> updateAct { it.copy(security = value) }
            ActDisagreementDetailsEditInput.DRIVER -> updateAct { it.copy(driver = value) }
            else -> { }
        }
    }

    private fun handleLoadEvent(actId: Long, invoiceId: Long) {
        this.actId = actId
        this.invoiceId = invoiceId
        // The subscription is started before the fetch is requested. Any later emission, including
        // the one after a save, overwrites unsaved edits and resets originAct.
        launch {
            interactor.subscribeOnDetails(actId).collect { actDetails ->
                actInitialDate = actDetails.dateTime
                actDisagreementWrapper = ActDisagreementDetailsWrapper(actDetails)
                originAct = actDetails
                postUIState(stateManager.update(actDisagreementWrapper))
            }
        }
        fetchDetails(actId)
    }

    private fun fetchDetails(actId: Long) {
        // On failure the error is rethrown with a retry action that repeats this fetch; an auth
        // error routes to login instead.
        launchWithGKError(
            onError = { throw it.addAction { fetchDetails(actId) } },
            onGKAuthError = { postRouteEvent(ActDisagreementDetailsEditRouteEvent.Login) }
        ) {
            try {
                // The finally block clears the loading indicator even when the fetch throws.
                postUIState(stateManager.createLoadingState(true))
                interactor.fetchDetails(actId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Replaces the act inside the shared wrapper rather than creating a new wrapper, then reposts
     * the whole wrapper as state.
     */
    private fun updateAct(update: (ActDisagreementDetails) -> ActDisagreementDetails) {
        actDisagreementWrapper.also {
            it.act = update(it.act)
            postUIState(stateManager.update(it))
        }
    }

    private fun handleDateClickEvent(itemId: String) {
        // Falls back to the current time when the act has no date; both dates are cut to the start
        // of the day before being passed to the picker.
        val date = actDisagreementWrapper.act.dateTime ?: Date()
        val initDate = actInitialDate ?: Date()
        postRouteEvent(ActDisagreementDetailsEditRouteEvent.ShowDatePicker(itemId, initDate.withStartOfDay(), date.withStartOfDay()))
    }

    private fun handleTimeClickEvent(itemId: String) {
        val date = actDisagreementWrapper.act.dateTime ?: Date()
        postRouteEvent(ActDisagreementDetailsEditRouteEvent.ShowTimePicker(itemId, date.getHour(), date.getMinute()))
    }

    /**
     * Keeps the act's current hour and minute: with a current time of 14:30, picking a new day
     * gives that day at 14:30.
     */
    private fun handleDateSelectedEvent(event: ActDisagreementDetailsEditUIEvent.DateSelected) {
        with(actDisagreementWrapper) {
            act.run {
                val currentDate = dateTime ?: Date()
                val newDate = event.date
                        .setHour(currentDate.getHour())
                        .setMinute(currentDate.getMinute())
                act = copy(dateTime = newDate)
            }
            postUIState(stateManager.update(this))
        }
    }

    private fun handleTimeSelectedEvent(event: ActDisagreementDetailsEditUIEvent.TimeSelected) {
        with(actDisagreementWrapper) {
            act.run {
                // Changes only the hour and minute and keeps the day; if the act has no date yet,
                // today's date is used.
                act = copy(dateTime = (dateTime ?: Date())
                        .setHour(event.hour)
                        .setMinute(event.minute))
            }
            postUIState(stateManager.update(this))
        }
    }

    private fun handleOnBackPressed() {
        postRouteEvent(
                if (!::actDisagreementWrapper.isInitialized || actDisagreementWrapper.act == originAct) {
                    ActDisagreementDetailsEditRouteEvent.Finish
                } else {
                    ActDisagreementDetailsEditRouteEvent.ConfirmOnFinish
                }
        )
    }

    private fun handleSaveEvent() {
        // Errors are stored on the wrapper and posted before the checks below, so field errors
        // appear on screen; when any error exists Save stops with no message, unlike Send.
        actDisagreementWrapper.apply {
            errors = validator.validate(this)
            postUIState(stateManager.update(this))
        }
        if (actDisagreementWrapper.errors.isExistsAnyError) return
        // An act that is no longer CREATED is not saved and only shows the already-open message.
        if (actDisagreementWrapper.act.status != ActDisagreementStatus.CREATED) {
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.Message(stateManager.actIsAlreadyOpenMessage))
        } else {
            saveDetails()
        }
    }

    private fun saveDetails() {
        launchWithError(
            onError = { throw it.addAction { saveDetails() } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.saveDetails(actDisagreementWrapper.act)
                // The refetch makes the stream emit the stored version, which becomes the new
                // snapshot; SaveSuccess is posted only if both calls succeed.
                interactor.fetchDetails(actDisagreementWrapper.act.id)
                postRouteEvent(ActDisagreementDetailsEditRouteEvent.SaveSuccess)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleSendEvent() {
        // An act with no defects is rejected before any validation runs.
        if (actDisagreementWrapper.act.defectListSize == 0) {
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.ShowSendErrorMessage)
            return
        }
        actDisagreementWrapper.apply {
            errors = validator.validate(this)
            postUIState(stateManager.update(this))
        }
        // Send, unlike Save, also shows a general field-filling message when validation fails.
        if (actDisagreementWrapper.errors.isExistsAnyError) {
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.Message(stateManager.fieldsFillingErrorMessage))
            return
        }
        if (actDisagreementWrapper.act.status != ActDisagreementStatus.CREATED) {
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.Message(stateManager.actIsAlreadyOpenMessage))
        } else {
            updateDetails()
        }
    }

    private fun updateDetails() {
        launchWithError(
            onError = { throw it.addAction { updateDetails() } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.updateDetails(actDisagreementWrapper.act)
                // The act list is reloaded so it reflects the sent act.
                actDisagreementListInteractor.load()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Posted after the finally block, so it is reached only when both the update and the
            // list reload succeeded.
            postRouteEvent(ActDisagreementDetailsEditRouteEvent.SendSuccess)
        }
    }

}
