/*
 * Runs the price-tag verification scanner screen by turning hardware scanner events and user
 * intents into state updates, routes, dialogs and bottom sheets. Startup publishes the printed-tag
 * counter to state, loads printer settings and collects scanner events while the lifecycle is
 * active. Scanned and manually entered barcodes both end in handleNewBarcode. Two slot navigations
 * host a manual-entry sheet and a layout-selection sheet. The layout sheet's negative action reads
 * pendingVerifyPriceInfo. counterPriceTag decides whether leaving the screen needs confirmation.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.DefaultLayoutSelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutItem
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetConfig

class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
) : PriceTagsVerificationScannerComponent,
    DefaultBaseScreenComponent<PriceTagsVerificationScannerComponent.Intent, PriceTagsVerificationScannerComponent.State, PriceTagsVerificationScannerComponent.Effect, PriceTagsVerificationScannerComponent.Route>(
        componentContext,
    ) {
    /**
     * Copied into state on start; handleBackClick leaves directly only while it is 0 and otherwise
     * asks for exit confirmation.
     */
    private var counterPriceTag: Int = 0
    private val logger = Logger.withTag("DefaultPriceTagsVerificationScannerComponent")

    /**
     * Drives the manual barcode entry sheet, opened from SearchClick.
     */
    private val slotNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()
    private val layoutSelectionSlotNavigation = SlotNavigation<LayoutSelectionBottomSheetConfig>()
    /**
     * Read only by the layout sheet's negative action: when non-null it is queued for printing,
     * and when null that action just dismisses the sheet.
     */
    private var pendingVerifyPriceInfo: VerifyPriceInfo? = null
    /**
     * With serializer null, the open sheet's config is not saved, so the sheet is not restored
     * when component state is recreated. The factory builds one LayoutItem per layout code and
     * takes the name at the same index. layoutNames therefore needs at least as many entries as
     * layoutCodes, or indexing throws. For example, codes [A, B] and names [x, y] give (A, x,
     * selected) and (B, y, not selected). Both sheet actions dismiss the slot after handling, so
     * the sheet closes whichever button is pressed.
     */
    private val layoutSelectionBottomSheetSlot =
        childSlot(
            source = layoutSelectionSlotNavigation,
            serializer = null,
            childFactory = { config: LayoutSelectionBottomSheetConfig, childComponentContext ->
                // The first layout is preselected
                val layouts = config.layoutCodes.mapIndexed { index, code ->
                    LayoutItem(
                        code = code,
                        name = config.layoutNames[index],
                        isSelected = index == 0,
                    )
                }
                DefaultLayoutSelectionBottomSheetComponent(
                    context = childComponentContext,
                    productTitle = config.layoutName,
                    layouts = layouts,
                    onNegativeClick = {
                        pendingVerifyPriceInfo?.let { verifyPriceInfo ->
                            addPriceTagToPrintQueue(verifyPriceInfo)
                        }
                        layoutSelectionSlotNavigation.dismiss()
                    },
                    onPrintClick = { selectedIndex ->
                        handleLayoutSelectionPrintClick(selectedIndex)
                        layoutSelectionSlotNavigation.dismiss()
                    },
                )
            },
        )

    /**
     * The state update comes before the coroutines so the current counter is shown at once.
     * Scanner collection sits inside repeatOnLifecycle, so it is cancelled when the lifecycle
     * drops below the active state and restarts when it returns.
     */
    private fun onStart() {
        updateState {
            it.copy(counterPriceTag = counterPriceTag)
        }
        loadMobilePrinter()

        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvent.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
    }

    private fun loadMobilePrinter() {
        launch {
            // Printers are fetched once before subscribing. The collect below keeps this coroutine
            // alive for as long as settings keep emitting, and each emission overwrites the
            // printer name and ready flag.
            fetchPrintersUseCase()
            subscribeOnPrintSettingsUseCase().collect { printSettings ->
                updateState {
                    it.copy(
                        settingsState = it.settingsState.copy(
                            printerName = printSettings.printerName ?: "",
                            isPrinterReady = printSettings.isPrinterReady
                        )
                    )
                }
            }
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // The flag is checked inside the launched coroutine, so its value is read when the
            // coroutine runs, not when the event arrives; ignored events are not logged.
            if (isIgnoringScannerEvents) return@launch

            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The hardware format is converted with mapUiBarcodeFormat so scanned codes
                    // take the same path as the NewBarcode intent.
                    val barcode =
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            mapUiBarcodeFormat(outcomingEvent.barcode.format),
                            false,
                        )
                    handleNewBarcode(barcode)
                }
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // errorHandler turns the exception into a notification that is shown as an
                    // error dialog; reader start and stop events are deliberately ignored.
                    val notification =
                        errorHandler(outcomingEvent.exception)
                    showErrorDialog(notification)
                }
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted, is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    override fun handleIntent(intent: PriceTagsVerificationScannerComponent.Intent) {
        when (intent) {
            PriceTagsVerificationScannerComponent.Intent.BackClick -> handleBackClick()
            PriceTagsVerificationScannerComponent.Intent.SearchClick -> {
                analytics.searchClicked()
                // The manual-entry sheet opens with both config values null.
                slotNavigation.navigate { ManualEnterBottomSheetConfig(null, null) }
            }
            is PriceTagsVerificationScannerComponent.Intent.NewBarcode ->
                handleNewBarcode(intent.barcode)
            is PriceTagsVerificationScannerComponent.Intent.ScanError ->
                handleScanError(intent.error)
            PriceTagsVerificationScannerComponent.Intent.SettingsClick -> handleSettingsClick()
            PriceTagsVerificationScannerComponent.Intent.CompleteClick -> {
                analytics.completeClicked()
                handleCompleteClick()
            }

            is PriceTagsVerificationScannerComponent.Intent.PriceTagsPrinted ->
                handlePriceTagsPrinted(intent.printedIds)

            PriceTagsVerificationScannerComponent.Intent.PrinterChoiceClick -> {
                analytics.printerSettingsClicked()
                route(PriceTagsVerificationScannerComponent.Route.PrinterSettings)
            }

            is PriceTagsVerificationScannerComponent.Intent.OnPrintClick ->{
                // The layout index and price info come from the intent and are passed on
                // unchanged.
                handleOnPrintClick(intent.layoutIndex, intent.verifyPriceInfo)
            }
        }
    }

    private fun handleBackClick() {
        // A counter of 0 means nothing has been printed, so there is no progress to lose by
        // leaving.
        if (counterPriceTag == 0) {
            route(PriceTagsVerificationScannerComponent.Route.Back)
        } else {
            showExitConfirmationDialog()
        }
    }

}
