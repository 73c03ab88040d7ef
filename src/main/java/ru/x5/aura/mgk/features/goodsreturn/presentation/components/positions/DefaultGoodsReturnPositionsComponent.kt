/*
 * Drives the screen for a single goods-return document. It loads the document with its positions
 * into state, adds positions from barcode scans, and lets the user edit, delete, rename, set a due
 * date, apply and print. Every secondary step opens as a bottom sheet in one Decompose child slot,
 * chosen by a private sealed config, and most sheet routes end by dismissing the slot and calling
 * refreshDocument. Work that changes the document goes through launchMutating, which cancels any
 * pending refresh and records mutatingJob; while that job is active, refreshDocument and some
 * click handlers do nothing. On terminal devices, hardware scanner events become Scan intents,
 * which go first to an open CIS sheet and otherwise resolve the barcode and search the document's
 * positions.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.pause
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.FindGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnWithPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.PrintGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.SearchGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent.State
import kotlin.coroutines.cancellation.CancellationException
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_add_position_fail
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_ean
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_mixed_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_confirmation_message
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.GoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_add_not_allowed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_not_found
import kotlin.coroutines.coroutineContext
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_apply_confirmation_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_go_to_settings
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_no_printer
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_success
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_success
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_success
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_position
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_title
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaimException
import com.arkivanov.decompose.router.slot.dismiss
import org.koin.mp.KoinPlatform
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.DefaultGoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.DefaultGoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.GoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.DefaultEditDocumentNameComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.DefaultGoodsReturnEditPositionComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.DefaultGoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.DefaultGoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.GoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.DefaultPrintCopyCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.PrintCopyCountComponent

/**
 * Screen component for document documentId. isArchive is kept in state and blocks scanning.
 * printOnOpen opens the print-copies sheet once, after the first successful load of a document
 * that can be printed.
 */
