/*
 * Runs the acceptance screen for one item. It collects the item from the interactor and keeps the
 * user's raw quantity text, return quantity text and expiration date in fields. After each edit it
 * asks the state manager for a new UI state. A save turns those fields into numbers and, depending
 * on the item's affordances, either saves after one RSL status check or goes through a chain of
 * RSL questions. Each question is posted as a confirmation dialog whose button callback queries
 * getRSLStatus again with the user's answer or writes the position. Most network steps store a
 * retry in afterAuthGkSuccess on a GK authorization error and rethrow other errors with a retry
 * action attached, and a successful write shows a toast and routes back.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import java.time.LocalDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.data.exception.NoReturnReasonsException
import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceData
import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceInteractor
import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.domain.acceptance.RSLState
import ru.x5.mrm.acceptance.domain.acceptance.RSLState.ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED
import ru.x5.mrm.acceptance.domain.acceptance.RSLState.ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE
import ru.x5.mrm.acceptance.domain.acceptance.RSLState.ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT
import ru.x5.mrm.acceptance.domain.acceptance.RSLState.ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW
import ru.x5.mrm.acceptance.domain.acceptance.RslData
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.parseFloatWithComma
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter

/**
 * Keeps the editable screen data in private fields rather than reading it back from the UI state.
 * Every handler reads those fields and asks the state manager for a fresh state, so the fields are
 * what a save uses.
 */
