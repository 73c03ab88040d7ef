/*
 * Keeps one arrival position on screen and saves the user's changes to it. It merges the latest
 * position from a subscription with three local edits: the typed quantity text, the return
 * quantity text and the expiration date. From these it builds the description, count and footer
 * parts of the state. Intents enter through handleIntent; edits rebuild only the footer, while
 * each emission rebuilds the whole state. Saving parses the local values and asks
 * GetRslStatusUseCase for a status; by the returned state it either saves at once, opens a
 * confirmation dialog, or asks again with the user's answer. Every saving path ends in
 * updatePositionSuspend, which posts a message and routes back.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__empty_time_ultrafresh
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__position_saved
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__save
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceCountViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceDescriptionData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceFooterViewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.GetRslStatusUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.SubscribeOnPositionWithArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.UpdatePositionQuantityUseCase
import kotlin.math.roundToInt

/**
 * Screen component built on DefaultScreenMviComponent, starting from an empty State(); onRoute is
 * handed to the base class with it. positionIdInit is used once, for the Init intent sent on the
 * first start.
 */
class DefaultAcceptanceComponent(
    componentContext: ComponentContext,
    positionIdInit: String,
    onRoute: (AcceptanceComponent.Route) -> Unit,
) :
    DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, State(), onRoute),
    AcceptanceComponent {

    /**
     * Latest position from the subscription. It stays null until the first emission, and every
     * edit and save handler returns early while it is null.
     */
    private var data: AcceptanceData? = null
    /**
     * Expiration date as edited on this screen. It starts from the position's date and is kept
     * over later emissions once it differs from them. Null means no date is set, which blocks
     * saving when the position has the EDIT_TIME affordance.
     */
    private var expirationDateTime: LocalDateTime? = null

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    /**
     * The use cases are resolved from scope rather than the global container; like the telemetry
     * recorder, each is resolved by Koin on first access.
     */
    private val subscribeOnPositionWithArrivalUseCase: SubscribeOnPositionWithArrivalUseCase by scope.inject()
    private val getRslStatusUseCase: GetRslStatusUseCase by scope.inject()
    private val updatePositionQuantityUseCase: UpdatePositionQuantityUseCase by scope.inject()
    /**
     * Tagged with the class's simple name; orEmpty covers classes that have none, such as
     * anonymous ones.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Quantity text exactly as typed, not parsed until a save. An empty string means nothing was
     * entered; any non-empty text counts as a change.
     */
    private var additionalQuantity = ""
    /**
     * Return quantity text. Only the exact text "0" and the empty string count as unchanged, and
     * then no return quantity is sent.
     */
    private var returnQuantity = "0"

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // isOneTime makes the Init intent go out on the first start only, so returning to the
        // screen does not open a second subscription.
        doOnStart(isOneTime = true) {
            handleIntent(Intent.Init(positionIdInit))
        }
    }

    /**
     * Dispatches each intent to its handler. Save and correction both replace the accepted
     * quantity with the typed one, while the sum intent adds the typed value to the already
     * corrected quantity.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> handleBackEvent()
            is Intent.Init -> handleInitEvent(intent)
            // Adopt only fills the quantity field; nothing is saved until a save intent follows.
            Intent.OnAdoptClick -> handleAdoptClick()
            Intent.OnCorrectionClick -> handleOnCorrectionClick()
            Intent.OnSaveClick -> handleSaveEvent(isSumQuantities = false)
            is Intent.OnChangeCount -> handleOnChangeCount(intent)
            is Intent.OnDateEditedEvent -> handleOnEditDateEvent(intent)
            Intent.OnSumClick -> handleOnSumClick()
            is Intent.ReturnQuantity -> handleReturnCountEvent(intent)
        }
    }

    /**
     * Collects the position for as long as the launched coroutine lives and merges each emission
     * with the local edits before rebuilding the full state.
     */
    private fun handleInitEvent(event: Intent.Init) {
        launch {
            // flowOn moves only the upstream work to Dispatchers.IO; collection and the field
            // updates stay in the context of launch.
            subscribeOnPositionWithArrivalUseCase(event.itemId)
                .flowOn(Dispatchers.IO)
                .collect {
                    // Computed before data is replaced, so the local date is compared with the
                    // previous emission's date. Example: on the first emission data and
                    // expirationDateTime are both null, so the dates match and the emission's date
                    // is taken; once the user picks another date they differ and the picked date
                    // is kept.
                    val isDateEdited = !checkIsDateNotChanged(data?.expirationDateTime, expirationDateTime)
                    data = it
                    if (!isDateEdited) expirationDateTime = it.expirationDateTime
                    // The stored return quantity is taken only while the local one is still "0",
                    // so a typed value survives later emissions.
                    if (returnQuantity == "0" && it.returnQuantity != null) {
                        returnQuantity = it.returnQuantity.toString()
                    }
                    // A stored net weight fills the quantity field, formatted for the unit.
                    it.netWeight?.let { netWeight ->
                        additionalQuantity = netWeight.format(
                            if (it.unitOfMeasureCode == ProductUnit.KG) weightFormatter() else quantityFormatter()
                        )
                    }
                    // When present, a net weight has already replaced the typed quantity at this
                    // point. isDataChanged reads the fields as just updated above.
                    updateData(
                        data = it,
                        additionalQuantity = additionalQuantity,
                        expirationDateTime = expirationDateTime,
                        returnQuantity = returnQuantity,
                        isDataChanged = isDataChanged(),
                    )
                }
        }
    }

    /**
     * Stores the raw text without parsing. Text that cannot be parsed only matters at save time,
     * where it stops the save without a message. Only the footer is rebuilt.
     */
    private fun handleOnChangeCount(event: Intent.OnChangeCount) {
        val data = this.data ?: return
        additionalQuantity = event.value
        updateFooterData(
            data = data,
            additionalQuantity = additionalQuantity,
            expirationDateTime = expirationDateTime,
            isDataChanged = isDataChanged(),
        )
    }

    /**
     * Replaces the local date, null included; later emissions keep it as long as it differs from
     * the position's date.
     */
    private fun handleOnEditDateEvent(event: Intent.OnDateEditedEvent) {
        val data = this.data ?: return
        expirationDateTime = event.date
        updateFooterData(
            data = data,
            additionalQuantity = additionalQuantity,
            expirationDateTime = expirationDateTime,
            isDataChanged = isDataChanged(),
        )
    }

    /**
     * The text is stored as typed and only the footer is rebuilt, so the count view keeps the
     * return quantity from the last emission.
     */
    private fun handleReturnCountEvent(event: Intent.ReturnQuantity) {
        val data = this.data ?: return
        returnQuantity = event.value
        updateFooterData(
            data = data,
            additionalQuantity = additionalQuantity,
            expirationDateTime = expirationDateTime,
            isDataChanged = isDataChanged(),
        )
    }

    private fun handleBackEvent() {
        route(Route.BackClick)
    }

    /**
     * Fills the quantity field with the expected amount. Example: a packing list quantity of 0
     * with a target of 12.6 in pieces gives "13"; a packing list quantity of 2.5 in KG gives
     * "2.5".
     */
    private fun handleAdoptClick() {
        val data = this.data ?: return

        val quantity = when {
            // A null or zero packing list quantity falls through to the target quantity. If the
            // target is null too, the click does nothing.
            data.packingListQuantity != null && data.packingListQuantity != 0f -> data.packingListQuantity
            else -> data.targetQuantity
        } ?: return

        additionalQuantity = if (data.unitOfMeasureCode == ProductUnit.KG)
            quantity.toString()
        else
            quantity.roundToInt().toString()

        updateFooterData(
            data = data,
            additionalQuantity = additionalQuantity,
            expirationDateTime = expirationDateTime,
            isDataChanged = isDataChanged(),
        )
    }

    /**
     * Correction saves exactly like the save intent, replacing the accepted quantity.
     */
    private fun handleOnCorrectionClick() {
        handleSaveEvent(isSumQuantities = false)
    }

    /**
     * Validates and parses the local fields, then hands plain values to save. An unparsable
     * quantity or return quantity ends the call silently, because getOrNull yields null and the
     * elvis returns.
     */
    private fun handleSaveEvent(isSumQuantities: Boolean) {
        val data: AcceptanceData = this.data ?: return
        // Saving is refused while the position allows editing the time but no expiration date is
        // set. Nothing is sent to the use cases in that case.
        if (data.affordances.contains(Affordance.EDIT_TIME) && expirationDateTime == null) {
            // The snackbar is posted from a separate coroutine because getString from compose
            // resources is a suspend function and this handler is not.
            launch {
                postMessage(
                    SnackbarMessage(
                        getString(Res.string.features_acceptance__empty_time_ultrafresh)
                    )
                )
            }
            return
        }
        val previousQuantity = data.correctedQuantity ?: 0f
        // With text entered, the parsed value replaces the corrected quantity or, for a sum, is
        // added to it: a corrected 5 with "2,5" gives 2.5, or 7.5 as a sum. With no text the
        // corrected quantity is sent again, or 0 when there is none.
        val updatedQuantity = if (isAdditionalQuantityChanged()) {
            val additionalQuantityValue = runCatching { additionalQuantity.parseFloatWithComma() }.getOrNull() ?: return
            if (isSumQuantities) additionalQuantityValue + previousQuantity else additionalQuantityValue
        } else {
            previousQuantity
        }
        // A return quantity is sent only when its text is neither "0" nor empty; otherwise null is
        // passed. Example: "0" gives null, while "0,0" parses to 0.0 and is sent.
        val updatedReturnQuantity = if (isReturnQuantityChanged()) {
            runCatching { returnQuantity.parseFloatWithComma() }.getOrNull() ?: return
        } else {
            null
        }
        save(
            arrivalId = data.id,
            positionId = data.itemId,
            quantity = updatedQuantity,
            returnQuantity = updatedReturnQuantity,
            expirationDateTime = expirationDateTime,
        )
    }

    /**
     * Sum saves the typed value added to the current corrected quantity.
     */
    private fun handleOnSumClick() {
        handleSaveEvent(isSumQuantities = true)
    }

    /**
     * Runs the save with loading shown and error handling. On failure a snackbar offers a retry
     * that calls save again with the same arguments, so edits made after the failure are not
     * included.
     */
    private fun save(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
    ) {
        // The position is needed here only for its affordances; if none is loaded, the save is
        // dropped.
        val data = data ?: return

        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                save(arrivalId, positionId, quantity, returnQuantity, expirationDateTime)
            },
        ) {
            // Only a position that asks for it goes through the RSL check.
            if (Affordance.NECESSARY_TO_CALCULATE_RSL in data.affordances) {
                saveWithRSL(arrivalId, positionId, quantity, returnQuantity, expirationDateTime)
            } else {
                saveWithoutRSL(arrivalId, positionId, quantity, returnQuantity, expirationDateTime)
            }
        }
    }

    /**
     * Picks one of four handlers by whether the quantity is zero and whether a date is set. The
     * order of branches matters: both zero-quantity cases must be tested before the date-only
     * case. Example: quantity 0 with a date takes the first branch; quantity 3 without a date
     * takes the else branch.
     */
    private suspend fun saveWithRSL(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
    ) {
        when {
            quantity == 0f && expirationDateTime != null -> {
                handleRSLQuantityNullAndDateNotNull(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                )
            }

            quantity == 0f && expirationDateTime == null -> {
                // This handler is not suspending. It starts its own coroutine with its own loading
                // and retry, so this branch returns without waiting for it.
                handleRSLQuantityNullAndDateNull(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    returnQuantity = returnQuantity,
                )
            }

            expirationDateTime != null -> {
                handleRSLQuantityNotNullAndDateNotNull(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                )
            }

            else -> {
                handleRSLQuantityNotNullAndDateNull(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                )
            }
        }
    }

    /**
     * Still asks GetRslStatusUseCase for a status, but only two question states open a dialog. Any
     * other returned state saves the typed quantity at once, without RSL data.
     */
    private suspend fun saveWithoutRSL(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
    ) {
        val data = getRslStatusUseCase(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = quantity,
            expirationDateTime = expirationDateTime
        )

        when (data.calculationState) {
            // Confirming saves the typed quantity unchanged through updatePosition. No negative
            // callback is passed, so declining triggers nothing from this code.
            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                updatePosition(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = quantity,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                )
                            },
                        )
                    )
                }
            }

            // Confirming here saves zero instead of the typed quantity.
            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                updatePosition(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = 0f,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                )
                            },
                        )
                    )
                }
            }

            else -> {
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                )
            }
        }
    }

    /**
     * Starts its own coroutine, showing loading and hiding it in finally, so dialog callbacks can
     * call it. Unlike the launchWithErrorLoading paths it offers no retry: failures are logged and
     * then handed to legacyHandleGkError.
     */
    private fun updatePosition(
        arrivalId: Long, positionId: String, quantity: Float?,
        returnQuantity: Float?, expirationDateTime: LocalDateTime?,
        rslData: RslData? = null,
    ) {
        launch {
            runCatching {
                try {
                    showLoading()
                    updatePositionSuspend(
                        arrivalId = arrivalId,
                        positionId = positionId,
                        quantity = quantity,
                        returnQuantity = returnQuantity,
                        expirationDateTime = expirationDateTime,
                        rslData = rslData,
                    )
                } finally {
                    hideLoading()
                }
            }.onFailure {
                // Every failure is logged through the global Logger with an empty message, not
                // through the tagged logger field.
                Logger.e("", it)
                // A CancellationException is rethrown, through ensureActive, only if this
                // coroutine itself has been cancelled; one raised while the job is still active is
                // not rethrown here.
                when (it) {
                    is CancellationException -> currentCoroutineContext().ensureActive()
                    else -> Unit
                }
            }.legacyHandleGkError { error ->
                // A rejected position opens a dialog, any other error is a snackbar.
                when (error) {
                    is LegacyHandledGkError.UnprocessableContent -> showErrorDialog(error.errorMessage.getOrDummy())
                    else -> postMessage(SnackbarMessage(error.errorMessage))
                }
            }
        }
    }

    /**
     * Shared end of every saving path: it calls the update use case, then posts the saved message
     * and routes back. If the use case throws, neither step happens, and the exception goes to
     * whichever caller wraps this call.
     */
    private suspend fun updatePositionSuspend(
        arrivalId: Long, positionId: String, quantity: Float?,
        returnQuantity: Float?, expirationDateTime: LocalDateTime?,
        rslData: RslData? = null,
    ) {
        val data = data ?: return
        // Whether the position offers return reasons is passed on to the use case as
        // returnReasonIdAvailable.
        val requestReason = data.affordances.contains(Affordance.GET_RETURN_REASONS)

        updatePositionQuantityUseCase(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = quantity,
            returnReasonIdAvailable = requestReason,
            returnQuantity = returnQuantity,
            expirationDateTime = expirationDateTime,
            rslData = rslData,
        )

        postMessage(SnackbarMessage(getString(Res.string.features_acceptance__position_saved)))
        // Apart from the back intent, this is the only place where the class routes away.
        route(Route.BackClick)
    }

    /**
     * Used when a non-zero quantity has no date. Only DONE saves, with the returned RSL data and
     * no date. ERROR_OCCURRED posts the returned message, and any other state ends with nothing
     * saved or shown.
     */
    private suspend fun handleRSLQuantityNotNullAndDateNull(
        arrivalId: Long, positionId: String, quantity: Float, returnQuantity: Float?,
    ) {
        val rsl = getRslStatusUseCase(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = quantity,
            expirationDateTime = null
        )

        when (rsl.calculationState) {
            RSLState.DONE -> {
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = quantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = null,
                    rslData = rsl.rslData
                )
            }

            RSLState.ERROR_OCCURRED -> {
                // The message is posted from a separately launched coroutine, so this call returns
                // before it is shown.
                launch {
                    postMessage(SnackbarMessage(rsl.message.orEmpty()))
                }
            }

            else -> Unit
        }
    }

    /**
     * Handles a non-zero quantity with a date. Each question state opens a dialog whose
     * confirmation either saves or asks the check again. DONE saves the quantity returned by the
     * check.
     */
    private suspend fun handleRSLQuantityNotNullAndDateNotNull(
        arrivalId: Long, positionId: String, quantity: Float, returnQuantity: Float?,
        expirationDateTime: LocalDateTime,
    ) {
        val data = getRslStatusUseCase(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = quantity,
            expirationDateTime = expirationDateTime
        )

        when (data.calculationState) {
            // Even on an error the user can confirm with OK, which saves zero quantity together
            // with the returned RSL data.
            RSLState.ERROR_OCCURRED -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__ok),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                updatePosition(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = 0f,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                    rslData = data.rslData,
                                )
                            },
                        )
                    )
                }
            }

            // Confirming asks the check again with doesLowRslPercentWantToAcceptPosition set; a
            // save follows only if that second answer is DONE.
            RSLState.ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__save),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                handleConfirmedProductAcceptance(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = quantity,
                                    expirationDateTime = expirationDateTime,
                                    returnQuantity = returnQuantity,
                                    doesLowRslPercentWantToAcceptPosition = true,

                                    )
                            },
                        )
                    )
                }
            }

            // Confirming re-checks with the prohibition flag set. The typed quantity is sent to
            // the check, but the saved amount is the check's own corrected quantity.
            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                handleConfirmedProductAcceptance(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = quantity,
                                    expirationDateTime = expirationDateTime,
                                    returnQuantity = returnQuantity,
                                    hasUserConfirmedProductAcceptanceWillBeProhibited = true,
                                )
                            },
                        )
                    )
                }
            }

            // The same re-check, this time with the flag for an RSL below the allowed value.
            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = data.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__save),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                handleConfirmedProductAcceptance(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = quantity,
                                    expirationDateTime = expirationDateTime,
                                    returnQuantity = returnQuantity,
                                    hasUserConfirmedRslIsLessAllowedValue = true,
                                )
                            },
                        )
                    )
                }
            }

            // The saved quantity is newCorrectedQuantity from the check, not the typed one. Any
            // state not listed ends with nothing saved.
            RSLState.DONE -> {
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = data.newCorrectedQuantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = data.rslData
                )
            }

            else -> Unit
        }
    }

    /**
     * Each caller sets exactly one of the three flags and leaves the others null. The retry
     * repeats the call with the same flags and values.
     */
    private fun handleConfirmedProductAcceptance(
        arrivalId: Long, positionId: String, quantity: Float,
        expirationDateTime: LocalDateTime?, returnQuantity: Float?,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
        hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
        doesLowRslPercentWantToAcceptPosition: Boolean? = null,
    ) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                handleConfirmedProductAcceptance(
                    arrivalId,
                    positionId,
                    quantity,
                    expirationDateTime,
                    returnQuantity,
                    hasUserConfirmedProductAcceptanceWillBeProhibited,
                    hasUserConfirmedRslIsLessAllowedValue,
                    doesLowRslPercentWantToAcceptPosition,
                )
            }
        ) {
            // The RSL status is asked again with the user's answer; only DONE saves.
            val rsl = getRslStatusUseCase(
                arrivalId = arrivalId,
                positionId = positionId,
                quantity = quantity,
                expirationDateTime = expirationDateTime,
                hasUserConfirmedProductAcceptanceWillBeProhibited = hasUserConfirmedProductAcceptanceWillBeProhibited,
                hasUserConfirmedRslIsLessAllowedValue = hasUserConfirmedRslIsLessAllowedValue,
                doesLowRslPercentWantToAcceptPosition = doesLowRslPercentWantToAcceptPosition,
            )
            // Any state other than DONE ends here without a message; withLoading still clears the
            // loading flag.
            if (rsl.calculationState == RSLState.DONE) {
                updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = rsl.newCorrectedQuantity,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = rsl.rslData,
                )
            }
        }
    }

    /**
     * Handles zero quantity without a date in its own coroutine. Loading is shown, and the
     * snackbar retry repeats the whole check.
     */
    private fun handleRSLQuantityNullAndDateNull(
        arrivalId: Long, positionId: String, returnQuantity: Float?,
    ) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                handleRSLQuantityNullAndDateNull(arrivalId, positionId, returnQuantity)
            }
        ) {
            val rsl = getRslStatusUseCase(
                arrivalId = arrivalId,
                positionId = positionId,
                quantity = 0f,
                expirationDateTime = null,
            )
            // Only the zero-quantity question opens a dialog; both answers are sent back to GK.
            if (rsl.calculationState == RSLState.ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW) {
                // Both answers pass a null date, since none was set on this path.
                showDialog(
                    dialog = Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = "",
                            message = rsl.message.orEmpty(),
                            positiveButtonText = getString(Res.string.features_acceptance__save),
                            negativeButtonText = getString(Res.string.features_acceptance__no),
                        ),
                        onPositiveButtonClicked = {
                            confirmZeroQuantityNotAccepted(arrivalId, positionId, returnQuantity, null, true)
                        },
                        onNegativeButtonClicked = {
                            confirmZeroQuantityNotAccepted(arrivalId, positionId, returnQuantity, null, false)
                        },
                    )
                )
            }
        }
    }

    /**
     * Handles zero quantity with a date. The prohibition and low-RSL questions save zero directly
     * on confirmation, without RSL data. The zero-quantity question sends either answer back
     * through confirmZeroQuantityNotAccepted. Other states do nothing.
     */
    private suspend fun handleRSLQuantityNullAndDateNotNull(
        arrivalId: Long, positionId: String,
        returnQuantity: Float?, expirationDateTime: LocalDateTime,
    ) {
        val rsl = getRslStatusUseCase(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = 0f,
            expirationDateTime = expirationDateTime,
        )

        when (rsl.calculationState) {
            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = rsl.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                updatePosition(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = 0f,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                )
                            },
                        )
                    )
                }
            }

            // Unlike the other two dialogs in this method, declining here also calls back, sending
            // false to the check.
            RSLState.ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = rsl.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                confirmZeroQuantityNotAccepted(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                    isZeroQuantityNotAcceptedBecauseRslIsLow = true,
                                )
                            },
                            onNegativeButtonClicked = {
                                confirmZeroQuantityNotAccepted(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                    isZeroQuantityNotAcceptedBecauseRslIsLow = false,
                                )
                            }
                        )
                    )
                }
            }

            RSLState.ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE -> {
                runBlocking {
                    showDialog(
                        dialog = Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                title = "",
                                message = rsl.message.orEmpty(),
                                positiveButtonText = getString(Res.string.features_acceptance__yes),
                                negativeButtonText = getString(Res.string.features_acceptance__no),
                            ),
                            onPositiveButtonClicked = {
                                updatePosition(
                                    arrivalId = arrivalId,
                                    positionId = positionId,
                                    quantity = 0f,
                                    returnQuantity = returnQuantity,
                                    expirationDateTime = expirationDateTime,
                                )
                            },
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * The retry repeats the call with the same captured arguments. The user's answer goes to the
     * RSL check; on DONE zero quantity is saved with its RSL data, an error shows its message.
     */
    private fun confirmZeroQuantityNotAccepted(
        arrivalId: Long, positionId: String, returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    ) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                confirmZeroQuantityNotAccepted(
                    arrivalId,
                    positionId,
                    returnQuantity,
                    expirationDateTime,
                    isZeroQuantityNotAcceptedBecauseRslIsLow
                )
            }
        ) {
            val rsl = getRslStatusUseCase(
                arrivalId = arrivalId,
                positionId = positionId,
                quantity = 0f,
                expirationDateTime = expirationDateTime,
                isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
            )
            // Any other state ends without saving, message or navigation.
            when (rsl.calculationState) {
                RSLState.DONE -> updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = 0f,
                    returnQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = rsl.rslData,
                )

                RSLState.ERROR_OCCURRED -> postMessage(SnackbarMessage(rsl.message.orEmpty()))
                else -> Unit
            }
        }
    }

    /**
     * Rebuilds only the footer from the given values and leaves description and count data as they
     * are. The edit handlers and the adopt action use it.
     */
    fun updateFooterData(
        data: AcceptanceData,
        additionalQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean,
    ) = updateState {
        it.copy(
            footerData = createAcceptanceFooterData(
                data = data,
                additionalQuantity = additionalQuantity,
                expirationDateTime = expirationDateTime,
                isDataChanged = isDataChanged,
            ),
        )
    }

    /**
     * Rebuilds description, count and footer in one state update; the subscription calls it for
     * each emission.
     */
    fun updateData(
        data: AcceptanceData,
        additionalQuantity: String,
        returnQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean,
    ) = updateState {
        it.copy(
            descriptionData = createAcceptanceDescriptionData(data),
            countViewData = createAcceptanceCountViewData(
                data = data,
                returnQuantity = returnQuantity,
            ),
            footerData = createAcceptanceFooterData(
                data = data,
                additionalQuantity = additionalQuantity,
                expirationDateTime = expirationDateTime,
                isDataChanged = isDataChanged,
            ),
        )
    }

    /**
     * The count view shows the local return quantity text rather than a number from the position.
     */
    private fun createAcceptanceCountViewData(
        data: AcceptanceData,
        returnQuantity: String,
    ) = AcceptanceCountViewData(
        orderedCount = data.targetQuantity,
        tnCount = data.packingListQuantity,
        acceptedCount = data.correctedQuantity,
        returnVSDCount = returnQuantity,
        vsdCount = data.veterinaryCertificateQuantity,
        productUnit = data.unitOfMeasureCode,
    )

    private fun createAcceptanceFooterData(
        data: AcceptanceData,
        additionalQuantity: String,
        expirationDateTime: LocalDateTime?,
        isDataChanged: Boolean,
    ): AcceptanceFooterViewData {
        val correctedQuantity = data.correctedQuantity
        val targetQuantity = data.targetQuantity
        // isAdopt is true when a target exists and the corrected quantity is missing or below it.
        // Example: with a target of 10, a corrected 4 or null gives true and a corrected 10 or 12
        // gives false; no target always gives false.
        return AcceptanceFooterViewData(
            isAdopt = targetQuantity != null &&
                    !(correctedQuantity != null && correctedQuantity >= targetQuantity),
            productUnit = data.unitOfMeasureCode,
            isTimeAvailable = data.affordances.contains(Affordance.EDIT_TIME),
            isDataChanged = isDataChanged,
            count = additionalQuantity.trimIndent(),
            date = expirationDateTime,
            acceptedQuantity = correctedQuantity,
        )
    }

    /**
     * The veterinary status type and its text are set only for a positive veterinary certificate
     * quantity; null or zero leaves both null.
     */
    private fun createAcceptanceDescriptionData(data: AcceptanceData): AcceptanceDescriptionData {
        val vetQuantity = data.veterinaryCertificateQuantity
        return AcceptanceDescriptionData(
            name = data.itemName,
            plu = data.plu,
            vetStatusType = if (vetQuantity != null && vetQuantity > 0f)
                VeterinaryStatusType.EXIST
            else
                null,
            vetStatus = if (vetQuantity != null && vetQuantity > 0f)
                runBlocking { acceptanceDescriptionString() }
            else null,
        )
    }

    /**
     * True when any of the three local fields differs from its untouched value: non-empty quantity
     * text, a return quantity other than "0" or empty, or a date unlike the position's. Example:
     * "", "0" and the position's own date give false.
     */
    private fun isDataChanged() =
        if (
            isAdditionalQuantityChanged() ||
            isReturnQuantityChanged() ||
            !checkIsDateNotChanged(
                oldDateTime = data?.expirationDateTime,
                newDateTime = expirationDateTime,
            )
        ) {
            true
        } else {
            false
        }

    /**
     * Any non-empty text counts, even text that later fails to parse.
     */
    private fun isAdditionalQuantityChanged(): Boolean = additionalQuantity.isNotEmpty()

    /**
     * Only the exact text "0" counts as unchanged, so "0,0" or "00" count as changes even though
     * they parse to zero.
     */
    private fun isReturnQuantityChanged(): Boolean = returnQuantity != "0" && returnQuantity.isNotEmpty()

    /**
     * Plain equality, so two nulls count as unchanged and a date cleared by the user counts as a
     * change.
     */
    private fun checkIsDateNotChanged(
        oldDateTime: LocalDateTime?,
        newDateTime: LocalDateTime?,
    ): Boolean =
        oldDateTime == newDateTime

    /**
     * Single-button alert used for UnprocessableContent errors from updatePosition.
     */
    private suspend fun showErrorDialog(message: String) {
        showDialog(
            dialog = Dialog.Alert(
                config = DialogConfig.Alert(
                    title = "",
                    message = message,
                    buttonText = getString(Res.string.features_acceptance__ok),
                ),
            ),
        )
    }

    /**
     * The base handling runs first; the throwable is then also logged at debug level under this
     * class's tag.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    // Launches [block] with the loading indicator shown; errors are reported as described by [showConfig].
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(
        scope = this,
        showConfig = showConfig,
        onError = onError,
    ) {
        // withLoading runs inside the block handed to launchWithError, so the loading flag covers
        // only the block itself.
        withLoading { block() }
    }

    /**
     * try/finally clears the flag even when the block throws or is cancelled, so a failed block
     * does not leave the loading flag set.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a single boolean shared by every loading path, so nested calls are not counted:
     * the first hideLoading clears it even while another call is still running.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Accepts a comma as the decimal separator, so "2,5" becomes 2.5. Text that still does not
     * parse, such as "" or "1,000.5", throws NumberFormatException, which the save handler catches
     * and treats as a reason to stop.
     */
    fun String.parseFloatWithComma(): Float =
        replace(",", ".").toFloat()
}
