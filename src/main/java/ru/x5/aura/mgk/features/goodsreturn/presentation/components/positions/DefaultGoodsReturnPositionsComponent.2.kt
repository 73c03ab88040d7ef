package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Screen component for the positions of a goods return document; scanning, refresh and editing are
 * coordinated through the mutating and refresh jobs below.
 */
class DefaultGoodsReturnPositionsComponent : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(),
    GoodsReturnPositionsComponent {

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // Incremented on every opening of the due date picker.
    private var dueDatePickerGeneration = 0

    private var mutatingJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * True only while the most recently launched mutating job is active; false before any mutation
     * and after it completes or is cancelled.
     */
    private val isMutating: Boolean
        get() = mutatingJob?.isActive == true

    private fun observePrintSettings() {
        launch {
            subscribeOnPrintSettingsUseCase()
                .collectLatest { printSettings ->
                    printSettings ?: return@collectLatest

                    updateState { oldState ->
                        oldState.copy(printSettings = printSettings)
                    }
                }
        }
    }

    private fun observeHardwareScanner() {
        // Only terminal devices get scanner collection and enable/disable handling.
        if (auraDevice.isTerminalDevice.not()) {
            return
        }

        launch {
            // Scanner events are collected only while resumed; collection stops on pause and
            // restarts on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                hardwareScanner.events.collect { handleScanHardwareEvent(it) }
            }
        }

        // Enable and disable follow resume and pause, matching the collection window above.
        doOnResume {
            hardwareScanner.enable()
        }

        doOnPause {
            hardwareScanner.disable()
        }
    }

    internal fun refreshDocument() {
        // A refresh is skipped during a mutation; a newer refresh cancels the previous one, so at
        // most one runs.
        if (isMutating) return
        refreshJob?.cancel()
        refreshJob = launch { loadDocument() }
    }

    /** Runs [block] as the current mutating job, cancelling a pending refresh. */
    private fun launchMutating(block: suspend () -> Unit): Job {
        // Cancelling here keeps a refresh started before the mutation from finishing after it.
        refreshJob?.cancel()
        return launch { block() }.also { mutatingJob = it }
    }

    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // State is read when the coroutine runs, so scans are dropped while archived or
            // loading.
            if (state.value.isArchive || state.value.isLoading) return@launch
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(GoodsReturnPositionsComponent.Intent.Scan(event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Throwables that are not an Exception are ignored.
                    onException(event.exception as? Exception ?: return@launch)
                }

                else -> Unit
            }
        }
    }

    override fun handleIntent(intent: GoodsReturnPositionsComponent.Intent) {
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
        // Local positions are deleted before navigating back.
        deleteLocalGoodsReturnPositionsUseCase()
        route(GoodsReturnPositionsComponent.Route.Back)
    }

    private fun handleRefresh() = refreshDocument()

    private fun handleSortClick() {
        bottomSheetNavigation.activate(
            BottomSheetConfig.Sort(
                sortField = state.value.sortField,
                orderType = state.value.orderType
            )
        )
    }

    private fun handleEditDocumentNameClick() {
        if (isMutating) return
        // No sheet opens until the document is loaded; a null name is shown as empty.
        val document = state.value.document ?: return
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditName(name = document.documentName.orEmpty())
        )
    }

    private fun handleEditDueDateClick() {
        // The picker does not open during a mutation or before the document is loaded.
        if (isMutating || state.value.document == null) return
        dueDatePickerGeneration++
        val currentDate = currentDate()
        // A due date in the past is not offered as the preselected value.
        val current = state.value.document?.dueDateTime?.date?.takeIf { it >= currentDate }
        updateState {
            it.copy(
                isDueDatePickerVisible = true,
                pendingDueDate = current,
                pickerMinDate = currentDate,
            )
        }
    }
}
