/*
 * Drives a screen that confirms one alcohol box of an arrival. It stores the arrival, position and
 * box ids, subscribes to the box's confirmation data and maps each emission into UI state. Intents
 * flow through handleIntent into handlers that edit the date locally, confirm the box, open a
 * shortage dialog or go back. Confirming and creating a violation run as coroutines that set
 * isLoading around the use case call, offer a retry snackbar on failure and route away only after
 * success. Init must be handled first, because every handler except back relies on the ids and the
 * stored confirmation data.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_create_violation_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__warning

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.AlcoholAcceptanceConfirmComponent.Intent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.model.UiAlcoholConfirm
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.model.UiAlcoholConfirmWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.ConfirmAlcoholBoxUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.CreateAlcoholViolationUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.SubscribeAlcoholConfirmUseCase

/**
 * The constructor ids only seed the Init intent; the working copies live in the mutable fields
 * below.
 */
internal class DefaultAlcoholAcceptanceConfirmComponent(
    componentContext: ComponentContext,
    arrivalIdInit: Long,
    positionIdInit: String,
    boxIdInit: Long,
    onRoute: (AlcoholAcceptanceConfirmComponent.Route) -> Unit,
) : DefaultScreenMviComponent<AlcoholAcceptanceConfirmComponent.Intent, AlcoholAcceptanceConfirmComponent.State, AlcoholAcceptanceConfirmComponent.Effect, AlcoholAcceptanceConfirmComponent.Route>(
    componentContext = componentContext,
    initialState = AlcoholAcceptanceConfirmComponent.State(),
    onRoute = onRoute,
),
    AlcoholAcceptanceConfirmComponent {

    /**
     * Resolved lazily through Koin's global context, unlike the use cases below, which come from
     * the component's own scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties telemetry to this component's lifecycle and reports it under this class.
        screenTelemetry.observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
        )
    }

    /**
     * Koin's inject is lazy, so each use case is resolved from scope on its first call, not at
     * construction.
     */
    private val confirmAlcoholBoxUseCase: ConfirmAlcoholBoxUseCase by scope.inject()
    private val createAlcoholViolationUseCase: CreateAlcoholViolationUseCase by scope.inject()
    private val subscribeAlcoholConfirmUseCase: SubscribeAlcoholConfirmUseCase by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * Any read before the subscription's first emission throws, so date edits and Confirm need at
     * least one emission first.
     */
    private lateinit var alcoholConfirmData: AlcoholConfirm
    /**
     * These defaults last only until handleInit overwrites all three fields.
     */
    private var itemId: String = "\u2014"
    private var arrivalId = 0L
    private var boxId: Long = 0L

    /**
     * Initializers and init blocks run in textual order, so this comes after the fields and their
     * initializers cannot reset the values that handleInit writes.
     */
    init {
        postIntent(
            AlcoholAcceptanceConfirmComponent.Intent.Init(
                arrivalId = arrivalIdInit,
                itemId = positionIdInit,
                boxId = boxIdInit,
            )
        )
    }

    override fun handleIntent(intent: AlcoholAcceptanceConfirmComponent.Intent) {
        // Each intent has exactly one handler, and each handler leads to a different route:
        // BackClickToList, BackAlcoholAcceptance or BackClick.
        when (intent) {
            is Intent.Init -> {
                handleInit(arrivalId = intent.arrivalId, itemId = intent.itemId, boxId = intent.boxId)
            }

            is AlcoholAcceptanceConfirmComponent.Intent.OnDateEditedEvent -> {
                handleChangedDate(date = intent.date)
            }

            Intent.Confirm -> handleConfirm()
            Intent.BackClick -> handleBackEvent()
            Intent.Shortage -> handleShortage()
        }
    }

    /**
     * Stores the ids before launching, so later handlers read the same ids that the subscription
     * was opened with.
     */
    private fun handleInit(arrivalId: Long, itemId: String, boxId: Long) {
        this.arrivalId = arrivalId
        this.itemId = itemId
        this.boxId = boxId

        launch {
            // Each emission replaces alcoholConfirmData whole, so a newer emission also discards a
            // date the user edited but has not yet confirmed.
            subscribeAlcoholConfirmUseCase(itemId, boxId).collect { confirm ->
                alcoholConfirmData = confirm
                update(alcoholConfirm = confirm)
            }
        }
    }

    /**
     * The time of day is dropped and the stored value is the chosen day at 00:00. The change only
     * updates local state and reaches the backend only through Confirm.
     */
    private fun handleChangedDate(date: LocalDate) {
        alcoholConfirmData = alcoholConfirmData.copy(
            date = date.atTime(time = LocalTime(hour = 0, minute = 0)),
        )
        update(alcoholConfirm = alcoholConfirmData)
    }

    private fun handleConfirm() {
        // The retry lambda calls handleConfirm again, so a retry reads the date stored at that
        // moment rather than the date from the failed attempt.
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleConfirm() }) {
            confirmAlcoholBoxUseCase(arrivalId, itemId, boxId, alcoholConfirmData.date)
            // The box is confirmed with the stored date before returning to the list; a failed
            // call never routes.
            route(AlcoholAcceptanceConfirmComponent.Route.BackClickToList)
        }
    }

    private fun handleShortage() {
        // Dialog texts are resolved synchronously before the dialog is shown
        runBlocking {
            // Only the positive button leads to confirmCreateViolation; no handler is given for
            // the negative button.
            showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        title = getString(Res.string.features_acceptance__warning),
                        message = getString(Res.string.features_acceptance__alcohol_create_violation_message),
                        positiveButtonText = getString(Res.string.features_acceptance__confirm),
                        negativeButtonText = getString(Res.string.features_acceptance__cancel),
                    ),
                    onPositiveButtonClicked = { confirmCreateViolation() },
                )
            )
        }
    }

    private fun handleBackEvent() {
        route(route = AlcoholAcceptanceConfirmComponent.Route.BackClick)
    }

    /**
     * Reached only from the shortage dialog. It routes to BackAlcoholAcceptance after the
     * violation is created, and a failure shows a retry snackbar that repeats the whole call.
     */
    private fun confirmCreateViolation() {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { confirmCreateViolation() }) {
            createAlcoholViolationUseCase(arrivalId, itemId, boxId)
            route(route = AlcoholAcceptanceConfirmComponent.Route.BackAlcoholAcceptance)
        }
    }

    /**
     * Rebuilds the whole wrapper from the domain model on each call while keeping the other state
     * fields, such as isLoading, through copy.
     */
    fun update(alcoholConfirm: AlcoholConfirm) = updateState {
        it.copy(
            wrapper = UiAlcoholConfirmWrapper(
                message = runBlocking { getString(Res.string.features_acceptance__confirm) },
                alcoholConfirm = UiAlcoholConfirm(
                    name = alcoholConfirm.name,
                    plu = alcoholConfirm.plu,
                    number = alcoholConfirm.number.getOrDummy(),
                    totalCount = alcoholConfirm.totalCount,
                    date = alcoholConfirm.date,
                    isDateEdit = alcoholConfirm.isDateEdit,
                    isSwitchToViolation = alcoholConfirm.isSwitchToViolation,
                    isConfirm = alcoholConfirm.isConfirm,
                )
            ),
        )
    }

    /**
     * The base handling runs first, and the exception is then logged at debug level with this
     * class's tag.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(messageString = "Coroutine exception", throwable = throwable)
    }

    // Launches the block with error handling while the loading state is shown
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(showConfig = showConfig, scope = this, onError = onError) {
        // The component itself is the receiver and is passed to launchWithError as the scope.
        // onError defaults to a no-op, so only showConfig reacts to failures unless a caller
        // passes one.
        withLoading { block() }
    }

    /**
     * Because it is inline, block can call suspend functions when used inside a coroutine, as
     * launchWithErrorLoading does.
     */
    internal inline fun withLoading(block: () -> Unit) {
        // The finally clause clears isLoading even when block throws or the coroutine is
        // cancelled, so a failed call never leaves the screen loading.
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * showLoading and hideLoading only flip isLoading in the state; they do not count nested
     * calls, so an inner hideLoading clears the flag for an outer caller too.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
