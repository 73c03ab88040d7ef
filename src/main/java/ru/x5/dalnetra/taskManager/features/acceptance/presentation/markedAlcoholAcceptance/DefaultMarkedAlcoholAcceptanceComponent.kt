/*
 * Runs the screen for accepting one marked-alcohol position of an arrival. The Init intent builds
 * a local MarkedAlcoholPosition from the screen data and loads its info. After that, each user
 * intent calls one or more use cases inside launchWithErrorLoading, which turns on the loading
 * flag and gives a retry snackbar that calls the same method again. All handlers share the mutable
 * fields: arrival id, EAN, position, action list, noTaxInfoAvailable and production date. The
 * action list that saves return picks the acceptance mode and decides whether the screen routes
 * back. Hardware scans come back as ScanResult intents, and the production-date sheet is a child
 * slot whose result comes back as an EnteredProductionDate intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__are_you_sure
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__not_datamatrix_scanned
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scanned_datamatrix_another_product

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.AddCisToPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.ChangeWithoutCisQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.DeleteWithoutCisQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.UpdateWithoutCisQuantityUseCase

/**
 * The base MVI component starts from a default State() and receives onRoute for navigation.
 * KoinComponent supplies the plain inject used for telemetry, while the use cases below come from
 * scope.inject.
 */
