/*
 * Drives the alcohol package acceptance screen. On creation it starts listening to the hardware
 * scanner and posts an Init intent, which stores the arrival, item and box ids and starts
 * collecting package data into the UI state. A detected barcode comes back as a ScanResult intent,
 * and its type decides whether a stamp is added and the task reloaded, or the stamp is validated
 * and box acceptance opens. The shortage action asks for confirmation before creating a violation
 * and going back. Suspending use-case calls run through launchWithErrorLoading, which toggles
 * isLoading and offers a snackbar retry on failure, while the id fields and alcoholPackageData are
 * shared state written by Init and the subscription and read by later handlers.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_create_violation_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_package_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__salcohol_scan_stamp_error_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_position
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__warning

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.model.UiAlcoholPackage
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.model.UiAlcoholPackageWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.AddAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.CreateAlcoholPackageViolationUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.GetAlcoholPackageBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.LoadAlcoholPackageScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.SubscribeAlcoholPackageUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.ValidateAlcoholPackageStampUseCase

/**
 * The three init ids are not used directly; they are forwarded in an Init intent, so they reach
 * the id fields through the normal intent path. onRoute goes to the base class, which calls it for
 * every route(...) issued here.
 */
class DefaultAlcoholPackageAcceptanceComponent(
    componentContext: ComponentContext,
    arrivalIdInit: Long,
    positionIdInit: String,
    boxIdInit: Long,
    onRoute: (AlcoholPackageAcceptanceComponent.Route) -> Unit
) : AlcoholPackageAcceptanceComponent,
    DefaultScreenMviComponent<AlcoholPackageAcceptanceComponent.Intent, AlcoholPackageAcceptanceComponent.State, AlcoholPackageAcceptanceComponent.Effect, AlcoholPackageAcceptanceComponent.Route>(
        componentContext = componentContext,
        initialState = AlcoholPackageAcceptanceComponent.State(),
        onRoute = onRoute
    ) {
        /**
         * Resolved lazily through Koin the first time the init block below touches it.
         */
        private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

        init {
            // Ties telemetry tracing to this component's lifecycle and identifies the screen by
            // its concrete class.
            screenTelemetry.observeScreenLifecycle(
                componentContext = componentContext,
                screenClass = this::class,
            )
        }

        /**
         * The use cases come from the component's own Koin scope and are resolved lazily, on the
         * first intent handler that calls them.
         */
        private val addAlcoholPackageStampUseCase: AddAlcoholPackageStampUseCase by scope.inject()

        private val createAlcoholPackageViolationUseCase: CreateAlcoholPackageViolationUseCase by scope.inject()

        private val getAlcoholPackageBarcodeTypeUseCase: GetAlcoholPackageBarcodeTypeUseCase by scope.inject()

        private val loadAlcoholPackageScanningTaskUseCase: LoadAlcoholPackageScanningTaskUseCase by scope.inject()

        private val subscribeAlcoholPackageUseCase: SubscribeAlcoholPackageUseCase by scope.inject()

        private val validateAlcoholPackageStampUseCase: ValidateAlcoholPackageStampUseCase by scope.inject()

        /**
         * The scanner runs as a child component with the key "scanHardware". Decompose requires
         * child keys to be unique within this context.
         */
        private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

        /**
         * The tag is the simple class name, or an empty string when the class has none.
         */
        private val logger = Logger.withTag(this::class.simpleName.orEmpty())

        /**
         * This and the next fields are placeholders until handleInit overwrites them. Confirm and
         * every use-case call read them, so they rely on Init having run first.
         */
        private var arrivalId: Long = 0L

        /**
         * Set only by the subscription collector and by handleChangedDate. handleScanResult and
         * handleChangedDate read it, so either one throws UninitializedPropertyAccessException if
         * it runs before the subscription's first non-null emission.
         */
        private lateinit var alcoholPackageData: AlcoholPackage
        private var itemId = "\u2014"
        private var boxId: Long = 0L

        init {
            launch {
                // repeatOnLifecycle restarts the scanner collection each time the lifecycle
                // becomes active and cancels it when the lifecycle drops back, so barcodes are
                // handled only while the screen is active.
                repeatOnLifecycle {
                    // scan hardware event subscription
                    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
                }
            }
            // Init goes through postIntent and handleIntent like any user action, after the
            // scanner collection has been launched.
            postIntent(Intent.Init(arrivalIdInit, positionIdInit, boxIdInit)) // component initialization
        }

        override fun onCoroutineException(throwable: Throwable) {
            // The base handling runs first, and the throwable is then logged at debug level.
            super.onCoroutineException(throwable)
            logger.d("Coroutine exception", throwable)
        }

        override fun handleIntent(intent: Intent) {
            when (intent) {
                Intent.BackClick -> handleBackEvent()
                is Intent.Init -> handleInit(intent.arrivalId, intent.itemId, intent.boxId)
                is Intent.OpenScan -> handleOpenScan()
                is Intent.ScanResult -> handleScanResult(intent.barcode)
                is Intent.OnDateEditedEvent -> handleChangedDate(intent.date)
                is Intent.Shortage -> handleShortage()
                is Intent.Confirm -> route(Route.OpenAlcoholConfirm(arrivalId, itemId, boxId))
            }
        }

        private fun handleInit(
            arrivalId: Long,
            itemId: String,
            boxId: Long
        ) {
            // The ids are stored before the collector is launched, so any intent handled after
            // this point sees them.
            this.arrivalId = arrivalId
            this.itemId = itemId
            this.boxId = boxId
            launch {
                // filterNotNull drops null emissions. Each non-null one replaces
                // alcoholPackageData and rebuilds the UI state, so the subscription is the main
                // way fresh data reaches the screen.
                subscribeAlcoholPackageUseCase(itemId, boxId).filterNotNull().collect { data ->
                    alcoholPackageData = data
                    update(data)
                }
            }
        }

        private fun handleOpenScan() {
            launch {
                // getString suspends, so the three texts are loaded inside a coroutine: the scan
                // prompt, the manual-entry button label and the invalid-barcode error handed to
                // the scan route.
                val message = getString(Res.string.features_acceptance__scan_alcohol_position)
                val buttonText = getString(Res.string.features_acceptance__enter_barcode_manually)
                val invalidErrorMessage = getString(Res.string.features_acceptance__invalid_barcode)
                Route.OpenScan(
                    message,
                    buttonText,
                    invalidErrorMessage
                ).also { route(it) }
            }
        }

        private fun handleScanResult(barcode: UiBarcode) {
            // The retry lambda re-runs the whole handler with the same barcode, including the
            // barcode-type lookup.
            launchWithErrorLoading(
                showConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(barcode) }
            ) {
                // The type is decided by the use case from the raw barcode value alone. The format
                // and the manual-entry flag are not passed.
                val barcodeType = getAlcoholPackageBarcodeTypeUseCase(barcode.value)

                // Any other barcode type gets the stamp error message.
                when (barcodeType) {
                    GKBarcodeType.ALCOHOL_STAMP -> {
                        // Fewer than two sets: the stamp is added and the task reloaded; otherwise
                        // the stamp is validated and the box acceptance opens.
                        if (alcoholPackageData.quantityAlcoholSet < MIN_LIMIT_ALCOHOL_SET) {
                            // load() starts its own coroutine, with its own loading and retry
                            // handling, so a reload failure offers a retry of the reload rather
                            // than of the stamp addition.
                            addAlcoholPackageStampUseCase(arrivalId, itemId, boxId, barcode.value)
                            load()
                        } else {
                            validateAlcoholPackageStampUseCase(arrivalId, itemId, barcode.value, boxId)
                            // The route is issued only if validation returns normally. If it
                            // throws, the error reaches launchWithError and the snackbar offers a
                            // retry of the scan.
                            route(Route.OpenAlcoholBoxAcceptance(arrivalId, itemId, boxId, barcode.value))
                        }
                    }
                    else -> launch {
                        postMessage(SnackbarMessage(getString(Res.string.features_acceptance__salcohol_scan_stamp_error_message)))
                    }
                }
            }
        }

        private fun handleChangedDate(date: LocalDate) {
            // A picked date becomes that day at 00:00. Only the local copy changes, and the next
            // emission from the subscription replaces it.
            alcoholPackageData = alcoholPackageData.copy(date = date.atTime(LocalTime(0, 0)))
            update(alcoholPackageData)
        }

        private fun handleShortage() {
            // The strings are loaded with runBlocking, so the dialog is already shown when this
            // function returns.
            runBlocking {
                val title = getString(Res.string.features_acceptance__warning)
                val message = getString(Res.string.features_acceptance__alcohol_create_violation_message)
                val cancelLabel = getString(Res.string.features_acceptance__cancel)
                val confirmLabel = getString(Res.string.features_acceptance__confirm)
                // Confirmation takes the confirm label before the cancel label. Only the positive
                // button has an action here; it leads to confirmCreateViolation.
                DialogConfig
                    .Confirmation(title, message, confirmLabel, cancelLabel)
                    .also { confirmation ->
                        showDialog(
                            Dialog.Confirmation(
                                config = confirmation,
                                onPositiveButtonClicked = { confirmCreateViolation() }
                            )
                        )
                    }
            }
        }

        private fun handleBackEvent() {
            route(Route.BackClick)
        }

        private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
            // Only DetectedBarcode is turned into a ScanResult intent, marked as not entered
            // manually, so hardware scans take the same path as any other scan result. Every other
            // scanner event is ignored.
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> Intent.ScanResult(
                    barcode = UiBarcode(
                        value = event.barcode.value,
                        format = event.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false
                    )
                ).also { postIntent(it) }
                else -> Unit
            }
        }

        private fun confirmCreateViolation() {
            launchWithErrorLoading(
                showConfig = ShowErrorConfig.SnackbarRetry { confirmCreateViolation() }
            ) {
                // Going back happens only after the violation is created. If creation throws, the
                // user stays on the screen and the retry repeats the creation.
                createAlcoholPackageViolationUseCase(arrivalId, itemId, boxId)
                handleBackEvent()
            }
        }

        private fun load() {
            launchWithErrorLoading(
                showConfig = ShowErrorConfig.SnackbarRetry { load() }
            ) {
                // The UI state is not updated from this call. State changes only through the
                // subscription collector started in handleInit.
                loadAlcoholPackageScanningTaskUseCase(arrivalId, itemId, boxId)
            }
        }

        fun update(alcoholPackage: AlcoholPackage) {
            // The title string is resolved with runBlocking inside the state reducer, so every
            // call blocks until the lookup finishes. number goes through getOrDummy, and the
            // remaining fields are copied one to one.
            updateState {
                val title = runBlocking { getString(Res.string.features_acceptance__alcohol_package_title) }
                it.copy(
                    wrapper = UiAlcoholPackageWrapper(
                        title,
                        alcoholPackage = UiAlcoholPackage(
                            name = alcoholPackage.name,
                            plu = alcoholPackage.plu,
                            number = alcoholPackage.number.getOrDummy(),
                            successCount = alcoholPackage.successCount,
                            requireCount = alcoholPackage.requireCount,
                            date = alcoholPackage.date,
                            isDateEdit = alcoholPackage.isDateEdit,
                            isSwitchToViolation = alcoholPackage.isSwitchToViolation,
                            isConfirm = alcoholPackage.isConfirm
                        )
                    )
                )
            }
        }

        // Runs the block with error handling and shows the loading state while it is active.
        internal inline fun <T> CoroutineScope.launchWithErrorLoading(
            showConfig: ShowErrorConfig,
            noinline onError: (Throwable) -> Unit = {},
            crossinline block: suspend CoroutineScope.() -> T
        ): Job = launchWithError(showConfig = showConfig, scope = this, onError = onError) {
            // The loading indicator is shown inside the launched coroutine. The finally block
            // hides it on success, on failure and on cancellation, and any exception then
            // propagates to launchWithError, which applies showConfig and onError.
            showLoading()
            try {
                block()
            } finally {
                hideLoading()
            }
        }

        internal fun withLoading(block: () -> Unit) {
            try {
                showLoading()
                block()
            } finally {
                hideLoading()
            }
        }

        internal fun showLoading() {
            // isLoading is a single flag, not a counter. When two such operations overlap, the
            // first one to finish clears it while the other is still running.
            updateState { it.copy(isLoading = true) }
        }

        internal fun hideLoading() {
            updateState { it.copy(isLoading = false) }
        }
    }
