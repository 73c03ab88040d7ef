/*
 * Runs the alcohol-acceptance screen for one position of an arrival: it follows that position's
 * data, maps it into screen state, and turns scanned excise stamps into additions, deletions or
 * navigation to box or package acceptance. Intents enter through handleIntent, and hardware scans
 * from the child scanner are re-posted as ScanResult intents, so both kinds of scan pass the same
 * deletion-mode check. handleInit, run at the first start and on Retry, cancels any earlier
 * subscription and starts a new one whose emissions go through handlePositionUpdate. All handlers
 * share arrivalId, itemId and alcoholData, which handleInit and the subscription must fill before
 * scans can use them.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delete_alcohol_stamp_dialog_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delete_all
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delete_one_alcohol_stamp
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_position

import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_delete_stamp_error_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_delete_stamp_list_success_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_delete_stamp_success_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_scan_stamp_error_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_position_delete_stamp
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_excise_stamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.withLock
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.CheckStatus
import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.model.UiAlcohol
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.model.UiAlcoholWrapper
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceHeaderViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeaderViewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.AddStampByPackageUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteAllStampsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetBarcodeTypeAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetOrderDetailsAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.SubscribeOnAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.ValidateStampUseCase

/**
 * Starts from an empty State(); positionIdInit and arrivalIdInit are read only by the one-time
 * start callback, and later Init intents may switch the screen to another arrival or position.
 */