internal class DefaultMarkedAlcoholAcceptanceComponent(
    componentContext: ComponentContext,
    data: MarkedAlcoholAcceptanceScreenData,
    onRoute: (MarkedAlcoholAcceptanceComponent.Route) -> Unit
) : MarkedAlcoholAcceptanceComponent,
    DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, State(), onRoute),
    KoinComponent {

    /**
     * This is resolved lazily from Koin the first time it is read, which happens in the init block
     * right below.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Passes this component's context and runtime class, so the recorder follows this screen's
        // lifecycle from construction on.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Each use case is resolved lazily through scope.inject. A missing binding therefore fails
     * only when the handler that first reads it runs, not at construction.
     */
    private val addCisToPositionUseCase: AddCisToPositionUseCase by scope.inject()
    private val changeWithoutCisQuantityUseCase: ChangeWithoutCisQuantityUseCase by scope.inject()
    private val deleteWithoutCisQuantityUseCase: DeleteWithoutCisQuantityUseCase by scope.inject()
    private val getArrivalPositionUseCase: GetArrivalPositionUseCase by scope.inject()
    private val getMarkedAlcoholPositionInfoUseCase: GetMarkedAlcoholPositionInfoUseCase by scope.inject()
    private val getProductPluUseCase: GetProductMarkedAlcoholPluUseCase by scope.inject()
    private val saveActualQuantityUseCase: SaveActualQuantityUseCase by scope.inject()
    private val saveProductionDateUseCase: SaveProductionDateUseCase by scope.inject()
    private val updateWithoutCisQuantityUseCase: UpdateWithoutCisQuantityUseCase by scope.inject()

    /**
     * The scanner runs as a child under the fixed key "scanHardware". Child keys must differ
     * within this context, like the slot key "EnterProductionDateBottomSheet" below.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    /**
     * The tag is the class's simple name, or an empty string when Kotlin reports none.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * This stays 0 until Init copies it from the screen data, and every use case call passes it as
     * the arrival.
     */
    private var arrivalId = 0L
    /**
     * Set only by Init, from a barcode that was not a DataMatrix and is not empty. When present it
     * replaces the PLU as the identifier in addCis calls, and it is passed to the date sheet.
     */
    private var ean: String? = null
    /**
     * Null until Init. Handlers either return early on null or dereference it with !!, so they
     * rely on Init having run first.
     */
    private var markedAlcoholPosition: MarkedAlcoholPosition? = null
    /**
     * Set by Init from the screen data and replaced by the lists that the save use cases return.
     * getAcceptanceMode and the routing checks read it.
     */
    private var markedAlcoholPositionActions = emptyList<MarkedAlcoholPositionAction>()
    /**
     * Starts true and is set to false at most once, by updateInfo. Nothing sets it back, so after
     * the switch every refresh uses the arrival-position branch.
     */
    private var noTaxInfoAvailable = true
    /**
     * Holds the date from the last successful date save. saveActualQuantity uses it and falls back
     * to the current time while it is null.
     */
    private var productionDate: LocalDateTime? = null

    /**
     * activate opens the production-date sheet with the given data, and dismiss closes it.
     */
    private val enterProductionDateNavigation = SlotNavigation<EnterProductionDateBottomSheetData>()
    /**
     * The value is assigned in the init block below, which must run before the slot is read.
     */
    override val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>

    init {
        // A null serializer means the sheet's configuration is not saved for state restoration,
        // and handleBackButton lets back close the sheet before it reaches the screen. The sheet's
        // State is built from the configuration. The nullable cis and ean become empty strings,
        // and showEnterProductionDate always passes cis as null.
        enterProductionDateSlot = childSlot(
            source = enterProductionDateNavigation,
            key = "EnterProductionDateBottomSheet",
            serializer = null,
            handleBackButton = true
        ) { configuration, childComponentContext ->
            DefaultEnterProductionDateComponent(
                childComponentContext,
                EnterProductionDateComponent.State(
                    configuration.positionId,
                    configuration.cis.orEmpty(),
                    configuration.ean.orEmpty(),
                    configuration.productName,
                    configuration.plu
                ),
                { _, _, _, productionDate ->
                    enterProductionDateNavigation.dismiss {
                        // The intent is posted from the dismiss callback, so the sheet is already
                        // closed when the date save starts. Of the four callback values, only the
                        // fourth, the date, is used.
                        postIntent(Intent.EnteredProductionDate(productionDate))
                    }
                },
                {
                    // Cancelling only closes the sheet. Any empty state shown under it stays until
                    // RetryEnterProductionDate or a date save clears it.
                    enterProductionDateNavigation.dismiss()
                }
            )
        }
    }

    init {
        // Collection is cancelled when the lifecycle drops below repeatOnLifecycle's minimum state
        // and starts again when it returns. Scanner events are therefore handled only while the
        // screen is active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }

        // This is posted last in init, once the lifecycle is created (an earlier intent is
        // dropped), so that the slot and the scanner collection already exist when Init runs.
        lifecycle.doOnCreate { postIntent(Intent.Init(data)) }
    }

    /**
     * Each intent goes to one handler. BackClick, ReadyClick and CancelClick all end in
     * Route.Back.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackEvent()
            is Intent.Init -> handleInit(intent)
            is Intent.RetryLoadInfo -> handleRetryLoadInfo()
            is Intent.ScanClick -> handleScanClick()
            is Intent.ScanResult -> handleScanResult(intent)
            is Intent.ReadyClick -> handleReadyClick()
            is Intent.QuantityChange -> handleQuantityChange(intent)
            is Intent.TakeOverQuantityClick -> handleTakeOverQuantityClick()
            is Intent.CorrectionClick -> handleCorrectionClick()
            is Intent.SumClick -> handleSumClick()
            is Intent.CancelClick -> handleCancelClick()
            is Intent.SaveClick -> handleSaveClick()
            is Intent.EnteredProductionDate -> handleEnteredProductionDate(intent)
            is Intent.RetryEnterProductionDate -> handleRetryEnterProductionDate()
        }
    }

    private fun handleBackEvent() {
        route(Route.Back)
    }

    /**
     * The DataMatrix split fields start as null, take-over starts as false and there is no current
     * quantity. updateInfo fills these from the server later.
     */
    private fun handleInit(event: Intent.Init) {
        arrivalId = event.screenData.arrivalId
        markedAlcoholPosition = MarkedAlcoholPosition(
            positionId = event.screenData.positionId,
            plu = event.screenData.plu,
            name = event.screenData.name,
            unit = event.screenData.unit,
            orderQuantity = event.screenData.orderQuantity,
            tnQuantity = event.screenData.tnQuantity,
            tnWithDataMatrix = null,
            tnWithoutDataMatrix = null,
            acceptedQuantity = event.screenData.acceptedQuantity,
            acceptedWithDataMatrix = null,
            acceptedWithoutDataMatrix = null,
            availabilityToTakeOverQuantity = false,
            currentQuantity = null
        )
        // mapNotNull drops every raw action for which mapMarkedAlcoholPositionAction returns null,
        // so only known actions reach the mode logic.
        markedAlcoholPositionActions = event.screenData.positionActions.mapNotNull {
            mapMarkedAlcoholPositionAction(it)
        }
        // Example: a plain EAN scan stores the value in ean and adds nothing. A DataMatrix scan
        // becomes the CIS to add only when ADD_CIS is among the actions; otherwise it is ignored.
        // An empty plain barcode leaves ean null.
        if (!event.screenData.isScannedDataMatrix && event.screenData.barcodeValue.isNotEmpty()) {
            ean = event.screenData.barcodeValue
        }
        val cisForAdding =
            if (event.screenData.isScannedDataMatrix && markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ADD_CIS)) {
                event.screenData.barcodeValue
            } else {
                null
            }
        // Any DataMatrix value is handed on here, and processInit decides whether it is added or
        // held back for the production date.
        processInit(cisForAdding)
    }

    private fun handleRetryLoadInfo() {
        // The retry lambda calls this handler again, so each retry starts a fresh launch with its
        // own snackbar.
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            handleRetryLoadInfo()
        }) {
            updateInfo()
        }
    }

    private fun handleScanClick() {
        // Before Init this returns without opening the scanner.
        val data = markedAlcoholPosition ?: return
        launch {
            // The prompt is the name (or an empty string), a newline, then the formatted PLU line.
            // getString suspends, which is why this runs inside launch.
            val text = StringBuilder().apply {
                append(data.name ?: "")
                append("\n")
                append(getString(Res.string.features_acceptance__plu, data.plu))
            }.toString()
            val manualInputText = getString(Res.string.features_acceptance__enter_barcode_manually)
            val errorText = getString(Res.string.features_acceptance__invalid_barcode)
            // The route is sent only after all three strings are resolved, so the scanner opens
            // with its text ready.
            route(Route.OpenScan(text, manualInputText, errorText))
        }
    }

    private fun handleScanResult(event: Intent.ScanResult) {
        val barcode = event.barcode
        // The snackbar runs in its own coroutine and does not stop processing. The value goes to
        // processScannedBarcode either way, and the PLU lookup there decides the outcome.
        if (barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                val text = getString(Res.string.features_acceptance__not_datamatrix_scanned)
                postMessage(SnackbarMessage(text))
            }
        }

        // productPlu is null, so processScannedBarcode always looks the PLU up from the scanned
        // value.
        processScannedBarcode(barcode.value, null)
    }

    private fun handleReadyClick() {
        route(Route.Back)
    }

    private fun handleQuantityChange(event: Intent.QuantityChange) {
        // The typed quantity is only stored in the position and redrawn. Nothing reaches the
        // server until Save, Correction or Sum is used.
        val position = markedAlcoholPosition
        if (position != null) {
            markedAlcoholPosition = position.copy(currentQuantity = event.currentQuantity)

            // The field was just given a non-null copy, so the !! reads that copy.
            update(
                markedAlcoholPosition!!,
                markedAlcoholPositionActions
            )
        }
    }

    private fun handleTakeOverQuantityClick() {
        // The dialog strings are resolved inside runBlocking before the dialog is shown. The
        // take-over itself starts only from the positive button.
        runBlocking {
            val config = DialogConfig.Confirmation(
                title = getString(Res.string.features_acceptance__are_you_sure),
                message = getString(Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document),
                positiveButtonText = getString(Res.string.features_acceptance__confirm),
                negativeButtonText = getString(Res.string.features_acceptance__cancel)
            )
            showDialog(
                Dialog.Confirmation(
                    config = config,
                    onPositiveButtonClicked = { takeOverQuantity() }
                )
            )
        }
    }

    private fun handleCorrectionClick() {
        runBlocking {
            val config = DialogConfig.Confirmation(
                title = getString(Res.string.features_acceptance__are_you_sure),
                message = getString(Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value),
                positiveButtonText = getString(Res.string.features_acceptance__confirm),
                negativeButtonText = getString(Res.string.features_acceptance__cancel)
            )
            // On confirm, the position read at that moment decides the call. Example: a quantity
            // of 12.7 is sent as correction 12, because toLong truncates, while null or 0 deletes
            // the quantity accepted without DataMatrix.
            showDialog(
                Dialog.Confirmation(
                    config = config,
                    onPositiveButtonClicked = {
                        val position = markedAlcoholPosition
                        if (position != null) {
                            val quantity = position.currentQuantity
                            if (quantity == null || quantity == 0f) {
                                deleteQuantity(position.plu)
                            } else {
                                changeQuantity(position.plu, quantity.toLong(), null)
                            }
                        }
                    }
                )
            )
        }
    }

    private fun handleSumClick() {
        val position = markedAlcoholPosition
        if (position != null) {
            // The current quantity goes as the sum with a null correction. Example: 3.9 becomes 3.
            changeQuantity(position.plu, null, position.currentQuantity!!.toLong())
        }
    }

    private fun handleCancelClick() {
        route(Route.Back)
    }

    private fun handleSaveClick() {
        val position = markedAlcoholPosition
        if (position != null) {
            // The quantity may be null here, in which case saveActualQuantity only refreshes.
            saveActualQuantity(position.plu, position.currentQuantity)
        }
    }

    private fun handleEnteredProductionDate(event: Intent.EnteredProductionDate) {
        val position = markedAlcoholPosition
        if (position != null) {
            // The entered calendar date is turned into a date-time at 00:00 before saving.
            saveProductionDate(
                position.plu,
                event.productionDate.atTime(LocalTime(hour = 0, minute = 0))
            )
        }
    }

    private fun handleRetryEnterProductionDate() {
        // This hides the empty state before reopening the sheet. It needs a coroutine because
        // showEnterProductionDate suspends in its delay.
        launch {
            showProductionDateEmptyState(false)
            showEnterProductionDate()
        }
    }

    /**
     * The date is stored only after the save returns. No actions left closes the screen; a
     * position that now asks for its actual quantity is redrawn in that mode.
     */
    private fun saveProductionDate(plu: String, productionDate: LocalDateTime) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            saveProductionDate(plu, productionDate)
        }) {
            // The save returns the position's new action list, which replaces the field before the
            // routing checks below.
            markedAlcoholPositionActions = saveProductionDateUseCase.invoke(arrivalId, plu, productionDate)
            // The qualifier is needed because the parameter has the same name as the field.
            this@DefaultMarkedAlcoholAcceptanceComponent.productionDate = productionDate
            // The empty state under the sheet is cleared as soon as a date has been stored.
            showProductionDateEmptyState(false)
            if (markedAlcoholPositionActions.isEmpty()) {
                route(Route.Back)
            } else if (markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY)) {
                update(markedAlcoholPosition!!, markedAlcoholPositionActions)
            }
        }
    }

    /**
     * With a null quantity nothing is saved. No actions left closes the screen; a position that
     * still needs its production date opens the sheet.
     */
    private fun saveActualQuantity(plu: String, actualQuantity: Float?) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            saveActualQuantity(plu, actualQuantity)
        }) {
            // Without a quantity the save is skipped, and the existing action list alone decides
            // the navigation below. The date sent is the saved production date, or the current
            // time if none was saved.
            actualQuantity?.let {
                markedAlcoholPositionActions = saveActualQuantityUseCase.invoke(
                    arrivalId,
                    plu,
                    it.toLong(),
                    productionDate ?: LocalDateTime.now()
                )
            }
            // The refresh runs before the routing check. If it fails, routing is skipped, and the
            // retry snackbar runs the whole method again, including the save.
            updateInfo()
            if (markedAlcoholPositionActions.isEmpty()) {
                route(Route.Back)
            } else if (markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE)) {
                showEnterProductionDate()
            }
        }
    }

    /**
     * Nothing is sent without a correction or a sum; after the change the screen closes.
     */
    private fun changeQuantity(plu: String, correction: Long?, sum: Long?) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            changeQuantity(plu, correction, sum)
        }) {
            // When both values are null the coroutine ends without routing, and the screen stays
            // open.
            if (correction != null || sum != null) {
                changeWithoutCisQuantityUseCase.invoke(arrivalId, plu, correction, sum)
                route(Route.Back)
            }
        }
    }

    private fun deleteQuantity(plu: String) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            deleteQuantity(plu)
        }) {
            // The delete and the back navigation happen in order, so the screen closes only after
            // the delete returns.
            deleteWithoutCisQuantityUseCase.invoke(arrivalId, plu)
            route(Route.Back)
        }
    }

    /**
     * The take-over runs only after the user confirms the dialog. The quantity it returns is sent
     * as the correction, and the screen closes once both calls succeed.
     */
    private fun takeOverQuantity() {
        val position = markedAlcoholPosition
        if (position != null) {
            launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
                takeOverQuantity()
            }) {
                // The take-over returns the document quantity. It goes on as the correction with a
                // null sum.
                val quantity = updateWithoutCisQuantityUseCase.invoke(arrivalId, position.plu)
                changeWithoutCisQuantityUseCase.invoke(arrivalId, position.plu, quantity, null)
                route(Route.Back)
            }
        }
    }

    /**
     * Without a PLU, the PLU is looked up by the scanned CIS. An unknown product or another
     * position's product gets its snackbar and nothing is added; otherwise the CIS is added and
     * the info refreshed.
     */
    private fun processScannedBarcode(cisForAdding: String?, productPlu: String?) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            processScannedBarcode(cisForAdding, productPlu)
        }) {
            var plu = productPlu
            // A given productPlu skips the lookup. The only call here passes null, so the PLU
            // always comes from the CIS.
            if (plu == null && cisForAdding != null) {
                plu = getProductPluUseCase.invoke(cisForAdding)
            }
            if (plu == null) {
                // getString suspends, so the snackbar goes out in a child coroutine. The return
                // ends the block, and withLoading's finally still hides the loading flag.
                launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__product_not_found_gk))) }
                return@launchWithErrorLoading
            }
            // Example: if the CIS resolves to a PLU other than the open position's, the
            // other-product snackbar is shown and the CIS is not added.
            if (plu != markedAlcoholPosition!!.plu) {
                launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__scanned_datamatrix_another_product))) }
                return@launchWithErrorLoading
            }
            if (cisForAdding != null) {
                // The EAN when one was scanned, otherwise the position's PLU.
                addCisToPositionUseCase.invoke(arrivalId, ean ?: plu, null, cisForAdding)
            }
            updateInfo()
        }
    }

    /**
     * The info is loaded first. A position that needs its production date opens the sheet and
     * the scanned CIS is not added; otherwise that CIS is added and the info refreshed.
     */
    private fun processInit(cisForAdding: String?) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry {
            processInit(cisForAdding)
        }) {
            // The info loads with the actions from Init. The following update redraws the state
            // even when updateInfo returned early without changing it.
            updateInfo()
            update(markedAlcoholPosition!!, markedAlcoholPositionActions)
            if (markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE)) {
                // showEnterProductionDate includes a one-second delay, so the loading flag stays
                // on until that delay ends.
                showEnterProductionDate()
            } else if (cisForAdding != null) {
                // The identifier is the stored EAN when there is one, otherwise the position's
                // PLU, as in processScannedBarcode.
                addCisToPositionUseCase.invoke(arrivalId, ean ?: markedAlcoholPosition!!.plu, null, cisForAdding)
                updateInfo()
            }
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Every scanner event other than a detected barcode is ignored.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        // The hardware format is mapped to the UI format enum. That lets handleScanResult apply
        // the same DataMatrix check as for camera scans.
        val barcode = UiBarcode(
            event.barcode.value,
            event.barcode.format.mapUiBarcodeFormat(),
            false
        )
        // Posting an intent sends the hardware scan through handleIntent, the same path as a scan
        // result from the scan screen.
        postIntent(Intent.ScanResult(barcode))
    }

    private suspend fun showEnterProductionDate() {
        // Before Init there is no position, and the sheet is not opened.
        val position = markedAlcoholPosition ?: return
        // cis is passed as null, so the sheet's state gets an empty CIS, while ean may hold the
        // stored EAN.
        enterProductionDateNavigation.activate(
            EnterProductionDateBottomSheetData(
                positionId = position.positionId,
                cis = null,
                ean = ean,
                productName = position.name ?: "",
                plu = position.plu
            )
        )
        // Empty state is shown under the sheet once it has had time to open
        delay(1000L)
        // This sets the empty state under the sheet. handleRetryEnterProductionDate and a
        // successful date save clear it again.
        showProductionDateEmptyState(true)
    }

    /**
     * While noTaxInfoAvailable is true, this loads the DataMatrix split for the position. The
     * first response where both tn values are null switches every later call to the
     * arrival-position branch, and that call returns without updating the state. A failed load
     * sets loadInfoError and rethrows, so the caller's retry snackbar still fires.
     */
    private suspend fun updateInfo() {
        // While the flag is true, the DataMatrix split is fetched. After the first response with
        // neither tn value, this branch is never taken again.
        if (noTaxInfoAvailable) {
            val info = try {
                getMarkedAlcoholPositionInfoUseCase.invoke(
                    arrivalId,
                    markedAlcoholPosition!!.plu
                )
            } catch (e: Throwable) {
                loadInfoError(true)
                throw e
            }
            loadInfoError(false)
            // Example: a response with both tn values null sets the flag to false and returns
            // without touching the position. The Init values stay, and processInit's following
            // update draws them.
            if (info.tnWithDataMatrix == null && info.tnWithoutDataMatrix == null) {
                noTaxInfoAvailable = false
                return
            }
            // The numeric info values are converted to Float for the UI. currentQuantity is reset
            // to null, so a typed quantity is cleared after every refresh.
            markedAlcoholPosition = markedAlcoholPosition!!.copy(
                tnWithDataMatrix = info.tnWithDataMatrix?.toFloat(),
                tnWithoutDataMatrix = info.tnWithoutDataMatrix?.toFloat(),
                acceptedWithDataMatrix = info.acceptedWithDataMatrix?.toFloat(),
                acceptedWithoutDataMatrix = info.acceptedWithoutDataMatrix?.toFloat(),
                availabilityToTakeOverQuantity = info.availabilityToTakeOverQuantity,
                currentQuantity = null
            )

            update(markedAlcoholPosition!!, markedAlcoholPositionActions)
        } else {
            // The arrival position is looked up by position id. A null result leaves both the
            // field and the state unchanged.
            val position =
                getArrivalPositionUseCase.invoke(
                    arrivalId,
                    markedAlcoholPosition!!.positionId
                )
            if (position != null) {
                markedAlcoholPosition = markedAlcoholPosition!!.copy(
                    orderQuantity = position.orderQuantity,
                    tnQuantity = position.tnQuantity,
                    acceptedQuantity = position.acceptedQuantity
                )
                update(markedAlcoholPosition!!, markedAlcoholPositionActions)
            }
        }
    }

    /**
     * This sets the state's error flag. updateInfo sets it to true before rethrowing a failed load
     * and to false after a load succeeds.
     */
    fun loadInfoError(error: Boolean) {
        updateState { it.copy(loadInfoError = error) }
    }

    /**
     * The flag is set one second after the sheet opens and cleared when the sheet is reopened for
     * a retry or a date is saved.
     */
    fun showProductionDateEmptyState(show: Boolean) {
        updateState { it.copy(showProductionDateEmptyState = show) }
    }

    /**
     * The mode is recomputed from the given actions on every call, so the state always pairs the
     * latest position with its mode.
     */
    fun update(
        position: MarkedAlcoholPosition,
        positionActions: List<MarkedAlcoholPositionAction>
    ) {
        updateState {
            it.copy(
                acceptanceMode = getAcceptanceMode(positionActions),
                position = position.mapUiItem()
            )
        }
    }

    /**
     * The first matching action wins, in the order listed. Example: [ADD_CIS,
     * ENTER_PRODUCTION_DATE] gives ENTER_PRODUCTION_DATE, [ADD_WITHOUT_CIS, ADD_CIS] gives
     * WITHOUT_CIS, and an empty list gives null.
     */
    private fun getAcceptanceMode(positionActions: List<MarkedAlcoholPositionAction>): UiMarkedAlcoholAcceptanceMode? =
        when {
            positionActions.contains(MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY) -> {
                UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY
            }
            positionActions.contains(MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE) -> {
                UiMarkedAlcoholAcceptanceMode.ENTER_PRODUCTION_DATE
            }
            positionActions.contains(MarkedAlcoholPositionAction.ADD_WITHOUT_CIS) -> {
                UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS
            }
            positionActions.contains(MarkedAlcoholPositionAction.ADD_CIS) -> {
                UiMarkedAlcoholAcceptanceMode.CIS
            }
            else -> null
        }

    /**
     * Copies the domain position field by field into its UI model.
     */
    private fun MarkedAlcoholPosition.mapUiItem(): UiMarkedAlcoholPosition =
        UiMarkedAlcoholPosition(
            positionId = positionId,
            plu = plu,
            name = name,
            unit = unit,
            orderQuantity = orderQuantity,
            tnQuantity = tnQuantity,
            tnWithDataMatrix = tnWithDataMatrix,
            tnWithoutDataMatrix = tnWithoutDataMatrix,
            acceptedQuantity = acceptedQuantity,
            acceptedWithDataMatrix = acceptedWithDataMatrix,
            acceptedWithoutDataMatrix = acceptedWithoutDataMatrix,
            availabilityToTakeOverQuantity = availabilityToTakeOverQuantity,
            currentQuantity = currentQuantity
        )

    /**
     * Добавляет в мои вьюмодели вывод ошибок эксепшнов в логи
     * */
    override fun onCoroutineException(throwable: Throwable) {
        // The base class handles the exception first, and only then is it written to the debug log
        // with its throwable.
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    /**
     * The block runs inside withLoading within launchWithError, with the receiver passed on as the
     * scope. withLoading takes a Unit block, so the block's result is discarded.
     */
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T
    ): Job = launchWithError(showConfig = showConfig, onError = onError, scope = this) {
        withLoading { block() }
    }

    /**
     * The finally clears the loading flag after success, an early labelled return, an exception or
     * cancellation. Because the function is inline, its block may suspend when it is called from a
     * suspending lambda.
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
     * This sets the state's loading flag. withLoading calls it before running its block.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * This clears the state's loading flag. withLoading calls it from its finally.
     */
    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
