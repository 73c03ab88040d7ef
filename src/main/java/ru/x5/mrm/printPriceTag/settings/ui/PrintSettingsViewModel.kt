/*
 * Drives a print-settings screen where the user picks a printer or a price-tag layout, depending
 * on the type given by the Init event. Init must come first: it sets the lateinit type and starts
 * the matching load, whose result goes through handleLoad. handleLoad keeps an untouched snapshot
 * plus a working copy and fills in a default selection. Each selection event edits only the
 * working copy and reposts state, with a changed flag from comparing the two. Save either persists
 * the printer and closes, or hands the chosen layout back through a route event; Cancel restores
 * the snapshot.
 */
package ru.x5.mrm.printPriceTag.settings.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings
import ru.x5.mrm.printPriceTag.settings.domain.PrintSettingsInteractor
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsData
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsRouteEvent
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsUIEvent
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsUIState
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

internal class PrintSettingsViewModel(
    stateManager: PrintSettingsStateManager,
    private val printSettingsInteractor: PrintSettingsInteractor,
    private val printerSettingsInteractor: PrinterSettingsInteractor,
) :
    BaseViewModel<PrintSettingsUIEvent, PrintSettingsUIState, PrintSettingsRouteEvent, PrintSettingsStateManager>(
        stateManager = stateManager
    ) {

    /**
     * Passed unchanged into every state update; set only from the Init event.
     */
    private var isPrinterSettingsAction: Boolean = false
    /**
     * Layout chosen before the screen opened. handleLoad prefers it over the small-layout default.
     */
    private var selectedLayout: Layout? = null
    private lateinit var type: PrintSettingsType
    private lateinit var printSettingsData: PrintSettingsData
    /**
     * Data as loaded, before any defaults or user choices. Set once per load and used as the
     * baseline for the changed flag and for Cancel.
     */
    private lateinit var originalPrintSettingsData: PrintSettingsData

    private fun isQRCodePrint(): Boolean {
        return type == PrintSettingsType.QR_PRINTER
    }

    private fun isPrintSettingsChanged(): Boolean {
        // Compares the whole PrintSettingsData, so a change to either printer or layout sets the
        // flag. Choosing the original value again clears it.
        return originalPrintSettingsData != printSettingsData
    }

    override fun handleUIEvent(event: PrintSettingsUIEvent) {
        when (event) {
            is PrintSettingsUIEvent.Close -> handleClose()
            is PrintSettingsUIEvent.Init -> handleInit(event)
            is PrintSettingsUIEvent.Cancel -> handleCancel()
            is PrintSettingsUIEvent.Save -> handleSave()
            is PrintSettingsUIEvent.CheckSubSettings -> handleSelected(event)
            is PrintSettingsUIEvent.OpenPrinterSettings -> handleOpenPrinterSettings()
        }
    }

    /**
     * Any settingsId other than the three companion constants is ignored without a state update.
     */
    private fun handleSelected(event: PrintSettingsUIEvent.CheckSubSettings) {
        when (event.settingsId) {
            MOBILE_PRINTER_SETTING -> {
                handleMobilePrinterSelected(event.subSettingsId, event.checked)
            }

            STATIONARY_PRINTER_SETTING -> {
                handleStationaryPrinterSelected(event.subSettingsId, event.checked)
            }

            LAYOUT_SETTING -> {
                handleLayoutSelected(event.subSettingsId, event.checked)
            }
        }

    }

    private fun handleLayoutSelected(subSettingsId: String, checked: Boolean) {
        // Unchecking never clears a selection; only checking an item replaces it, so the list acts
        // like a radio group.
        if (!checked) return
        // The lambda parameter shadows the selectedLayout field, and only printSettingsData
        // changes here. An id not found in the list leaves everything as is.
        printSettingsData.layouts.find { it.id == subSettingsId }?.let { selectedLayout ->
            printSettingsData = printSettingsData.copy(
                currentLayout = selectedLayout
            )
            postUIState(
                stateManager.update(
                    isPrinterSettingsAction = isPrinterSettingsAction,
                    printSettingsData = printSettingsData,
                    printSettingsChanged = isPrintSettingsChanged(),
                    isQRCodePrint = isQRCodePrint()
                )
            )
        }

    }

    private fun handleStationaryPrinterSelected(subSettingsId: String, checked: Boolean) {
        if (!checked) return
        printSettingsData.printers.find { it.id == subSettingsId }?.let { selectedPrinter ->
            printSettingsData = printSettingsData.copy(
                currentPrinter = selectedPrinter
            )
            postUIState(
                stateManager.update(
                    isPrinterSettingsAction = isPrinterSettingsAction,
                    printSettingsData = printSettingsData,
                    printSettingsChanged = isPrintSettingsChanged(),
                    isQRCodePrint = isQRCodePrint()
                )
            )
        }
    }

    private fun handleMobilePrinterSelected(subSettingsId: String, checked: Boolean) {
        if (!checked) return
        // Printers are looked up in the same list as for stationary selection; only the layout
        // rule below differs.
        printSettingsData.printers.find { it.id == subSettingsId }?.let { selectedPrinter ->
            if (printSettingsData.currentLayout?.type != LayoutType.SMALL &&
                printSettingsData.currentLayout?.type != LayoutType.SMALL_MINI
            ) {
                // A layout other than SMALL or SMALL_MINI is replaced by the first SMALL layout,
                // or by null if the list has none. A SMALL_MINI choice is kept. This runs before
                // the printer is set, and both land in one posted state.
                printSettingsData = printSettingsData.copy(currentLayout =
                printSettingsData.layouts.find { it.type == LayoutType.SMALL }
                )
            }
            printSettingsData = printSettingsData.copy(
                currentPrinter = selectedPrinter
            )
            postUIState(
                stateManager.update(
                    isPrinterSettingsAction = isPrinterSettingsAction,
                    printSettingsData = printSettingsData,
                    printSettingsChanged = isPrintSettingsChanged(),
                    isQRCodePrint = isQRCodePrint()
                )
            )
        }
    }

    private fun handleSave() {
        val selectedPrinter = printSettingsData.currentPrinter
        val selectedLayout = printSettingsData.currentLayout
        // Printer types persist and close inside savePrinter. For LAYOUTS nothing is stored here:
        // the layout goes back to the caller, and no Close is posted.
        when (type) {
            PrintSettingsType.QR_PRINTER -> {
                savePrinter(selectedPrinter, SettingsType.QR_PRINTER)
            }

            PrintSettingsType.LAYOUTS -> {
                selectedLayout?.let { layout ->
                    postRouteEvent(PrintSettingsRouteEvent.SelectedLayout(layout))
                }
            }

            PrintSettingsType.DTO_PASSPORT_PRINTERS -> {
                savePrinter(selectedPrinter, SettingsType.PASSPORT_DTO_PRINTER_SETTINGS)
            }
        }
    }

    private fun savePrinter(printer: Printer?, settingsType: SettingsType) {
        // With no printer selected, Save does nothing and the screen stays open.
        if (printer == null) return
        launch {
            printSettingsInteractor.savePrinterSettings(settingsType.id, printer)
            // Posted only after the save call returns, so a save that throws skips the Close.
            postRouteEvent(PrintSettingsRouteEvent.Close)
        }
    }

    private fun handleInit(event: PrintSettingsUIEvent.Init) {
        // These fields must be set before the load starts, because handleLoad reads type and
        // selectedLayout when the data arrives.
        type = event.type
        isPrinterSettingsAction = event.isPrinterSettingsAction
        selectedLayout = event.selectedLayout
        when (event.type) {
            PrintSettingsType.QR_PRINTER -> {
                loadPrinters()
            }

            PrintSettingsType.LAYOUTS -> {
                loadLayouts()
            }

            PrintSettingsType.DTO_PASSPORT_PRINTERS -> {
                loadDtoPassportPrinters()
            }
        }
    }

    private fun loadLayouts() {
        // The error handler wraps the error with addAction, giving it a lambda that calls this
        // loader again, then rethrows it.
        launchWithError(onError = {
            throw it.addAction {
                loadLayouts()
            }
        }) {
            // loading indicator is shown while the request runs and hidden on success or failure
            postUIState(stateManager.createLoadingState(true))
            // The catch hides the loading indicator before rethrowing, so a failed request does
            // not leave it showing.
            val layouts = try {
                printSettingsInteractor.loadLayouts()
            } catch (e: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw e
            }
            postUIState(stateManager.createLoadingState(false))
            // Layout loads never carry a printer, so later calls to handleCancel always find a
            // null original printer and close.
            handleLoad(
                PrintSettingsData(layouts = layouts, currentPrinter = null, currentLayout = null)
            )
        }
    }

    private fun handleLoad(data: PrintSettingsData) {
        // The snapshot is taken before defaults are applied. If a default printer or layout gets
        // picked, the changed flag is already true in the first posted state. For example, a
        // layout load with no preset layout but one SMALL entry starts as changed.
        originalPrintSettingsData = data.copy()
        printSettingsData = data.copy()
        //если принтер не выбран => выбираем принтер по умолчанию, иначе первый
        val activePrinter = data.currentPrinter
            ?: data.printers.find { it.isDefault }
            ?: data.printers.firstOrNull()

        //если ранее не был выбран лайаут => СА выбирает по дефолту малый ценник
        val activeLayout = selectedLayout
            ?: data.layouts.find { it.type == LayoutType.SMALL }
            ?: data.layouts.firstOrNull()
        // Built from the original data, not the working copy, so the working copy is exactly the
        // loaded data plus the chosen defaults.
        printSettingsData =
            data.copy(currentPrinter = activePrinter, currentLayout = activeLayout)
        postUIState(
            stateManager.update(
                isPrinterSettingsAction = isPrinterSettingsAction,
                printSettingsData = printSettingsData,
                printSettingsChanged = isPrintSettingsChanged(),
                isQRCodePrint = isQRCodePrint()
            )
        )
    }

    /**
     * The result can be null, and then the loader passes no current printer to handleLoad.
     */
    private suspend fun getPrinterSettings(settingsType: SettingsType): QuickPrintSettings? {
        return printerSettingsInteractor.getPrintSettings(settingsType)
    }

    private fun loadDtoPassportPrinters() {
        launchWithError(onError = {
            throw it.addAction {
                loadDtoPassportPrinters()
            }
        }) {
            postUIState(stateManager.createLoadingState(true))
            // The printer list is fetched first, then the saved settings. A failure in either call
            // goes to the same catch, which hides the loader.
            val (printers, printerSettings) = try {
                printSettingsInteractor.loadDtoPassportPrinters() to getPrinterSettings(
                    SettingsType.PASSPORT_DTO_PRINTER_SETTINGS
                )
            } catch (e: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw e
            }
            postUIState(stateManager.createLoadingState(false))
            handleLoad(
                PrintSettingsData(
                    printers = printers,
                    currentPrinter = printerSettings?.printer,
                    currentLayout = null
                )
            )
        }
    }

    private fun loadPrinters() {
        launchWithError(onError = {
            throw it.addAction {
                loadPrinters()
            }
        }) {
            postUIState(stateManager.createLoadingState(true))
            val (printers, printerSettings) = try {
                // This has the same shape as the passport loader, but it reads the QR_PRINTER
                // saved settings.
                printSettingsInteractor.loadPrinters() to getPrinterSettings(SettingsType.QR_PRINTER)
            } catch (e: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw e
            }
            postUIState(stateManager.createLoadingState(false))
            handleLoad(
                PrintSettingsData(
                    printers = printers,
                    currentPrinter = printerSettings?.printer,
                    currentLayout = null
                )
            )
        }
    }

    private fun handleClose() {
        postRouteEvent(PrintSettingsRouteEvent.Close)
    }

    private fun handleOpenPrinterSettings() {
        postRouteEvent(PrintSettingsRouteEvent.OpenPrinterSettings)
    }

    private fun handleCancel() {
        // A null original printer means there is no earlier choice to go back to, so the screen
        // closes. In every other case the working copy is reset, and the changed flag comes out
        // false.
        if (originalPrintSettingsData.currentPrinter == null) {
            postRouteEvent(PrintSettingsRouteEvent.Close)
        } else {
            // This is a fresh copy, so later edits to the working copy do not touch the snapshot.
            printSettingsData = originalPrintSettingsData.copy()
            postUIState(
                stateManager.update(
                    isPrinterSettingsAction = isPrinterSettingsAction,
                    printSettingsData = printSettingsData,
                    printSettingsChanged = isPrintSettingsChanged(),
                    isQRCodePrint = isQRCodePrint()
                )
            )
        }
    }

    companion object {
        /**
         * These values are matched against settingsId in handleSelected to route the selection to
         * the right handler.
         */
        const val MOBILE_PRINTER_SETTING = 0
        const val STATIONARY_PRINTER_SETTING = 1
        const val LAYOUT_SETTING = 2

    }
}