class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
    documentId: Long,
    isArchive: Boolean,
    printOnOpen: Boolean = false,
    onRoute: (GoodsReturnPositionsComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnPositionsComponent.State(documentId, isArchive),
    onRoute = onRoute
),
    GoodsReturnPositionsComponent {

    // ── Slot-навигация нижних шторок ─────────────────────────────────────────

    private companion object {
        /**
         * Key of the scanner's child context; it must differ from every other child key of this
         * component, including BOTTOM_SHEET_SLOT_KEY.
         */
        const val KEY_SCAN_HARDWARE = "goodsReturnPositionsScanHardware"
        const val BOTTOM_SHEET_SLOT_KEY = "goodsReturnPositionsBottomSheetSlot"

        /**
         * Years added to today to get the due-date picker's maximum, e.g. opening the picker on
         * the 15th of month M in year Y allows dates up to the 15th of M in year Y+2.
         */
        const val DUE_DATE_MAX_YEARS = 2
    }

    /**
     * Holds the rename sheet whose Confirm request is in flight. While it is set, further Back and
     * Confirm routes from the rename sheet are ignored. It is cleared when that request's job
     * completes, but only if it still holds the same component.
     */
    private var activeEditNameComponent: EditDocumentNameComponent? = null

    /**
     * Bumped each time the picker opens. A failed due-date update reopens the picker only if this
     * value is unchanged, so an old failure cannot reopen a picker the user has since opened and
     * closed again.
     */
    private var dueDatePickerGeneration: Int = 0

    /**
     * The running due-date update. While it is active, handleDueDatePicked ignores new dates, so
     * one pick sends at most one request at a time.
     */
    private var dueDateUpdateJob: Job? = null

    /**
     * Last job started by launchMutating. Starting another mutating job replaces this reference
     * without cancelling the earlier job.
     */
    private var mutatingJob: Job? = null

    /**
     * The current loadDocument job. Each new refresh and each launchMutating call cancels it, so
     * only the latest load writes the document into state.
     */
    private var refreshJob: Job? = null

    /**
     * First active SYSTEM printer that is neither thermo nor markdown, taken from the latest print
     * settings. It is null until matching settings arrive. performPrint uses only its name.
     */
    private var systemPrinter: Printer? = null

    /**
     * Use cases are resolved lazily from scope on first access, so nothing is looked up until a
     * handler needs it.
     */
    private val getGoodsReturnWithPositionsUseCase: GetGoodsReturnWithPositionsUseCase by scope.inject()

    private val applyGoodsReturnClaimUseCase: ApplyGoodsReturnClaimUseCase by scope.inject()

    private val updateGoodsReturnClaimUseCase: UpdateGoodsReturnClaimUseCase by scope.inject()

    private val printGoodsReturnClaimUseCase: PrintGoodsReturnClaimUseCase by scope.inject()

    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()

    private val searchGoodsReturnPositionsUseCase: SearchGoodsReturnPositionsUseCase by scope.inject()

    private val findGoodsReturnPositionUseCase: FindGoodsReturnPositionUseCase by scope.inject()

    private val updateGoodsReturnPositionUseCase: UpdateGoodsReturnPositionUseCase by scope.inject()

    private val deleteLocalGoodsReturnPositionsUseCase: DeleteLocalGoodsReturnPositionsUseCase by scope.inject()

    private val deleteLocalGoodsReturnPositionUseCase: DeleteLocalGoodsReturnPositionUseCase by scope.inject()

    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()

    private val deleteGoodsReturnPositionUseCase: DeleteGoodsReturnPositionUseCase by scope.inject()

    /**
     * Taken with inject() instead of scope.inject(). Used only to decide whether the hardware
     * scanner is observed.
     */
    private val auraDevice: AuraDevice by inject()

    /**
     * Cleared on the first successful fetch whether or not the sheet opens. A failed load leaves
     * it set, so a later refresh tries again.
     */
    private var pendingPrintOnOpen: Boolean = printOnOpen

    /**
     * Separate lifecycle for the scanner child. It is resumed on every start; on terminal devices
     * it is also resumed and paused together with this component. On other devices it is never
     * paused here.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()

    /**
     * The scanner child runs on scanHardwareLifecycle rather than on this component's own
     * lifecycle.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(
            key = KEY_SCAN_HARDWARE,
            lifecycle = scanHardwareLifecycle
        )
    )

    /**
     * Navigation for the single bottom-sheet slot. Activating a config replaces whatever sheet is
     * open, so at most one sheet exists at a time.
     */
    private val bottomSheetNavigation = SlotNavigation<DefaultGoodsReturnPositionsComponent.BottomSheetConfig>()

    /**
     * serializer = null means the open sheet's config is not saved, so the sheet is not restored
     * after state restoration. handleBackButton = true lets back close the sheet before the screen
     * handles it. The factory wraps each config's component in the matching BottomSheetChild.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, GoodsReturnPositionsComponent.BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = null,
        key = BOTTOM_SHEET_SLOT_KEY,
        handleBackButton = true,
        childFactory = { config, childContext ->
            when (config) {
                is BottomSheetConfig.Sort -> GoodsReturnPositionsComponent.BottomSheetChild.Sort(
                    createSortComponent(childContext, config)
                )
                is BottomSheetConfig.EditName -> GoodsReturnPositionsComponent.BottomSheetChild.EditName(
                    createEditNameComponent(childContext, config)
                )
                is BottomSheetConfig.PrintCopies -> GoodsReturnPositionsComponent.BottomSheetChild.PrintCopies(
                    createPrintCopyCountComponent(childContext)
                )
                is BottomSheetConfig.EditPosition -> GoodsReturnPositionsComponent.BottomSheetChild.EditPosition(
                    createEditPositionComponent(childContext, config)
                )
                is BottomSheetConfig.Cis -> GoodsReturnPositionsComponent.BottomSheetChild.Cis(
                    createCisComponent(childContext, config)
                )
                is BottomSheetConfig.SelectDefect -> GoodsReturnPositionsComponent.BottomSheetChild.SelectDefect(
                    createSelectDefectComponent(childContext, config)
                )
                is BottomSheetConfig.DeleteCis -> GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis(
                    createDeleteCisComponent(childContext, config)
                )
                is BottomSheetConfig.DeleteQuantity -> GoodsReturnPositionsComponent.BottomSheetChild.DeleteQuantity(
                    createDeleteQuantityComponent(childContext, config)
                )
            }
        }
    )

    /**
     * On each start the scanner lifecycle is resumed and the document is reloaded. The two
     * subscriptions below are set up once, at construction.
     */
    init {
        doOnStart {
            scanHardwareLifecycle.resume()
        }
        // The document is read on every start (DefaultGoodsReturnPositionsComponentDoOnStart).
        doOnStart { refreshDocument() }
        observeHardwareScanner()
        observePrintSettings()
    }

    /**
     * True only while the last launchMutating job is running. It is false before any mutation has
     * started and after the last one finishes.
     */
    private val isMutating: Boolean
        get() = mutatingJob?.isActive == true

    /**
     * collectLatest keeps only the newest settings. A null emission returns early and leaves the
     * previously chosen printer in place.
     */
    private fun observePrintSettings() {
        launch {
            subscribeOnPrintSettingsUseCase()
                .collectLatest { printSettings ->
                    printSettings ?: return@collectLatest

                    // E.g. for printers [active system thermo, active system plain], the thermo
                    // one is skipped and the plain one is chosen. If nothing matches, the field
                    // becomes null.
                    systemPrinter = printSettings.printers.firstOrNull {
                        it.type == PrinterType.SYSTEM && it.isActive && !(it.isThermo || it.isMarkdown)
                    }
                }
        }
    }

    private fun observeHardwareScanner() {
        // On devices that are not terminals, hardware events are never collected and scanning goes
        // only through the ScanClick route.
        if (auraDevice.isTerminalDevice().not()) {
            return
        }

        launch {
            // Collection starts on each resume and is cancelled on pause, so events emitted while
            // the screen is paused are not handled here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareEvent(it) }
            }
        }

        // On terminals the scanner child follows this screen's resume and pause.
        doOnResume {
            scanHardwareLifecycle.resume()
        }

        doOnPause {
            scanHardwareLifecycle.pause()
        }
    }

    /**
     * Does nothing while a mutation runs, since that mutation reloads or updates the document
     * itself. Otherwise it cancels the previous load so loads never overlap.
     */
    internal fun refreshDocument() {
        if (isMutating) return
        refreshJob?.cancel()
        refreshJob = launch { loadDocument() }
    }

    /** Runs [block] as the current mutating job, cancelling a pending refresh. */
    private fun launchMutating(block: suspend () -> Unit): Job {
        // Cancelling the refresh first keeps an older in-flight load from storing its document
        // after the mutation has begun.
        refreshJob?.cancel()
        // mutatingJob is set right after launch returns. The reference stays until the next
        // launchMutating call replaces it.
        return launch { block() }.also { mutatingJob = it }
    }

    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Scans are dropped for archived documents and whenever any job has set isLoading,
            // e.g. a scan during a reload is lost rather than queued.
            if (state.value.isArchive || state.value.isLoading) return@launch
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Posting an intent sends the barcode through handleIntent, where Scan runs as
                    // a mutating job.
                    postIntent(GoodsReturnPositionsComponent.Intent.Scan(event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Errors that are not Exception subclasses are dropped without a message.
                    onException(event.exception as? Exception ?: return@launch)
                }

                else -> Unit
            }
        }
    }

    override fun handleIntent(intent: GoodsReturnPositionsComponent.Intent) {
        // Only Scan is wrapped in launchMutating here. The other handlers decide for themselves
        // whether to launch mutating work.
        when (intent) {
            is GoodsReturnPositionsComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnPositionsComponent.Intent.Refresh -> handleRefresh()
            is GoodsReturnPositionsComponent.Intent.SortClick -> handleSortClick()
            is GoodsReturnPositionsComponent.Intent.EditDocumentNameClick -> handleEditDocumentNameClick()
            is GoodsReturnPositionsComponent.Intent.EditDueDateClick -> handleEditDueDateClick()
            is GoodsReturnPositionsComponent.Intent.DueDatePicked -> handleDueDatePicked(intent.date)
            is GoodsReturnPositionsComponent.Intent.DueDatePickerDismiss -> handleDueDatePickerDismiss()
            is GoodsReturnPositionsComponent.Intent.EditQuantityClick -> handleEditQuantityClick(intent.position)
            is GoodsReturnPositionsComponent.Intent.EditDatesClick -> handleEditDatesClick(intent.position)
            is GoodsReturnPositionsComponent.Intent.EditDefectClick -> handleEditDefectClick(intent.position)
            is GoodsReturnPositionsComponent.Intent.DeletePositionClick -> handleDeletePositionClick(intent.position)
            is GoodsReturnPositionsComponent.Intent.HandleDeleteCisBarcode -> handleDeleteCisBarcode(intent.barcode)
            is GoodsReturnPositionsComponent.Intent.ScanClick -> handleScanClick()
            is GoodsReturnPositionsComponent.Intent.Scan -> launchMutating { handleScan(intent.barcode) }
            is GoodsReturnPositionsComponent.Intent.ApplyClick -> handleApplyClick()
            is GoodsReturnPositionsComponent.Intent.ReportClick -> handleReportClick()
            is GoodsReturnPositionsComponent.Intent.RecreateClick -> handleRecreateClick()
        }
    }

    private fun handleBackClick() {
        // Local positions are removed before leaving. The call is made directly, without a
        // coroutine, and navigation follows right after.
        deleteLocalGoodsReturnPositionsUseCase()
        route(GoodsReturnPositionsComponent.Route.Back)
    }

    private fun handleRefresh() = refreshDocument()

    private fun handleSortClick() {
        // The sort sheet opens with the current field and order preselected. Its result only
        // changes state, with no reload.
        bottomSheetNavigation.activate(
            BottomSheetConfig.Sort(
                field = state.value.sortField,
                order = state.value.orderType
            )
        )
    }

    private fun handleEditDocumentNameClick() {
        // Ignored while a mutation runs or before the document is loaded. A null name opens the
        // sheet with an empty field.
        if (isMutating) return
        val document = state.value.document ?: return
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditName(name = document.documentName.orEmpty())
        )
    }

    private fun handleEditDueDateClick() {
        // The generation is bumped before the picker state is built, so any failed update still
        // running no longer matches.
        if (isMutating || state.value.document == null) return
        dueDatePickerGeneration++
        val currentDate = currentDate()
        // A due date in the past is not offered as the preselected value.
        val current = state.value.document?.dueDateTime?.date?.takeIf { it >= currentDate }
        updateState {
            it.copy(
                dueDatePicker = GoodsReturnPositionsComponent.State.DueDatePicker(
                    initialDate = current,
                    minDate = currentDate,
                    maxDate = LocalDate(currentDate.year + DUE_DATE_MAX_YEARS, currentDate.monthNumber, currentDate.dayOfMonth.coerceAtMost(28)),
                ),
            )
        }
    }

    private fun handleDueDatePicked(date: LocalDate) {
        // A second pick while the first update runs is ignored, and the picker has already been
        // closed by the first pick.
        if (dueDateUpdateJob?.isActive == true) {
            return
        }

        // A pick with no picker in state, e.g. after dismiss, is ignored.
        val picker = state.value.dueDatePicker ?: return

        val generation = dueDatePickerGeneration
        // On failure the picker reopens with the picked date preselected and the same min and max.
        val retryPicker = picker.copy(initialDate = date)
        // The picker closes before the request, so the update runs with no picker on screen.
        updateState { it.copy(dueDatePicker = null) }
        // The update keeps the current name and changes only the due date. It runs through
        // launchMutating, so refreshes are skipped until it ends.
        val updateJob = updateDocument(
            name = state.value.document?.documentName.orEmpty(),
            dueDate = date,
            onSuccess = {},
            onRequestFailure = {
                if (dueDatePickerGeneration == generation && state.value.dueDatePicker == null) {
                    updateState { it.copy(dueDatePicker = retryPicker) }
                }
            },
        )
        dueDateUpdateJob = updateJob
        // The cleanup runs in a launched coroutine once the update job completes, whether it
        // succeeded, failed or was cancelled.
        updateJob.invokeOnCompletion {
            launch {
                // The identity check stops an older job's completion from clearing the reference
                // to a newer update.
                if (dueDateUpdateJob === updateJob) {
                    dueDateUpdateJob = null
                }
            }
        }
    }

    private fun handleDueDatePickerDismiss() {
        // Dismissing leaves the generation unchanged. A later failure of an update that is still
        // running can therefore reopen the picker.
        updateState { it.copy(dueDatePicker = null) }
    }

    /**
     * Today's date in the device's default time zone. It is both the minimum for the picker and
     * the cut-off for hiding a past due date.
     */
    private fun currentDate(): LocalDate = Clock.System.now()
        .toLocalDateTime(timeZone = TimeZone.currentSystemDefault())
        .date

    /**
     * Runs as a mutating job, so refreshes are skipped while the position is being saved and
     * reloaded.
     */
    private fun handleEditQuantityClick(position: GoodsReturnPosition): Job = launchMutating {
        editPosition(position = position, onlyDates = false)
    }

    /**
     * Ends by opening the sheet for either the server copy of the position or the one passed in.
     * Any failure goes to handleEditPositionFailure, which may also drop the local copy.
     */
    private suspend fun editPosition(position: GoodsReturnPosition, onlyDates: Boolean) {
        // Local positions without required dates are sent to the server and reloaded first.
        val shouldLoadServerPosition = position.isLocal && !position.areDatesRequired
        // Loading is shown only when a server round trip happens; positions opened directly need
        // no loading.
        if (shouldLoadServerPosition) {
            showLoading()
        }

        try {
            var loadedPosition = position
            if (shouldLoadServerPosition) {
                // The local position is saved to the claim with quantity 0.0 rather than its own
                // quantity. The sheet opened afterwards works on the reloaded server copy.
                updateGoodsReturnPositionUseCase(
                    claimId = state.value.documentId,
                    position = position.copy(
                        quantity = 0.0,
                    ),
                )
                val document = fetchAndStoreDocument()
                // The first position with the same article becomes the dialog's subject; if the
                // reload lacks it, the unsaved local position is used.
                loadedPosition = document.positions.find { it.article == position.article }
                    ?: position
            }

            showPositionDialog(
                position = loadedPosition,
                onlyDates = onlyDates,
            )
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // A cancellation of this coroutine itself is rethrown here. A cancellation that comes
            // from inside the call is treated as an ordinary failure.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }

            handleEditPositionFailure(
                throwable = t,
                position = position,
            )
        }
        // Reached after both success and handled failure, so the loading shown above is cleared
        // either way.
        if (shouldLoadServerPosition) {
            hideLoading()
        }
    }

    private suspend fun handleEditPositionFailure(throwable: Throwable, position: GoodsReturnPosition) {
        // Throwables that are not Exception subclasses are dropped without any message.
        val ex = throwable as? Exception ?: return
        val errorData = ex.tryExtractNetworkExceptionAsGkErrorData()
        // For a 422 Unprocessable Entity answer, the error goes to errorHandler, the local copy of
        // the position is deleted, and an error dialog names the article. Any other error goes to
        // onException.
        if (errorData?.isUnprocessableEntity() == true) {
            errorHandler(ex)
            deleteLocalGoodsReturnPositionUseCase(state.value.documentId, position)
            showErrorDialog(
                getString(Res.string.goods_return_add_position_fail, position.article),
            )
        } else {
            onException(ex)
        }
    }

    private fun showPositionDialog(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
        initialQuantity: Double? = null,
        markableBarcode: String? = null,
    ) {
        // canAddCis wins: such a position always opens the CIS sheet with the scanned barcode.
        // Otherwise the edit sheet opens if the position can be updated or needs dates. If none of
        // these hold, no sheet opens.
        when {
            position.canAddCis ->
                openCis(position, markableBarcode)

            position.canUpdate || position.areDatesRequired ->
                openEditPosition(position, onlyDates, initialQuantity)
        }
    }

    private fun openEditPosition(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
        initialQuantity: Double? = null,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditPosition(
                position,
                resolveEditMode(position, onlyDates),
                initialQuantity,
            )
        )
    }

    /**
     * E.g. a local position with editable dates gets QUANTITY_AND_DATES even when onlyDates is
     * true. A server position with onlyDates true gets ONLY_DATES. Every other case gets
     * ONLY_QUANTITY.
     */
    private fun resolveEditMode(
        position: GoodsReturnPosition,
        onlyDates: Boolean,
    ): GoodsReturnEditPositionComponent.Mode = when {
        (position.isLocal || position.isNew) && position.areDatesEditable ->
            GoodsReturnEditPositionComponent.Mode.QUANTITY_AND_DATES

        onlyDates ->
            GoodsReturnEditPositionComponent.Mode.ONLY_DATES

        else ->
            GoodsReturnEditPositionComponent.Mode.ONLY_QUANTITY
    }

    /**
     * Same flow as editing quantity, but a position that is not local or new opens with only its
     * dates editable.
     */
    private fun handleEditDatesClick(position: GoodsReturnPosition): Job =
        launchMutating { editPosition(position, onlyDates = true) }

    private fun handleEditDefectClick(position: GoodsReturnPosition) {
        // The defect sheet opens without checking isMutating. Its Applied route reloads the
        // document.
        bottomSheetNavigation.activate(
            BottomSheetConfig.SelectDefect(
                position,
            )
        )
    }

    private fun handleDeletePositionClick(position: GoodsReturnPosition) {
        // With both rights the user chooses how to nullify. With only one right that path starts
        // directly. With neither, the click does nothing.
        when {
            position.canRemovePosition && position.canRemoveCis -> showNullifyChooser(position)
            position.canRemovePosition -> confirmDeletePosition(position)
            position.canRemoveCis -> startCisDelete(position)
        }
    }

    // The confirm button removes CIS codes (its label chosen by how the position was added), the
    // cancel button deletes the whole position.
    private fun showNullifyChooser(position: GoodsReturnPosition) {
        launch {
            showConfirmationDialog(
                message = "",
                title = getString(Res.string.goods_return_positions_nullify_title),
                confirmText = getString(position.addPositionWay.nullifyCisLabel()),
                cancelText = getString(Res.string.goods_return_positions_nullify_position),
                isDestructive = true,
                onConfirm = { startCisDelete(position) },
                onCancel = { confirmDeletePosition(position, inSequence = true) },
            )
        }
    }

    /** Dispatches to CIS-specific flow based on [GoodsReturnPosition.addPositionWay]. */
    fun startCisDelete(position: GoodsReturnPosition) {
        // DM positions open the DeleteCis sheet, which takes scanned codes; EAN positions open the
        // quantity sheet; MIXED asks which of the two to use; EMPTY does nothing.
        when (position.addPositionWay) {
            GoodsReturnPosition.AddPositionWay.DM -> bottomSheetNavigation.activate(BottomSheetConfig.DeleteCis(position))
            GoodsReturnPosition.AddPositionWay.EAN -> bottomSheetNavigation.activate(BottomSheetConfig.DeleteQuantity(position))
            GoodsReturnPosition.AddPositionWay.MIXED -> showMixedChooser(position)
            GoodsReturnPosition.AddPositionWay.EMPTY -> Unit
        }
    }

    private fun showMixedChooser(position: GoodsReturnPosition) {
        launch {
            // The cancel button doubles as the second choice: confirm opens DeleteCis, cancel
            // opens DeleteQuantity.
            showConfirmationDialog(
                getString(Res.string.goods_return_positions_delete_cis_mixed_message),
                confirmText = getString(Res.string.goods_return_positions_delete_cis_mixed_dm),
                cancelText = getString(Res.string.goods_return_positions_delete_cis_mixed_ean),
                onConfirm = {
                    bottomSheetNavigation.activate(DefaultGoodsReturnPositionsComponent.BottomSheetConfig.DeleteCis(position))
                },
                onCancel = {
                    bottomSheetNavigation.activate(DefaultGoodsReturnPositionsComponent.BottomSheetConfig.DeleteQuantity(position))
                },
            )
        }
    }

    // inSequence: asked after the removal question, whose closing would take it along otherwise.
    fun confirmDeletePosition(position: GoodsReturnPosition, inSequence: Boolean = false) {
        // A position without an id cannot be deleted on the server, so nothing is shown.
        val positionId = position.id ?: return
        launch {
            showConfirmationDialog(
                getString(Res.string.goods_return_positions_delete_confirmation_message),
                inSequence = inSequence,
                onYes = { deletePosition(positionId) },
            )
        }
    }

    private fun handleDeleteCisBarcode(barcode: String) {
        // The barcode reaches the delete-CIS sheet only while that sheet is open; otherwise it is
        // dropped.
        activeDeleteCisComponent()?.postIntent(
            GoodsReturnDeleteCisComponent.Intent.HandleBarcode(barcode),
        )
    }

    private fun deletePosition(positionId: Long) {
        // Deletes on the server, then reloads the whole document so the list reflects the removal.
        // The reloaded value is only checked for failure.
        launchMutating {
            val result = try {
                showLoading()
                deleteGoodsReturnPositionUseCase.invoke(state.value.documentId, positionId)
                Result.success(fetchAndStoreDocument())
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine rethrows here instead of reporting a failure
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // Non-Exception throwables are logged but not reported. Loading is hidden after any
            // outcome other than rethrown cancellation.
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { e -> onException(e) }
            }
            hideLoading()
        }
    }

    private fun handleScanClick() {
        // Only routes to the scanner screen; nothing here waits for a result.
        route(GoodsReturnPositionsComponent.Route.ShowScanner)
    }

        // Routes a scanned barcode to an open CIS dialog, or resolves it and looks up the matching position.
        private suspend fun handleScan(barcode: String) {
            if (state.value.isArchive) return

            // Priority: an open CIS sheet gets the barcode, else an open DeleteCis sheet, else the
            // barcode is looked up. The chain works because postIntent and handleDeleteCisBarcode
            // return a value, which stops the elvis.
            activeCisComponent()?.postIntent(GoodsReturnCisComponent.Intent.Scan(barcode))
                ?: activeDeleteCisComponent()?.let {
                    handleDeleteCisBarcode(barcode)
            } ?: run {
                showLoading()

                runCatching {
                    // An unknown barcode type is not an error here: the search still runs, just without a markable barcode.
                    val resolvedBarcode = runCatching { resolveBarcodeUseCase(barcode) }
                        .onFailure {
                            Logger.e("", it)
                            // A cancellation of this coroutine is rethrown. Any other failure
                            // except UnknownBarcodeType propagates to the outer runCatching and is
                            // reported.
                            if (it is CancellationException) currentCoroutineContext().ensureActive()
                            if (it !is UnknownBarcodeType) throw it
                        }
                        .getOrNull()

                    // The raw scan is kept as markable only for DataMatrix or EAN, e.g. an EAN
                    // scan is passed on to the CIS sheet as its initial barcode. Other types or an
                    // unresolved code give null.
                    val markableBarcode = if (resolvedBarcode?.type?.isDataMatrix == true ||
                        resolvedBarcode?.type?.isEan == true
                    ) {
                        barcode
                    } else {
                        null
                    }

                    // The raw scanned string is the article query, with limit 1. The first hit, or
                    // null, decides what happens next.
                    val found = searchGoodsReturnPositionsUseCase(
                        claimId = state.value.documentId,
                        articles = listOf(barcode),
                        limit = 1
                    ).firstOrNull()

                    processFoundPositionInternal(found, markableBarcode)
                }.onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                    if (it is Exception) onException(it)
                }

                hideLoading()
            }
        }

    // Shows the not-found, add-not-allowed or confirmation dialog for a scanned position,
    // or adds the position right away when nothing needs to be confirmed.
    private suspend fun processFoundPositionInternal(
        found: GoodsReturnSearchPosition?,
        markableBarcode: String?,
    ) {
        val messageForAdd = found?.messageForAdd
        when {
            found == null -> {
                showInfoDialog(getString(Res.string.goods_return_scan_not_found))
            }
            // When adding is not allowed, the server's message is shown if present; otherwise the
            // default text is shown.
            !found.addAllowed -> {
                showErrorDialog(
                    messageForAdd ?: getString(
                        Res.string.goods_return_scan_add_not_allowed
                    )
                )
            }
            // A non-empty server message needs the user's confirmation; only then is the position
            // added.
            !messageForAdd.isNullOrEmpty() -> {
                showConfirmationDialog(
                    message = messageForAdd,
                    onConfirm = { confirmAddScanned(found, markableBarcode) },
                )
            }
            else -> addFoundPositionInternal(found, markableBarcode)
        }
    }

    /**
     * Runs after the dialog as its own mutating job with loading, because the scan's own job may
     * already have finished.
     */
    private fun confirmAddScanned(
        found: GoodsReturnSearchPosition,
        markableBarcode: String?,
    ) {
        launchMutating {
            showLoading()
            try {
                addFoundPositionInternal(found, markableBarcode)
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancellation of this coroutine itself is rethrown here
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                (e as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    /**
     * Each accessor returns the open sheet's component only if the slot holds that sheet type,
     * otherwise null.
     */
    private fun activeCisComponent(): GoodsReturnCisComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.Cis)?.component

    /**
     * This function reads the slot; the field of the same name tracks only a Confirm request in
     * flight.
     */
    private fun activeEditNameComponent(): EditDocumentNameComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.EditName)?.component

    private fun activeDeleteCisComponent(): GoodsReturnDeleteCisComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis)?.component

    // ── Сканирование ─────────────────────────────────────────────────────────

    private suspend fun addFoundPositionInternal(
        found: GoodsReturnSearchPosition,
        markableBarcode: String?,
    ) {
        // Asks the document for the position matching the search hit. result tells whether it is
        // new and how much the scan counts as quantity.
        val useCase = findGoodsReturnPositionUseCase
        val documentId = state.value.documentId

        val result = useCase(documentId, found)
        val entity = result.item

        // Existing positions and new ones that need dates open the sheet at once, with the scanned
        // quantity prefilled.
        if (!result.isNew() || entity.areDatesRequired) {
            showPositionDialog(
                position = entity,
                onlyDates = false,
                initialQuantity = result.quantityScan,
                markableBarcode = markableBarcode,
            )
            return
        }

        // Новая позиция без обязательных дат: сохраняем с количеством 0 и перечитываем документ.
        updateGoodsReturnPositionUseCase(
            state.value.documentId,
            entity.copy(quantity = 0.0),
        )
        val refreshed = fetchAndStoreDocument()

        // The first reloaded position with the scanned article is used; if none is found, the
        // unsaved entity stands in.
        val createdPosition = refreshed.positions.firstOrNull { position ->
            position.article == found.article
        } ?: entity

        showPositionDialog(
            position = createdPosition,
            onlyDates = false,
            initialQuantity = result.quantityScan,
            markableBarcode = markableBarcode,
        )
    }

    // ── Открытие bottom sheets ────────────────────────────────────────────────

    /**
     * Открывает slot-шторку КМ с переданными [position] и [initialBarcode].
     */
    private fun openCis(
        position: GoodsReturnPosition,
        initialBarcode: String?,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.Cis(
                position = position,
                initialBarcode = initialBarcode,
            ),
        )
    }

    // ── Применение документа ─────────────────────────────────────────────────

    private fun handleApplyClick() {
        // Nothing happens before the document is loaded or while it has zero positions.
        val document = state.value.document ?: return
        if (document.positionsCount == 0) {
            return
        }
        launch {
            val msg = getString(Res.string.goods_return_list_apply_confirmation_message)

            showConfirmationDialog(
                message = msg,
                onConfirm = ::applyDocument,
            )
        }
    }

    private fun applyDocument() {
        // Applies the claim and reloads it. Then the print-copies sheet opens if the claim
        // returned by apply can be printed.
        launchMutating {
            val outcome = try {
                showLoading()
                val documentId = state.value.documentId
                val claim = applyGoodsReturnClaimUseCase(documentId)
                fetchAndStoreDocument()
                updateState {
                    it.copy(
                        isLoading = true,
                    )
                }
                // The check uses the claim returned by apply, not the document reloaded just
                // before.
                if (claim.canBePrinted) {
                    bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            outcome.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // DocumentWasSplit shows the server's message and then requests a refresh, which is
        // skipped while a mutation is still running. Every other error goes to the base handling.
        when (errorData.exception) {
            is GoodsReturnClaimException.DocumentWasSplit -> {
                showInfoDialog(errorData.errorMessage)
                refreshDocument()
            }

            else -> {
                super.onGkException(errorData)
            }
        }
    }

    private fun handleReportClick() {
        // Requires a loaded document. Unlike applyDocument and loadDocument, it opens the copies
        // sheet without checking canBePrinted.
        state.value.document ?: return

        bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
    }

    private fun performPrint(copies: Int) {
        // Printing is not a mutating job, so refreshes may run alongside it.
        launch {
            val selectedPrinter = systemPrinter?.name

            // With no usable printer, the dialog offers to route to print settings, and nothing is
            // printed.
            if (selectedPrinter.isNullOrBlank()) {
                showConfirmationDialog(
                    message = getString(Res.string.goods_return_print_no_printer),
                    yesText = getString(Res.string.goods_return_print_go_to_settings),
                    noText = getString(Res.string.goods_return_dialog_cancel),
                    onYes = {
                        route(Route.PrintSettings)
                    }
                )
                return@launch
            }
            val result = try {
                showLoading()
                val documentId = state.value.documentId
                printGoodsReturnClaimUseCase(documentId, copies, selectedPrinter)
                // On success, loading is hidden before the success dialog. On failure it is hidden
                // in onFailure below before the error is reported.
                hideLoading()
                showSuccessDialog(getString(Res.string.goods_return_print_success))
                Result.success(Unit)
            } catch (ex: Throwable) {
                Logger.e("", ex)
                // Rethrows when the coroutine itself has been cancelled
                if (ex is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(ex)
            }
            result.onFailure { ex ->
                hideLoading()
                (ex as? Exception)?.let { onException(it) }
            }
        }
    }

    private fun handleRecreateClick() {
        // Passes this document's id to the recreate route; nothing is changed here.
        route(Route.Recreate(state.value.documentId))
    }

    /**
     * Changes only the sort settings in state; the positions are not reloaded.
     */
    private fun applySortResult(field: GoodsReturnPositionSortField, order: OrderType) {
        updateState {
            it.copy(
                sortField = field,
                orderType = order,
            )
        }
    }

    /**
     * The sort sheet starts from the config's field and order. Its routes are handled by the
     * MgkSortComponent.Route.handle extension below.
     */
    private fun createSortComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.Sort,
    ): MgkSortComponent = DefaultMgkSortComponent(
        componentContext = childContext,
        initialSortType = config.field,
        initialOrderType = config.order,
        isArchive = state.value.isArchive,
        onRoute = { configuration -> configuration.handle() }
    )

    /**
     * Back only closes the sheet; Applied closes it and reloads, since the sheet has saved the
     * position.
     */
    private fun createEditPositionComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditPosition,
    ): GoodsReturnEditPositionComponent = DefaultGoodsReturnEditPositionComponent(
        componentContext = componentContext,
        claimId = state.value.documentId,
        position = config.position,
        mode = config.mode,
        initialQuantity = config.initialQuantity,
        onRoute = { route ->
            when (route) {
                GoodsReturnEditPositionComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }
                GoodsReturnEditPositionComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
            }
        },
    )

    /**
     * Close only dismisses; Completed dismisses and reloads. ShowScanner reuses this screen's
     * scanner route.
     */
    private fun createCisComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Cis,
    ): GoodsReturnCisComponent = DefaultGoodsReturnCisComponent(
        componentContext = componentContext,
        documentId = state.value.documentId,
        position = config.position,
        initialBarcode = config.initialBarcode,
        onRoute = { route ->
            when (route) {
                GoodsReturnCisComponent.Route.Close -> {
                    bottomSheetNavigation.dismiss()
                }
                GoodsReturnCisComponent.Route.Completed -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
                GoodsReturnCisComponent.Route.ShowScanner -> {
                    route(GoodsReturnPositionsComponent.Route.ShowScanner)
                }
                is GoodsReturnCisComponent.Route.SwitchToBarcode -> {
                    // The sheet closes first, so the other article's barcode is taken as a scan
                    // on this screen rather than handed back to the CIS sheet.
                    bottomSheetNavigation.dismiss()
                    // Runs as a mutating job, so any pending refresh is cancelled before the new
                    // barcode is handled.
                    launchMutating { handleScan(route.barcode) }
                }
            }
        },
    )

    /**
     * Close only dismisses; Applied dismisses and reloads the document.
     */
    private fun createSelectDefectComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.SelectDefect,
    ): GoodsReturnSelectDefectComponent = DefaultGoodsReturnSelectDefectComponent(
        componentContext = componentContext,
        documentId = state.value.documentId,
        position = config.position,
        onRoute = { route ->
            when (route) {
                GoodsReturnSelectDefectComponent.Route.Close -> {
                    bottomSheetNavigation.dismiss()
                }
                GoodsReturnSelectDefectComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
            }
        },
    )

    private fun createEditNameComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditName,
    ): EditDocumentNameComponent {
        // lateinit lets the route lambda refer to the very component it is given to, which the
        // identity checks below need.
        lateinit var component: EditDocumentNameComponent
        component = DefaultEditDocumentNameComponent(
            componentContext = componentContext,
            initialName = config.name,
            onRoute = { route ->
                when (route) {
                    EditDocumentNameComponent.Route.Back -> {
                        // Back is ignored while a rename request is in flight, so the sheet stays
                        // open until that request completes.
                        if (activeEditNameComponent == null) {
                            bottomSheetNavigation.dismiss()
                        }
                    }
                    is EditDocumentNameComponent.Route.Confirm -> {
                        // Only the first Confirm starts a request; more confirms while one is
                        // running are ignored. The current due date is sent unchanged.
                        if (activeEditNameComponent == null) {
                            activeEditNameComponent = component
                            updateDocument(
                                name = route.name,
                                dueDate = state.value.document?.dueDateTime?.date,
                                onSuccess = {
                                    if (activeEditNameComponent() === component) {
                                        bottomSheetNavigation.dismiss()
                                    }
                                },
                                onRequestFailure = {},
                            ).invokeOnCompletion {
                                launch {
                                    // Cleared only if it still refers to this component, so a
                                    // newer in-flight rename is not affected.
                                    if (activeEditNameComponent === component) {
                                        activeEditNameComponent = null
                                    }
                                    // The sheet still open (a failed rename) leaves its loading.
                                    if (activeEditNameComponent() === component) {
                                        component.postIntent(EditDocumentNameComponent.Intent.LoadingFinished)
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
        return component
    }

    private fun MgkSortComponent.Route.handle() = when (this) {
        // Back only dismisses. BackWithResult applies the sort only when sortType is a
        // GoodsReturnPositionSortField, and dismisses in both cases. Other routes are ignored.
        MgkSortComponent.Route.Back -> {
            bottomSheetNavigation.dismiss()
        }
        is MgkSortComponent.Route.BackWithResult -> {
            (sortType as? GoodsReturnPositionSortField)?.let { field ->
                applySortResult(field = field, order = orderType)
            }
            bottomSheetNavigation.dismiss()
        }
        else -> Unit
    }

    /**
     * Returns the mutating Job, which callers watch for completion. The document returned by the
     * server is stored directly, with no full reload.
     */
    private fun updateDocument(
        name: String,
        dueDate: LocalDate?,
        onSuccess: () -> Unit,
        onRequestFailure: () -> Unit,
    ) = launchMutating {
        val result = try {
            showLoading()
            val document = updateGoodsReturnClaimUseCase(
                state.value.documentId,
                name,
                dueDate,
            )
            updateState { state ->
                state.copy(document = document)
            }
            // onSuccess runs inside the try after state is updated, so an exception it throws
            // counts as a failure and triggers onRequestFailure.
            onSuccess()
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // a cancellation of this coroutine itself is rethrown, any other failure is reported below
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }
        // onRequestFailure runs before the error is reported. Non-Exception failures still call
        // onRequestFailure but are not reported.
        result.exceptionOrNull()?.let { error ->
            onRequestFailure()
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun createPrintCopyCountComponent(childContext: ComponentContext): PrintCopyCountComponent =
        DefaultPrintCopyCountComponent(
            componentContext = childContext,
            onRoute = { route ->
                when (route) {
                    PrintCopyCountComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }

                    is PrintCopyCountComponent.Route.Confirm -> {
                        bottomSheetNavigation.dismiss()
                        performPrint(route.count)
                    }
                }
            },
        )

    /**
     * Reads the document by the state's id, stores it, and returns it. Any failure propagates to
     * the caller, which handles it.
     */
    private suspend fun fetchAndStoreDocument(): GoodsReturnClaim {
        val document = getGoodsReturnWithPositionsUseCase(state.value.documentId)
        updateState { it.copy(document = document) }
        return document
    }

    private fun createDeleteCisComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.DeleteCis
    ): GoodsReturnDeleteCisComponent = DefaultGoodsReturnDeleteCisComponent(
        componentContext = childContext,
        claimId = state.value.documentId,
        position = config.position,
        onRoute = { deleteCisRoute ->
            when (deleteCisRoute) {
                GoodsReturnDeleteCisComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                // Scanning for CIS removal uses its own route, separate from the ShowScanner used
                // for adding.
                GoodsReturnDeleteCisComponent.Route.ShowScanner -> {
                    route(GoodsReturnPositionsComponent.Route.ShowDeleteCisScanner)
                }

                GoodsReturnDeleteCisComponent.Route.Success -> {
                    bottomSheetNavigation.dismiss()
                    // The refresh is requested after showInfoSnackbar returns, in the same
                    // coroutine.
                    launch {
                        showInfoSnackbar(getString(Res.string.goods_return_positions_delete_cis_success))
                        refreshDocument()
                    }
                }
            }
        },
    )

    private fun createDeleteQuantityComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.DeleteQuantity
    ): GoodsReturnDeleteQuantityComponent = DefaultGoodsReturnDeleteQuantityComponent(
        componentContext = childContext,
        claimId = state.value.documentId,
        position = config.position,
        onRoute = { deleteQuantityRoute ->
            when (deleteQuantityRoute) {
                GoodsReturnDeleteQuantityComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                // Same as the CIS removal flow: close, confirm with a snackbar, then reload.
                GoodsReturnDeleteQuantityComponent.Route.Success -> {
                    bottomSheetNavigation.dismiss()
                    launch {
                        showInfoSnackbar(getString(Res.string.goods_return_positions_delete_quantity_success))
                        refreshDocument()
                    }
                }
            }
        },
    )

    /**
     * Launched only through refreshDocument, so it can be cancelled by a newer refresh or by any
     * mutation.
     */
    private suspend fun loadDocument() {
        showLoading()

        val result: Result<Unit> = try {
            val document: GoodsReturnClaim = fetchAndStoreDocument()

            // The flag is cleared before the check, so a document that cannot be printed does not
            // try again on later loads.
            if (pendingPrintOnOpen) {
                pendingPrintOnOpen = false
                if (document.canBePrinted) {
                    bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
                }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows only if the calling coroutine itself has been cancelled
            if (e is CancellationException) {
                // When a newer refresh cancels this one, the rethrow skips hideLoading, so this
                // call does not clear the loading flag the newer load set.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }

        hideLoading()
    }

    /**
     * A single flag, not a count: any hideLoading clears it, whichever job set it.
     */
    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }

    /**
     * One config per sheet type, each carrying what its factory needs. Data classes compare by
     * value, and positions are copies taken when the sheet opens.
     */
    private sealed interface BottomSheetConfig {

        /**
         * initialBarcode is the markable scan passed on from handleScan, or null when the sheet
         * opens from an edit click.
         */
        data class Cis(
            val position: GoodsReturnPosition,
            val initialBarcode: String?,
        ) : BottomSheetConfig

        data class DeleteCis(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        data class DeleteQuantity(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        data class EditName(
            val name: String,
        ) : BottomSheetConfig

        /**
         * initialQuantity is the scan's quantityScan when opened from a scan, otherwise null.
         */
        data class EditPosition(
            val position: GoodsReturnPosition,
            val mode: GoodsReturnEditPositionComponent.Mode,
            val initialQuantity: Double?,
        ) : BottomSheetConfig

        /**
         * Has no parameters; the print flow reads the document id and printer when it runs.
         */
        data object PrintCopies : BottomSheetConfig

        data class SelectDefect(
            val position: GoodsReturnPosition,
        ) : BottomSheetConfig

        /**
         * Carries the sort shown as preselected when the sort sheet opens.
         */
        data class Sort(
            val field: GoodsReturnPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig
    }
}