class AcceptanceViewModel :
    BaseScreenViewModel<AcceptanceUIEvent, AcceptanceUIState, AcceptanceRouteEvent, AcceptanceStateManager>(
        "ACCEPTANCE"
    ) {

    /**
     * Resolved from the view model's scope through property delegation. All item loading, RSL
     * status queries and position writes go through it.
     */
    private val interactor: AcceptanceInteractor by scope.inject()
    /**
     * Latest item from the subscription started in handleInitEvent. It is null until the first
     * emission, and every edit, adopt and save handler returns early while it is null.
     */
    private var data: AcceptanceData? = null
    /**
     * Date the user works with. Each item emission resets it to the item's date and date edits
     * replace it. isDataChanged compares it with data's date to decide whether it counts as a
     * change.
     */
    private var expirationDateTime: LocalDateTime? = null

    /**
     * Raw text of the quantity field. Empty means no new quantity, so handleSaveEvent keeps the
     * corrected quantity. Any non-empty text, even "0", counts as a change.
     */
    private var additionalQuantity = ""
    /**
     * Raw text of the return quantity. Both "0" and empty mean no return, so handleSaveEvent
     * passes null. It is filled from the item only while it still equals DEFAULT_QUANTITY.
     */
    private var returnQuantity = "0"
    /**
     * Retry of the last step that failed with a GK authorization error. Each such error replaces
     * it, and nothing clears it after it runs, so a further GkAuthSuccess event repeats the same
     * step.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Fetched from the same view model scope as the interactor.
     */
    override fun initStateManager(): AcceptanceStateManager = scope.get()

    /**
     * Maps each UI event to one handler. OnSaveClick and OnCorrectionClick both save with the
     * entered quantity replacing the corrected one; only OnSumClick adds the two.
     */
    override fun handleUIEvent(event: AcceptanceUIEvent) {
        when (event) {
            is AcceptanceUIEvent.Init -> handleInitEvent(event)
            // Fills the quantity field from the packing list or target quantity without saving
            // anything.
            AcceptanceUIEvent.OnAdoptClick -> handleAdoptClick()
            // Runs the stored retry after the user has logged in again.
            AcceptanceUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            // Leaves at once or asks first, depending on isDataChanged.
            AcceptanceUIEvent.Back -> handleBackEvent()
            is AcceptanceUIEvent.ReturnQuantity -> handleReturnCountEvent(event)
            AcceptanceUIEvent.OnSaveClick -> handleSaveEvent(false)
            is AcceptanceUIEvent.OnDateEditedEvent -> handleOnEditDateEvent(event)
            is AcceptanceUIEvent.OnChangeCount -> handleOnChangeCount(event)
            AcceptanceUIEvent.OnCorrectionClick -> handleOnCorrectionClick()
            AcceptanceUIEvent.OnSumClick -> handleOnSumClick()
        }
    }

    /**
     * Stores the typed quantity exactly as typed and refreshes only the footer. Parsing happens
     * later in handleSaveEvent, so text that does not parse is kept until a save.
     */
    private fun handleOnChangeCount(event: AcceptanceUIEvent.OnChangeCount) {
        val data = data ?: return
        additionalQuantity = event.value
        // updateFooterData receives the quantity text and the date but not the return quantity
        // text. The return text affects the footer only through the isDataChanged flag.
        val newState = stateManager.updateFooterData(
            data,
            additionalQuantity,
            expirationDateTime,
            isDataChanged(),
        )
        postUiState(newState)
    }

    private fun handleOnCorrectionClick() {
        handleSaveEvent(false)
    }

    private fun handleOnSumClick() {
        handleSaveEvent(true)
    }

    private fun handleGkAuthSuccess() {
        // Does nothing when no authorization error has stored a retry.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleOnEditDateEvent(event: AcceptanceUIEvent.OnDateEditedEvent) {
        val data = data ?: return

        // A null date from the event clears the date. Otherwise the new value is applied to the
        // current date with LocalDateTime.with, or taken directly when no date is set yet.
        expirationDateTime = event.date?.let { newDate ->
            expirationDateTime?.with(newDate) ?: newDate
        }

        // A changed date can flip isDataChanged, which the footer state receives.
        val newState = stateManager.updateFooterData(
            data,
            additionalQuantity,
            expirationDateTime,
            isDataChanged(),
        )
        postUiState(newState)
    }

    /**
     * Builds the values to save from the text fields and hands them to save. isSumQuantities
     * selects whether the entered quantity is added to the already corrected quantity or replaces
     * it.
     */
    private fun handleSaveEvent(isSumQuantities: Boolean) {
        val data = data ?: return

        // Checks the edited date. While it is missing for an EDIT_TIME item, a dialog is
        // shown and nothing is saved.
        if (data.affordances.contains(Affordance.EDIT_TIME)
            && expirationDateTime == null
        ) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.emptyTimeUltraFresh,
                )
            )
            return
        }
        // A missing corrected quantity counts as 0. With an empty field the saved quantity is then
        // 0, and when summing the result equals the entered value.
        var correctedQuantity = data.correctedQuantity ?: 0F
        val itemId = data.itemId
        val arrivalId = data.id
        // This local value shadows the field of the same name. It is null unless the text is
        // neither "0" nor empty, so no return quantity is passed on when the user did not enter
        // one.
        val returnQuantity: Float? = if (isReturnQuantityChanged()) {
            returnQuantity.parseFloatWithComma()
        } else null
        // Example with correctedQuantity 5: the text "3" gives 8 when summing and 3 when
        // correcting, and empty text gives 5 in both modes.
        val quantity: Float = if (isAdditionalQuantityChanged()) {
            if (isSumQuantities) {
                additionalQuantity.parseFloatWithComma() + correctedQuantity
            } else {
                additionalQuantity.parseFloatWithComma()
            }
        } else correctedQuantity

        // Beyond the EDIT_TIME rule the date is not checked here. A null date is allowed for other
        // items and leads to the no-date RSL branches.
        save(
            arrivalId = arrivalId,
            itemId = itemId,
            quantity = quantity,
            returnQuantity = returnQuantity,
            expirationDateTime = expirationDateTime
        )
    }

    /**
     * Runs the save in a coroutine with GK error handling and the loading indicator. The
     * NECESSARY_TO_CALCULATE_RSL affordance selects the multi-question RSL flow; without it a
     * single RSL status check decides.
     */
    private fun save(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?
    ) {
        // Returns without any effect if the item has not been loaded.
        val data = data ?: return

        // launchWithGKError takes the block plus handlers for a GK authorization error and for any
        // other error. Each handler rebuilds the call from the same captured arguments, not from
        // fields edited since.
        launchWithGKError(
            block = {
                postLoadingState(true)
                try {
                    if (data.affordances.contains(Affordance.NECESSARY_TO_CALCULATE_RSL)) {
                        saveWithRSL(
                            arrivalId = arrivalId,
                            itemId = itemId,
                            quantity = quantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime,
                        )
                    } else {
                        saveWithoutRSL(
                            arrivalId = arrivalId,
                            itemId = itemId,
                            quantity = quantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime,
                        )
                    }
                } finally {
                    // The finally block hides the loader even when a dialog is posted or an error
                    // escapes. Dialog callbacks run later in their own coroutines, after this
                    // block has already finished.
                    postLoadingState(false)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    save(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        quantity = quantity,
                        returnQuantity = returnQuantity,
                        expirationDateTime = expirationDateTime
                    )
                }
            },
            onError = {
                when {
                    // NoReturnReasonsException is wrapped in an AppCustomException with the
                    // screen's no-reasons text, after the loader is hidden. This branch and the
                    // 422 branch yield an exception instead of throwing, so no retry action is
                    // attached to them.
                    it is NoReturnReasonsException -> {
                        postLoadingState(false)
                        AppCustomException(stateManager.noReturnReasons, it)
                    }

                    // An HTTP 422 carries a server message, which is shown as is in a dialog, or
                    // as empty text if it is null. updatePositionSuspend handles its own 422, so
                    // here this catches mainly a 422 from getRSLStatus.
                    it is GkHttpException && it.responseCode == 422 -> {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = it.errorMessage ?: ""
                            )
                        )
                        postLoadingState(false)
                        it
                    }

                    else -> throw it.addAction {
                        // Any other error is rethrown with an action that repeats the same save
                        // with the same captured values.
                        save(
                            arrivalId = arrivalId,
                            itemId = itemId,
                            quantity = quantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime
                        )
                    }
                }
            }
        )
    }

    /**
     * Writes the position in a new coroutine. Dialog button callbacks are plain lambdas, so they
     * need this non-suspend entry point. Retry and error mapping match save, with each retry
     * repeating updatePosition with identical arguments.
     */
    private fun updatePosition(
        arrivalId: Long,
        itemId: String,
        quantity: Float?,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        rslData: RslData? = null,
    ) {
        launchWithGKError(
            block = {
                postLoadingState(true)
                try {
                    updatePositionSuspend(
                        arrivalId,
                        itemId,
                        quantity,
                        returnQuantity,
                        expirationDateTime,
                        rslData,
                    )
                } finally {
                    postLoadingState(false)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    updatePosition(
                        arrivalId,
                        itemId,
                        quantity,
                        returnQuantity,
                        expirationDateTime,
                        rslData,
                    )
                }
            },
            onError = {
                when {
                    // Same error mapping as in save; only the retry target differs.
                    it is NoReturnReasonsException -> {
                        postLoadingState(false)
                        AppCustomException(stateManager.noReturnReasons, it)
                    }

                    it is GkHttpException && it.responseCode == 422 -> {
                        postUiMessage(UiMessage.SimpleDialog(message = it.errorMessage ?: ""))
                        postLoadingState(false)
                        it
                    }

                    else -> throw it.addAction {
                        updatePosition(
                            arrivalId,
                            itemId,
                            quantity,
                            returnQuantity,
                            expirationDateTime,
                            rslData,
                        )
                    }
                }
            }
        )
    }

    /**
     * Sends the quantity, return quantity, date and optional RSL data to the interactor, then
     * shows the saved toast and routes back. It runs inside the caller's coroutine, so the
     * caller's loader and error handlers cover the write.
     */
    private suspend fun updatePositionSuspend(
        arrivalId: Long,
        itemId: String,
        quantity: Float?,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        rslData: RslData? = null,
    ) {
        // Without a loaded item nothing is written and no route event is posted.
        val data = data ?: return
        try {
            // The item's GET_RETURN_REASONS affordance is passed on as
            // needAdditionalQuestionByGkRsl.
            val needAdditionalQuestionByGkRsl =
                data.affordances.contains(Affordance.GET_RETURN_REASONS)
            interactor.updatePositionQuantity(
                arrivalId,
                itemId,
                quantity,
                needAdditionalQuestionByGkRsl,
                returnQuantity,
                expirationDateTime,
                rslData,
            )
            // Reached only when the write returns normally. The toast and the Back route together
            // close the screen.
            postUiMessage(UiMessage.Toast(stateManager.positionSaved))
            postRouteEvent(AcceptanceRouteEvent.Back)
        } catch (t: Throwable) {
            // A 422 is handled here, so the user sees the server message and stays on the screen.
            // Every other error goes on to the caller's onError.
            if (t is GkHttpException && t.responseCode == 422) {
                postUiMessage(UiMessage.SimpleDialog(message = t.errorMessage ?: ""))
                postLoadingState(false)
            } else {
                throw t
            }
        }
    }

    /**
     * Used when the item needs no RSL calculation: one status check for the entered quantity and
     * date decides. Two question states ask for confirmation, and any other state writes the
     * position at once.
     */
    private suspend fun saveWithoutRSL(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
    ) {
        val rslStatus = interactor.getRSLStatus(arrivalId, itemId, quantity, expirationDateTime)
        when (rslStatus.calculationState) {
            // Confirming writes quantity 0 instead of the entered one. Declining has no callback,
            // so nothing is saved.
            ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            updatePosition(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = 0f,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                            )
                        }
                    )
                )
            }

            // Confirming keeps the entered quantity even though the status reported a low RSL.
            ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            updatePosition(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = quantity,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                            )
                        }
                    )
                )
            }

            else -> {
                // Called directly inside save's coroutine, so the loader and save's error handling
                // cover it. No RSL data is sent on this path.
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    itemId = itemId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = null,
                )
            }
        }
    }

    // Picks the RSL flow by whether the quantity is zero and whether an expiration date is set.
    private suspend fun saveWithRSL(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
    ) {
        // The four branches cover every combination, so exactly one runs. Quantity is compared
        // with 0f exactly, so 0.001 counts as a nonzero quantity.
        when {
            quantity == 0f && expirationDateTime != null -> {
                handleRSLQuantityNullAndDateNotNull(
                    arrivalId, itemId, returnQuantity, expirationDateTime
                )
            }

            quantity == 0f && expirationDateTime == null -> {
                // Unlike the other branches this call is not suspend. It hands its work to
                // launchWithError, so save's loader and error handlers do not cover it.
                handleRSLQuantityNullAndDateNull(arrivalId, itemId, returnQuantity)
            }

            quantity != 0f && expirationDateTime != null -> {
                handleRSLQuantityNotNullAndDateNotNull(
                    arrivalId,
                    itemId,
                    quantity,
                    returnQuantity,
                    expirationDateTime,
                )
            }

            quantity != 0f && expirationDateTime == null -> {
                handleRSLQuantityNotNullAndDateNull(arrivalId, itemId, quantity, returnQuantity)
            }
        }
    }

    /**
     * Nonzero quantity without a date. The status is queried without a date, and only DONE and
     * ERROR_OCCURRED lead anywhere; question states end the flow without a message.
     */
    private suspend fun handleRSLQuantityNotNullAndDateNull(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
    ) {
        val rslStatus = interactor.getRSLStatus(arrivalId, itemId, quantity, null)
        when (rslStatus.calculationState) {
            RSLState.DONE -> {
                // Saves the entered quantity together with the status's RSL data, not a
                // recalculated quantity as the dated branch does.
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    itemId = itemId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = null,
                    rslData = rslStatus.rslData,
                )
            }

            RSLState.ERROR_OCCURRED -> {
                // A null message becomes empty dialog text.
                postUiMessage(UiMessage.SimpleDialog(message = rslStatus.message ?: ""))
            }

            else -> Unit
        }
    }

    /**
     * Nonzero quantity with a date, the main RSL dialog chain. A positive answer to a question
     * re-queries through handleConfirmedProductAcceptance with that answer set, and DONE saves
     * directly.
     */
    private suspend fun handleRSLQuantityNotNullAndDateNotNull(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime,
    ) {
        val rslStatus = interactor.getRSLStatus(arrivalId, itemId, quantity, expirationDateTime)
        when (rslStatus.calculationState) {
            // Confirming the prohibition is sent back as a flag for another status round, rather
            // than saving 0 at once as saveWithoutRSL does.
            ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            handleConfirmedProductAcceptance(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = quantity,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                                hasUserConfirmedProductAcceptanceWillBeProhibited = true,
                            )
                        }
                    )
                )
            }

            // The positive button uses the save text here, not yes, and confirming re-queries with
            // hasUserConfirmedRslIsLessAllowedValue set.
            ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.save,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            handleConfirmedProductAcceptance(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = quantity,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                                hasUserConfirmedRslIsLessAllowedValue = true,
                            )
                        }
                    )
                )
            }

            // Saves newCorrectedQuantity from the status, which can differ from what the user
            // entered, together with the RSL data.
            RSLState.DONE -> {
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    itemId = itemId,
                    quantity = rslStatus.newCorrectedQuantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = rslStatus.rslData,
                )
            }

            // An RSL error still offers to save. OK writes quantity 0 with the status's RSL data
            // in a new coroutine, and no closes the dialog without saving.
            RSLState.ERROR_OCCURRED -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.ok,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            updatePosition(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = 0f,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                                rslData = rslStatus.rslData,
                            )
                        }
                    )
                )
            }

            // Both buttons send an answer, true or false, so the negative button is a real answer
            // rather than a cancel.
            ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.save,
                        negativeButtonText = stateManager.no,
                        negativeButtonCallback = {
                            handleConfirmedProductAcceptance(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = quantity,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                                doesLowRslPercentWantToAcceptPosition = false
                            )
                        },
                        positiveButtonCallback = {
                            handleConfirmedProductAcceptance(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = quantity,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                                doesLowRslPercentWantToAcceptPosition = true
                            )
                        }
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Re-queries the RSL status with the user's answer to the last dialog. Callers set only the
     * flag for the dialog just answered and leave the others null, so earlier answers are not
     * resent. The loading state is shown while it runs. States not listed below, including ERROR_OCCURRED,
     * end the flow without a message.
     */
    private fun handleConfirmedProductAcceptance(
        arrivalId: Long,
        itemId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
        hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
        doesLowRslPercentWantToAcceptPosition: Boolean? = null,
    ) {
        // Runs in a new coroutine because it is called from dialog callbacks. The block is wrapped
        // in withLoading rather than in a pair of postLoadingState calls.
        launchWithGKError(
            block = { withLoading {
                // The three flags follow the named arguments by position, so their order must
                // match the order of getRSLStatus's parameters.
                val rslStatus = interactor.getRSLStatus(
                    arrivalId = arrivalId,
                    positionId = itemId,
                    quantity = quantity,
                    expirationDateTime = expirationDateTime,
                    hasUserConfirmedProductAcceptanceWillBeProhibited,
                    hasUserConfirmedRslIsLessAllowedValue,
                    doesLowRslPercentWantToAcceptPosition,
                )
                when (rslStatus.calculationState) {
                    // A repeated prohibition question is not sent back as a flag again. Confirming
                    // now writes quantity 0 with this round's RSL data.
                    ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.yes,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    updatePosition(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = 0f,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        rslData = rslStatus.rslData,
                                    )
                                }
                            )
                        )
                    }

                    // The next round sends only the RSL-is-low flag and drops any prohibition
                    // answer from the earlier round.
                    ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.save,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    handleConfirmedProductAcceptance(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = quantity,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        hasUserConfirmedRslIsLessAllowedValue = true,
                                    )
                                }
                            )
                        )
                    }

                    // Same as the first round: saves newCorrectedQuantity with this round's RSL
                    // data.
                    RSLState.DONE -> {
                        updatePositionSuspend(
                            arrivalId = arrivalId,
                            itemId = itemId,
                            quantity = rslStatus.newCorrectedQuantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime,
                            rslData = rslStatus.rslData,
                        )
                    }

                    // Both buttons re-query, with true for the positive answer and false for the
                    // negative one.
                    ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.save,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    handleConfirmedProductAcceptance(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = quantity,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        doesLowRslPercentWantToAcceptPosition = true
                                    )
                                },
                                negativeButtonCallback = {
                                    handleConfirmedProductAcceptance(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = quantity,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        doesLowRslPercentWantToAcceptPosition = false
                                    )
                                }
                            )
                        )
                    }

                    else -> Unit
                }
            } },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleConfirmedProductAcceptance(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        quantity = quantity,
                        returnQuantity = returnQuantity,
                        expirationDateTime = expirationDateTime,
                        hasUserConfirmedProductAcceptanceWillBeProhibited,
                        hasUserConfirmedRslIsLessAllowedValue,
                        doesLowRslPercentWantToAcceptPosition,
                    )
                }
                postRouteEvent(AcceptanceRouteEvent.Login)
            },
            onError = {
                throw it.addAction {
                    // Other errors, including 422, get no dialog of their own here. They are
                    // rethrown with a retry of this round using the same flags.
                    handleConfirmedProductAcceptance(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        quantity = quantity,
                        returnQuantity = returnQuantity,
                        expirationDateTime = expirationDateTime,
                        hasUserConfirmedProductAcceptanceWillBeProhibited,
                        hasUserConfirmedRslIsLessAllowedValue,
                        doesLowRslPercentWantToAcceptPosition,
                    )
                }
            }
        )
    }

    /**
     * Zero quantity without a date. launchWithError has no GK authorization handler here, and no
     * loader is shown. Only the zero-quantity question leads further; any other status ends here
     * with nothing saved.
     */
    private fun handleRSLQuantityNullAndDateNull(
        arrivalId: Long,
        itemId: String,
        returnQuantity: Float?,
    ) {
        launchWithError(
            block = {
                val rslStatus = interactor.getRSLStatus(arrivalId, itemId, 0f, null)
                when (rslStatus.calculationState) {
                    ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
                        // Either answer is sent back through confirmZeroQuantityNotAccepted, and
                        // the date stays null.
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.save,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    confirmZeroQuantityNotAccepted(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = null,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = true,
                                    )
                                },
                                negativeButtonCallback = {
                                    confirmZeroQuantityNotAccepted(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = null,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = false,
                                    )
                                },
                            )
                        )
                    }
                    else -> Unit
                }
            },
            onError = {
                throw it.addAction {
                    // The retry repeats the first status check, since no answer has been given at
                    // this point.
                    handleRSLQuantityNullAndDateNull(arrivalId, itemId, returnQuantity)
                }
            }
        )
    }

    /**
     * Zero quantity with a date, still inside save's coroutine. Two question states confirm
     * writing 0 directly, and the zero-quantity question starts another round.
     */
    private suspend fun handleRSLQuantityNullAndDateNotNull(
        arrivalId: Long,
        itemId: String,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime,
    ) {
        val rslStatus = interactor.getRSLStatus(arrivalId, itemId, 0f, expirationDateTime)
        when (rslStatus.calculationState) {
            // Confirming writes quantity 0 without RSL data; the entered quantity is already 0.
            ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            updatePosition(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = 0f,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                            )
                        }
                    )
                )
            }

            // Both buttons differ from the prohibition case only in the message; confirming again
            // writes 0 without RSL data.
            ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            updatePosition(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                quantity = 0f,
                                returnQuantity = returnQuantity,
                                expirationDateTime = expirationDateTime,
                            )
                        }
                    )
                )
            }

            // Either answer is sent as isZeroQuantityNotAcceptedBecauseRslIsLow with the date
            // kept.
            ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = rslStatus.message,
                        positiveButtonText = stateManager.yes,
                        negativeButtonText = stateManager.no,
                        positiveButtonCallback = {
                            confirmZeroQuantityNotAcceptedWithDate(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                expirationDateTime = expirationDateTime,
                                returnQuantity = returnQuantity,
                                isZeroQuantityNotAcceptedBecauseRslIsLow = true,
                            )
                        },
                        negativeButtonCallback = {
                            confirmZeroQuantityNotAcceptedWithDate(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                expirationDateTime = expirationDateTime,
                                returnQuantity = returnQuantity,
                                isZeroQuantityNotAcceptedBecauseRslIsLow = false,
                            )
                        },
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Sends the answer to the zero-quantity question with the date and every other flag null. It
     * can repeat: if the status asks the same question again, the dialog offers it again. No
     * loader is shown on this path.
     */
    private fun confirmZeroQuantityNotAcceptedWithDate(
        arrivalId: Long,
        itemId: String,
        expirationDateTime: LocalDateTime,
        returnQuantity: Float?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    ) {
        launchWithGKError(
            block = {
                val rslStatus = interactor.getRSLStatus(
                    arrivalId = arrivalId,
                    positionId = itemId,
                    quantity = 0f,
                    expirationDateTime = expirationDateTime,
                    hasUserConfirmedProductAcceptanceWillBeProhibited = null,
                    hasUserConfirmedRslIsLessAllowedValue = null,
                    doesLowRslPercentWantToAcceptPosition = null,
                    isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                )
                when (rslStatus.calculationState) {
                    // Confirming writes 0 with this round's RSL data.
                    ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.yes,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    updatePosition(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = 0f,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        rslData = rslStatus.rslData,
                                    )
                                }
                            )
                        )
                    }

                    // DONE writes 0 at once through updatePosition, which starts a separate
                    // coroutine even though this block already runs in one.
                    RSLState.DONE -> {
                        updatePosition(
                            arrivalId = arrivalId,
                            rslData = rslStatus.rslData,
                            itemId = itemId,
                            quantity = 0f,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime,
                        )
                    }

                    // The same question again starts one more round with the new answer.
                    ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.yes,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    confirmZeroQuantityNotAcceptedWithDate(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = expirationDateTime,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = true,
                                    )
                                },
                                negativeButtonCallback = {
                                    confirmZeroQuantityNotAcceptedWithDate(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = expirationDateTime,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = false,
                                    )
                                },
                            )
                        )
                    }

                    // A null message shows nothing here; confirmZeroQuantityNotAccepted instead
                    // shows a dialog with empty text.
                    RSLState.ERROR_OCCURRED -> if (rslStatus.message != null) {
                        postUiMessage(UiMessage.SimpleDialog(message = rslStatus.message))
                    }

                    else -> Unit
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    confirmZeroQuantityNotAcceptedWithDate(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        expirationDateTime = expirationDateTime,
                        returnQuantity = returnQuantity,
                        isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                    )
                }
                postRouteEvent(AcceptanceRouteEvent.Login)
            },
            onError = {
                throw it.addAction {
                    // The retry resends the same answer with the same date.
                    confirmZeroQuantityNotAcceptedWithDate(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        expirationDateTime = expirationDateTime,
                        returnQuantity = returnQuantity,
                        isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                    )
                }
            }
        )
    }

    /**
     * Same flow as confirmZeroQuantityNotAcceptedWithDate, but the date may be null. The only
     * caller shown passes null and sets quantity 0 in every status query.
     */
    private fun confirmZeroQuantityNotAccepted(
        arrivalId: Long,
        itemId: String,
        expirationDateTime: LocalDateTime?,
        returnQuantity: Float?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    ) {
        launchWithGKError(
            block = {
                val rslStatus = interactor.getRSLStatus(
                    arrivalId = arrivalId,
                    positionId = itemId,
                    quantity = 0f,
                    expirationDateTime = expirationDateTime,
                    hasUserConfirmedProductAcceptanceWillBeProhibited = null,
                    hasUserConfirmedRslIsLessAllowedValue = null,
                    doesLowRslPercentWantToAcceptPosition = null,
                    isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                )
                when (rslStatus.calculationState) {
                    // Confirming writes 0 with this round's RSL data and the possibly null date.
                    ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.yes,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    updatePosition(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        quantity = 0f,
                                        returnQuantity = returnQuantity,
                                        expirationDateTime = expirationDateTime,
                                        rslData = rslStatus.rslData,
                                    )
                                }
                            )
                        )
                    }

                    // DONE writes 0 with the RSL data in a new coroutine.
                    RSLState.DONE -> {
                        updatePosition(
                            arrivalId = arrivalId,
                            rslData = rslStatus.rslData,
                            itemId = itemId,
                            quantity = 0f,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime,
                        )
                    }

                    // The question can repeat, and each answer starts another round.
                    ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                message = rslStatus.message,
                                positiveButtonText = stateManager.yes,
                                negativeButtonText = stateManager.no,
                                positiveButtonCallback = {
                                    confirmZeroQuantityNotAccepted(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = expirationDateTime,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = true,
                                    )
                                },
                                negativeButtonCallback = {
                                    confirmZeroQuantityNotAccepted(
                                        arrivalId = arrivalId,
                                        itemId = itemId,
                                        expirationDateTime = expirationDateTime,
                                        returnQuantity = returnQuantity,
                                        isZeroQuantityNotAcceptedBecauseRslIsLow = false,
                                    )
                                },
                            )
                        )
                    }

                    // A null message still opens a dialog, with empty text.
                    RSLState.ERROR_OCCURRED -> postUiMessage(UiMessage.SimpleDialog(message = rslStatus.message ?: ""))

                    else -> Unit
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    confirmZeroQuantityNotAccepted(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        expirationDateTime = expirationDateTime,
                        returnQuantity = returnQuantity,
                        isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                    )
                }
                postRouteEvent(AcceptanceRouteEvent.Login)
            },
            onError = {
                throw it.addAction {
                    // The retry resends the same answer and date.
                    confirmZeroQuantityNotAccepted(
                        arrivalId = arrivalId,
                        itemId = itemId,
                        expirationDateTime = expirationDateTime,
                        returnQuantity = returnQuantity,
                        isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                    )
                }
            }
        )
    }

    /**
     * With no unsaved change it routes back at once. Otherwise it asks first, and only the
     * positive button leaves, discarding the edits.
     */
    private fun handleBackEvent() {
        if (!isDataChanged()) {
            postRouteEvent(AcceptanceRouteEvent.Back)
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitTitle,
                    message = stateManager.quitMessage,
                    positiveButtonText = stateManager.quitWithoutSave,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = {
                        postRouteEvent(AcceptanceRouteEvent.Back)
                    },
                    negativeButtonCallback = {},
                )
            )
        }
    }

    /**
     * Stores the return text exactly as typed; it is parsed only in handleSaveEvent.
     */
    private fun handleReturnCountEvent(event: AcceptanceUIEvent.ReturnQuantity) {
        val data = data ?: return
        returnQuantity = event.value
        // The footer refresh does not take the return text, but isDataChanged does, so typing "0"
        // or clearing the field can make the data count as unchanged again.
        val newState = stateManager.updateFooterData(
            data,
            additionalQuantity,
            expirationDateTime,
            isDataChanged(),
        )
        postUiState(newState)
    }

    /**
     * Subscribes to the item for as long as the coroutine launched here lives. Each emission
     * replaces data and rebuilds the full state, and each Init event starts another collector.
     */
    private fun handleInitEvent(event: AcceptanceUIEvent.Init) {
        launch {
            // flowOn moves the upstream item flow to the IO dispatcher, while collect runs in the
            // view model's coroutine context.
            interactor.subscribeOnItem(event.itemId)
                .flowOn(Dispatchers.IO)
                .collect { item ->
                    data = item
                    // Every emission from the item flow overwrites a locally edited date with the
                    // item's own date.
                    expirationDateTime = item.expirationDateTime
                    // The item's return quantity is taken only while the field still holds
                    // DEFAULT_QUANTITY, so a later emission does not overwrite what the user
                    // typed.
                    if (returnQuantity == DEFAULT_QUANTITY && item.returnQuantity != null) {
                        returnQuantity = item.returnQuantity.toString()
                    }
                    // Additional quantity is only refreshed when a net weight is present.
                    item.netWeight?.toFloat()?.let { netWeight ->
                        additionalQuantity = netWeight
                            .toString(if (item.unitOfMeasureCode == ProductUnit.KG) weightFormatter() else quantityFormatter())
                            ?: ""
                    }
                    // The whole state is built here (description, counts and footer), after all
                    // fields are assigned.
                    val newState = stateManager.updateData(
                        data = item,
                        additionalQuantity = additionalQuantity,
                        returnQuantity = returnQuantity,
                        expirationDateTime = expirationDateTime,
                        isDataChanged = isDataChanged(),
                    )
                    // The net weight prefills additionalQuantity with non-empty text, so
                    // isDataChanged is already true after such an emission and Back then asks
                    // before leaving.
                    postUiState(newState)
                }
        }
    }

    /**
     * Copies an expected quantity into the quantity field. packingListQuantity is used when
     * present and nonzero, otherwise targetQuantity; nothing happens if neither yields a value.
     */
    private fun handleAdoptClick() {
        val data = data ?: return
        var count = data.packingListQuantity
        // A packing list quantity of 0 is treated like a missing one.
        if (count == null || count == 0f) {
            count = data.targetQuantity
        }
        if (count == null) return
        val quantity = count
        // Kilograms keep the fraction and other units are rounded. Example: packingListQuantity 0
        // and targetQuantity 12.6 give "12.6" for KG and "13" otherwise.
        val newArrivalCount =
            if (data.unitOfMeasureCode == ProductUnit.KG) {
                quantity.toString()
            } else {
                // roundToInt rounds ties toward positive infinity, so 2.5 becomes "3".
                quantity.roundToInt().toString()
            }
        // The value replaces the field rather than adding to it, and is saved only on a later save
        // click.
        additionalQuantity = newArrivalCount
        val newState = stateManager.updateFooterData(
            data,
            additionalQuantity,
            expirationDateTime,
            isDataChanged(),
        )
        postUiState(newState)
    }

    /**
     * Any non-empty text counts, including "0" and text that will not parse.
     */
    private fun isAdditionalQuantityChanged() = additionalQuantity.isNotEmpty()

    /**
     * Only the exact text "0" and empty text count as unchanged; "0.0" counts as a change because
     * the check compares strings.
     */
    private fun isReturnQuantityChanged() =
        returnQuantity != "0" && returnQuantity.isNotEmpty()

    /**
     * The loaded item is the baseline for the date, and the two texts are compared with their
     * empty or "0" defaults. Example: if the item's date is noon and the user edits it to 13:00,
     * the data counts as changed; restoring noon makes it unchanged again if both texts are
     * unchanged.
     */
    private fun isDataChanged(): Boolean = isAdditionalQuantityChanged() ||
            isReturnQuantityChanged() ||
            !checkIsDateNotChanged(data?.expirationDateTime, expirationDateTime)

    // True when both dates are missing or both are set and equal.
    private fun checkIsDateNotChanged(oldDateTime: LocalDateTime?, newDateTime: LocalDateTime?) =
        oldDateTime?.let { itOld ->
            newDateTime?.isEqual(itOld)
        } ?: (oldDateTime == null && newDateTime == null)
}