internal class DefaultAlcoholAcceptanceComponent(
    componentContext: ComponentContext,
    positionIdInit: String,
    arrivalIdInit: Long,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), AlcoholAcceptanceComponent {
    /**
     * Tagged with the runtime class's simple name, or an empty tag when the class has none.
     */
    internal val logger = Logger.withTag(this::class.simpleName.orEmpty())

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Called in the first init block, so telemetry observation is set up before the use cases
        // and scanner below are created.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Stays 0 until handleInit stores the real id; every use-case call and Retry read it from
     * here.
     */
    private var arrivalId: Long = 0L
    /**
     * Written only by applyAlcoholData and handleChangedDate; handleScanResult checks
     * isInitialized before use, while handleChangedDate and scanBarcode read it directly and so
     * need data to have arrived first.
     */
    private lateinit var alcoholData: Alcohol
    /**
     * The use cases are resolved lazily from scope on first access, not when the component is
     * built.
     */
    internal val subscribeOnOrderDetailsUseCase: SubscribeOnAlcoholAcceptanceUseCase by scope.inject()
    internal val deleteStampUseCase: DeleteStampUseCase by scope.inject()
    private val loadPositionsUseCase: LoadPositionsUseCase by scope.inject()
    internal val getBarcodeTypeUseCase: GetBarcodeTypeAlcoholAcceptanceUseCase by scope.inject()
    internal val validateStampUseCase: ValidateStampUseCase by scope.inject()
    internal val loadScanningTaskUseCase: LoadScanningTaskUseCase by scope.inject()
    internal val addStampByPackageUseCase: AddStampByPackageUseCase by scope.inject()
    internal val getStampUseCase: GetStampUseCase by scope.inject()
    private val getOrderDetailsUseCase: GetOrderDetailsAlcoholAcceptanceUseCase by scope.inject()
    internal val deleteAllStampsUseCase: DeleteAllStampsUseCase by scope.inject()
    /**
     * The key passed to childContext must be unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    /**
     * Holds a dash until handleInit stores the position id; Retry sends the current value back
     * into handleInit.
     */
    private var itemId: String = "—"
    /**
     * True only while loadPositionsUseCase runs, so null emissions caused by that reload do not
     * start another reload.
     */
    private var isPositionsReloading: Boolean = false

    // Следующий результат сканирования удаляет марку, а не добавляет её
    private var isOpenScanForDeletion: Boolean = false
    /**
     * Set by the first emission of a subscription, null or not, and reset by handleInit, so the
     * fallback reload runs at most once per subscription.
     */
    private var isInitialPositionHandled: Boolean = false

    /**
     * Kept so that handleInit can cancel the previous subscription before collecting a new one.
     */
    private var subscriptionJob: Job? = null
    /**
     * Taken only in the package branch of scanBarcode, so two overlapping scans cannot interleave
     * their reload and their write to alcoholData.
     */
    internal val alcoholDataMutex = Mutex()

    /**
     * Declared after every field, so all of them are initialised before the coroutine and start
     * callback registered here can read them.
     */
    init {
        launch {
            // Hardware scans are collected only while the lifecycle is active. Collection is
            // cancelled when it drops below that state and restarted when it returns.
            repeatOnLifecycle {
                collectOutcomingEvents()
            }
        }
        // With the one-time flag the initial load runs at the first start only; later restarts
        // keep the existing subscription.
        lifecycle.doOnStart(true) {
            handleInit(arrivalId = arrivalIdInit, itemId = positionIdInit)
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit(arrivalId = intent.arrivalId, itemId = intent.itemId)
            is Intent.OnDateEditedEvent -> handleChangedDate(intent.date)
            is Intent.ScanResult -> if (isOpenScanForDeletion) {
                isOpenScanForDeletion = false
                handleDeleteStampScanResult(intent.barcode)
            } else {
                handleScanResult(intent.barcode)
            }
            Intent.OpenScan -> {
                // Opening the ordinary scanner cancels a pending deletion mode, so its result adds
                // a stamp.
                isOpenScanForDeletion = false
                // getString suspends, so the route is built inside a coroutine.
                launch {
                    route(
                        Route.OpenScan(
                            title = getString(Res.string.features_acceptance__scan_alcohol_position),
                            manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                            wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode),
                        ),
                    )
                }
            }
            // Retry repeats the last initialisation with the stored ids.
            Intent.Retry -> handleInit(arrivalId = arrivalId, itemId = itemId)
            Intent.DeleteStamp -> handleDeleteStamp()
            Intent.BackClick -> handleBackEvent()
        }
    }

    /**
     * Resets the not-found and error flags, then replaces the subscription; the retry snackbar
     * repeats the call with the same arguments, and any failure sets isError.
     */
    private fun handleInit(arrivalId: Long, itemId: String) {
        this.arrivalId = arrivalId
        this.itemId = itemId

        // Cleared so that the null fallback in handlePositionUpdate can run again for the new
        // subscription.
        isInitialPositionHandled = false
        updateState { it.copy(isPositionNotFound = false, isError = false) }

        // Cancelling first keeps a single flow collecting, so emissions for the old position
        // cannot overwrite the new one.
        subscriptionJob?.cancel()
        val errorConfig = ShowErrorConfig.SnackbarRetry { handleInit(arrivalId, itemId) }

        subscriptionJob = launchWithError(
            showConfig = errorConfig,
            onError = { updateState { state -> state.copy(isError = true) } },
        ) {
            // subscribeToItem suspends while the flow runs, so this job stays active until
            // cancelled or failed.
            subscribeToItem(itemId = itemId)
        }
    }

    /**
     * Example: if the first emission is null and no reload runs, the flag becomes true and
     * positions are reloaded once; any later null is ignored, while every non-null value is
     * applied.
     */
    internal suspend fun handlePositionUpdate(alcohol: Alcohol?) {
        if (alcohol != null) {
            isInitialPositionHandled = true
            applyAlcoholData(alcohol)
        } else if (!isInitialPositionHandled && !isPositionsReloading) {
            isInitialPositionHandled = true
            loadPositionsAndCheck()
        }
    }

    /**
     * The loader covers both the reload and the lookup; finally hides it even when either call
     * throws or is cancelled.
     */
    private suspend fun loadPositionsAndCheck() {
        try {
            showLoading()
            val result = reloadPositionsAndGet()
            // A null result after a fresh reload means the position is not in this arrival.
            if (result == null) {
                showPositionNotFound()
            } else {
                applyAlcoholData(result)
            }
        } finally {
            hideLoading()
        }
    }

    /**
     * Reloads the arrival's positions first, so the lookup for the current itemId reads fresh
     * data; returns null when the position is absent.
     */
    internal suspend fun reloadPositionsAndGet(): Alcohol? {
        reloadPositions()
        return getOrderDetailsUseCase(itemId)
    }

    /**
     * The flag is cleared in finally, so a failed load does not leave later null emissions
     * ignored.
     */
    internal suspend fun reloadPositions() {
        isPositionsReloading = true
        try {
            loadPositionsUseCase(arrivalId = arrivalId)
        } finally {
            isPositionsReloading = false
        }
    }

    /**
     * Keeps the domain copy for later date edits and scans, then rebuilds the screen state from
     * it.
     */
    private fun applyAlcoholData(alcohol: Alcohol) {
        alcoholData = alcohol
        update(alcoholData)
    }

    /**
     * Clearing wrapper keeps the previous position's details off screen while not-found is shown.
     */
    internal fun showPositionNotFound() {
        updateState {
            it.copy(
                isPositionNotFound = true,
                wrapper = null,
            )
        }
    }

    private fun handleChangedDate(date: LocalDate) {
        // The time of day is set to midnight; only the local copy and state change here, and the
        // next non-null emission replaces both through applyAlcoholData.
        alcoholData = alcoholData.copy(date = date.atTime(LocalTime(0, 0)))

        update(alcoholData)
    }

    /**
     * Needs no loaded data, since deletion uses only the stored ids and the barcode; the retry
     * snackbar repeats it with the same barcode.
     */
    private fun handleDeleteStampScanResult(barcode: UiBarcode) {
        val errorConfig = ShowErrorConfig.SnackbarRetry { handleDeleteStampScanResult(barcode) }
        launchWithErrorLoading(errorConfig) {
            deleteStampByScan(barcode)
        }
    }

    private fun handleScanResult(barcode: UiBarcode) {
        // Scans that arrive before the first position data are dropped with no loader or message.
        if (!this::alcoholData.isInitialized) return

        val errorConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(barcode) }
        launchWithErrorLoading(errorConfig) {
            scanBarcode(barcode)
        }
    }

    private fun handleBackEvent() {
        route(Route.BackClick)
    }

    /**
     * Only DetectedBarcode events are handled; posting an intent, not calling a handler, sends
     * hardware scans through the deletion-mode check in handleIntent.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    Intent.ScanResult(
                        UiBarcode(
                            event.barcode.value,
                            event.barcode.format.mapUiBarcodeFormat(),
                            false,
                        ),
                    ),
                )
            }

            else -> {}
        }
    }

    /**
     * The dialog texts come from suspend getString, so they are resolved inside runBlocking before
     * the dialog is built.
     */
    private fun handleDeleteStamp() = runBlocking {
        val deleteDialogConfig = DialogConfig.Confirmation(
            title = getString(Res.string.features_acceptance__delete_alcohol_stamp_dialog_title),
            message = "",
            positiveButtonText = getString(Res.string.features_acceptance__delete_one_alcohol_stamp),
            negativeButtonText = getString(Res.string.features_acceptance__delete_all),
        )
        // The positive button deletes one stamp through a scan; the negative button deletes every
        // stamp of the position right away, with no scan.
        showDialog(
            Dialog.Confirmation(
                config = deleteDialogConfig,
                onPositiveButtonClicked = {
                    isOpenScanForDeletion = true
                    // The click comes after runBlocking has ended, so the scanner is opened in the component's scope.
                    this@DefaultAlcoholAcceptanceComponent.launch { confirmDeleteStamp() }
                },
                onNegativeButtonClicked = {
                    handleDeleteAllStamps()
                },
            ),
        )
    }

    private fun handleDeleteAllStamps() {
        val errorConfig = ShowErrorConfig.SnackbarRetry { handleDeleteAllStamps() }
        // Retrying repeats the delete-all request for the same arrival and position.
        launchWithErrorLoading(errorConfig) {
            deleteAllStampsLoaded()
        }
    }

    /**
     * successCount falls back to 0f and supplier and order go through getOrDummy; the two strings
     * use runBlocking because the updateState lambda cannot suspend, and isPositionNotFound is
     * cleared whenever data is shown.
     */
    internal fun update(alcohol: Alcohol) {
        updateState {
            it.copy(
                isPositionNotFound = false,
                wrapper = UiAlcoholWrapper(
                    message = runBlocking { getString(Res.string.features_acceptance__scan_excise_stamp) },
                    alcohol = UiAlcohol(
                        name = alcohol.name,
                        plu = runBlocking { getString(Res.string.features_acceptance__plu, alcohol.plu) },
                        supplier = alcohol.supplier.getOrDummy(),
                        count = alcohol.count,
                        ttnCount = alcohol.ttnCount,
                        productUnit = alcohol.productUnit,
                        successCount = alcohol.successCount ?: 0f,
                        order = alcohol.order.getOrDummy(),
                        date = alcohol.date,
                        isDateEdit = alcohol.isDateEdit,
                        isDeleteStamp = alcohol.isDeleteStamp,
                        headerData = createAlcoholAcceptanceHeaderViewData(alcohol),
                    ),
                ),
            )
        }
    }

    /**
     * Here successCount falls back to 0f, but acceptedCount keeps the raw value, which may be
     * null.
     */
    private fun createAlcoholAcceptanceHeaderViewData(
        alcohol: Alcohol,
    ): AlcoholAcceptanceHeaderViewData {
        return AlcoholAcceptanceHeaderViewData(
            acceptanceHeaderViewData = AcceptanceHeaderViewData(
                name = alcohol.name,
                plu = alcohol.plu,
                null,
                null,
            ),
            productUnit = alcohol.productUnit,
            successCount = alcohol.successCount ?: 0f,
            isDeleteStampEnabled = alcohol.isDeleteStamp,
            orderedCount = alcohol.count,
            ttnCount = alcohol.ttnCount,
            acceptedCount = alcohol.successCount,
        )
    }

    /**
     * Suspends while the scanner's events flow is collected; repeatOnLifecycle cancels and
     * restarts it.
     */
    private suspend fun collectOutcomingEvents() {
        scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
    }

    /**
     * flowOn moves only the upstream of the use case's flow onto Dispatchers.IO;
     * handlePositionUpdate runs in the collecting coroutine's context.
     */
    private suspend fun subscribeToItem(itemId: String) {
        subscribeOnOrderDetailsUseCase(itemId)
            .flowOn(Dispatchers.IO)
            .collect { handlePositionUpdate(it) }
    }

    /**
     * A stamp of a position with several alcohol sets opens its box acceptance; otherwise the
     * stamp is added by package, and an unchecked real box with a PLU opens its package
     * acceptance while fewer stamps are accepted than expected (TTN, else ordered count).
     */
    private suspend fun scanBarcode(barcode: UiBarcode) {
        // Anything that is not an excise stamp only posts an error snackbar, from its own
        // coroutine, and calls no use case.
        if (getBarcodeTypeUseCase(barcode.value) != GKBarcodeType.ALCOHOL_STAMP) {
            launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_scan_stamp_error_message))) }
            return
        }
        val box = getStampUseCase(arrivalId, barcode.value)
        // MIN_LIMIT_ALCOHOL_SET is compared against the loaded position's quantityAlcoholSet; at
        // or above it the stamp is validated and a scanning task loaded before box acceptance
        // opens.
        if (alcoholData.quantityAlcoholSet >= MIN_LIMIT_ALCOHOL_SET) {
            validateStampUseCase(arrivalId, itemId, barcode.value, box.id)
            loadScanningTaskUseCase(arrivalId, itemId, box.id)
            route(Route.OpenAlcoholBoxAcceptance(arrivalId, itemId, box.id, barcode.value))
        } else if (!box.isVirtual && CheckStatus.of(box.checkStatus) == CheckStatus.NOT_CHECKED && box.plu != null) {
            addStampByPackageUseCase(arrivalId, itemId, box.id, barcode.value)
            val alcohol = alcoholDataMutex.withLock {
                // If the position is missing after the reload, the previous data is kept so the
                // count check below still has a value.
                alcoholData = reloadPositionsAndGet() ?: alcoholData
                alcoholData
            }
            // Example: successCount 5, ttnCount null, count 12 gives 5 < 12, so package acceptance
            // opens; with all three null the check is 0 < 0 and the screen stays.
            if ((alcohol.successCount ?: 0f) < (alcohol.ttnCount ?: alcohol.count ?: 0f)) {
                loadScanningTaskUseCase(arrivalId, itemId, box.id)
                route(Route.OpenAlcoholPackageAcceptance(arrivalId, itemId, box.id))
            }
        } else {
            // Virtual, already checked or PLU-less boxes only get the stamp added and positions
            // reloaded, with no navigation.
            addStampByPackageUseCase(arrivalId, itemId, box.id, barcode.value)
            reloadPositions()
        }
    }

    /**
     * Uses the same stamp check as scanBarcode; after a deletion positions are reloaded before the
     * success snackbar is posted.
     */
    private suspend fun deleteStampByScan(barcode: UiBarcode) {
        if (getBarcodeTypeUseCase(barcode.value) != GKBarcodeType.ALCOHOL_STAMP) {
            launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_delete_stamp_error_message))) }
            return
        }
        deleteStampUseCase(arrivalId, itemId, barcode.value)
        reloadPositions()
        launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_delete_stamp_success_message))) }
    }

    /**
     * Opens the deletion scanner; the dialog sets isOpenScanForDeletion first, so the result
     * reaches handleDeleteStampScanResult.
     */
    private suspend fun confirmDeleteStamp() {
        route(
            Route.DeleteStampOpenScan(
                title = getString(Res.string.features_acceptance__scan_alcohol_position_delete_stamp),
                manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode),
            )
        )
    }

    /**
     * Deletes every stamp of the current position, reloads positions, then posts the success
     * snackbar.
     */
    private suspend fun deleteAllStampsLoaded() {
        deleteAllStampsUseCase(arrivalId, itemId)
        reloadPositions()
        launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_delete_stamp_list_success_message))) }
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // Logged at debug level after the base class has handled the exception.
        logger.d("Coroutine exception", throwable)
    }

    /**
     * Запускает корутину с автоматическим показом лоадера и обработкой ошибок.
     */
    internal fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(showConfig = showConfig, onError = onError) {
        // The loader wraps the block inside launchWithError, so finally hides it before a failure
        // reaches the error handling.
        withLoading {
            block()
        }
    }

    /**
     * Показывает лоадер на время выполнения блока
     */
    internal inline fun withLoading(block: () -> Unit) {
        // Being inline lets the lambda call suspend functions when withLoading is used inside a
        // coroutine, as launchWithErrorLoading does.
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Отмечает начало загрузки
     */
    internal fun showLoading() {
        // A single flag, not a counter: when two operations overlap, the first to finish clears
        // it.
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Отмечает конец загрузки
     */
    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
