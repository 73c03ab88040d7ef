/*
 * A view model for the price-tag printer settings screen. It routes each UI event to a handler,
 * keeps a cached copy of the settings and of the available printers, and saves every change
 * through the interactor. Init starts collecting the interactor's settings flow, which fills the
 * cache and posts a new UI state on each emission, and also loads the print data. The handlers
 * that edit settings build a changed copy of the printers list, replace currentSettings with it,
 * and then launch updateSettings. Analytics events are posted when the screen opens and closes,
 * when a printer list opens, and when a switch changes.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.AnalyticsEvent
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printPriceTagSettings.domain.PrintPriceTagSettingsInteractor
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsRouteEvent
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsStateManager
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsUIEvent
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsUIState

/**
 * The base view model gets the screen key "PRINT_PRICE_TAG_SETTINGS", and the AnalyticsDelegate
 * members are delegated to an implementation bound to the PRINTER_SETTINGS category.
 */
class PrintPriceTagSettingsViewModel :
    BaseScreenViewModel<PrintPriceTagSettingsUIEvent, PrintPriceTagSettingsUIState, PrintPriceTagSettingsRouteEvent, PrintPriceTagSettingsStateManager>("PRINT_PRICE_TAG_SETTINGS"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PRINTER_SETTINGS) {

    private val interactor: PrintPriceTagSettingsInteractor by scope.inject()

    /**
     * Both lateinit fields are set only inside the settings flow collector, so any handler that
     * reads them before the first emission throws UninitializedPropertyAccessException.
     */
    lateinit var currentPrinterList: List<PriceTagPrinter>
    lateinit var currentSettings: Settings
    /**
     * True when the printer list holds at least one system thermo printer that is not aggregated.
     * This is the same filter the SMALL_LAYOUT list uses, and the value is passed to the state
     * manager with each update.
     */
    private var isThermoChoiceAvailable: Boolean = false

    override fun initStateManager(): PrintPriceTagSettingsStateManager = scope.get()

    override fun handleUIEvent(event: PrintPriceTagSettingsUIEvent) {
        when (event) {
            is PrintPriceTagSettingsUIEvent.Init -> handleInit()
            is PrintPriceTagSettingsUIEvent.BackClick -> {
                postAnalyticsEvent(AnalyticsEvent.CLOSE_PRINTER_SETTINGS.eventName)
                postRouteEvent(PrintPriceTagSettingsRouteEvent.BackClick)
            }

            is PrintPriceTagSettingsUIEvent.CloseBanner -> handleBannerClose()
            is PrintPriceTagSettingsUIEvent.ChoiceCellClick ->
                handleChoiceCellClick(event.type)

            is PrintPriceTagSettingsUIEvent.OptionSwitch ->
                handleOptionSwitch(event.isChecked, event.type)

            is PrintPriceTagSettingsUIEvent.SelectedPrinter ->
                handleSelectedPrinter(event.printer, event.type)
        }
    }

    /**
     * The printer's type is mapped to PrinterType by constant name, so a SYSTEM printer becomes
     * PrinterType.SYSTEM. A name with no matching constant makes valueOf throw
     * IllegalArgumentException. The chosen printer is always marked active.
     */
    private fun handleSelectedPrinter(printer: PriceTagPrinter, type: LayoutGroupType) {
        val printers = currentSettings.printers.toMutableList()
        // first throws NoSuchElementException when no printer entry matches the group, so the
        // settings must already hold one entry per layout group. The entry is replaced in a copy
        // of the list.
        printers.first(printerSettingsByLayoutGroupTypePredicate(type)).let { item ->
            item.copy(
                type = PrinterType.valueOf(printer.type.name),
                isActive = true,
                isThermo = printer.isThermo,
                name = printer.name,
                isDefaultPrinter = printer.isDefaultPrinter
            ).also { printers[printers.indexOf(item)] = it }
        }
        // The cache is replaced before the save is launched, so later events work on the new value
        // even while the save is still running.
        currentSettings = currentSettings.copy(
            printers = printers.toMutableList()
        )
        launch {
            interactor.updateSettings(currentSettings)
        }
    }

    /**
     * Each group lists a different subset of printers. ALL_LAYOUT shows system non-thermo
     * printers, SMALL_LAYOUT shows system thermo printers that are not aggregated, and
     * MOBILE_SMALL_LAYOUT shows every mobile printer.
     */
    private fun handleChoiceCellClick(type: LayoutGroupType) {
        val printerSettingsList = when (type) {
            LayoutGroupType.ALL_LAYOUT -> {
                postAnalyticsEvent(AnalyticsEvent.OPEN_SYSTEM_PRINTER_LIST.eventName)
                currentPrinterList.filter { it.type == PrinterSettingsType.SYSTEM && !it.isThermo }
            }

            LayoutGroupType.SMALL_LAYOUT -> {
                postAnalyticsEvent(AnalyticsEvent.OPEN_THERMO_PRINTER_LIST.eventName)
                currentPrinterList.filter { it.type == PrinterSettingsType.SYSTEM && it.isThermo && !it.isAggregated }
            }

            LayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                postAnalyticsEvent(AnalyticsEvent.OPEN_MOBILE_PRINTER_LIST.eventName)
                currentPrinterList.filter { it.type == PrinterSettingsType.MOBILE }
            }
        }
        // firstOrNull is used here, unlike in the update paths, so a missing entry just sends a
        // null current name to the printer list instead of throwing.
        val currentPrinter = currentSettings.printers.firstOrNull(
            printerSettingsByLayoutGroupTypePredicate(type)
        )
        postRouteEvent(
            PrintPriceTagSettingsRouteEvent.OpenPrinterList(
                type,
                printerSettingsList,
                currentPrinter?.name
            )
        )
    }

    /**
     * The ALL_LAYOUT switch is ignored. Only the thermo and mobile groups react.
     */
    private fun handleOptionSwitch(isChecked: Boolean, type: LayoutGroupType) {
        when (type) {
            LayoutGroupType.ALL_LAYOUT -> {
            }

            LayoutGroupType.SMALL_LAYOUT -> handleThermoPrinterOptionSwitch(isChecked)

            LayoutGroupType.MOBILE_SMALL_LAYOUT -> handleMobilePrinterOptionSwitch(isChecked)
        }
    }

    /**
     * Turning the switch on depends on how many mobile printers exist. With exactly one, it is
     * stored as the active printer. With more than one, the picker opens the same way a cell click
     * opens it, which also posts OPEN_MOBILE_PRINTER_LIST. With none, an error dialog is shown.
     * Turning the switch off clears both the name and the active flag.
     */
    private fun handleMobilePrinterOptionSwitch(isChecked: Boolean) {
        if (isChecked) {
            postAnalyticsEvent(AnalyticsEvent.ENABLE_MOBILE_PRINTER_SETTING.eventName)
            val mobilePrinters = currentPrinterList.filter { it.type == PrinterSettingsType.MOBILE }
            if (mobilePrinters.size == 1) {
                updateSettingsOnOptionSwitchChange(
                    true,
                    LayoutGroupType.MOBILE_SMALL_LAYOUT
                ){ printers ->
                    printers.copy(
                        name = mobilePrinters.first().name,
                        isActive = true
                    )
                }
            } else if (mobilePrinters.size > 1) {
                handleChoiceCellClick(LayoutGroupType.MOBILE_SMALL_LAYOUT)
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.mobilePrintersNotFoundMessage.orEmpty(),
                        title = stateManager.errorTitle,
                    )
                )
            }
        } else {
            postAnalyticsEvent(AnalyticsEvent.DISABLE_MOBILE_PRINTER_SETTING.eventName)
            updateSettingsOnOptionSwitchChange(false, LayoutGroupType.MOBILE_SMALL_LAYOUT) { printers ->
                printers.copy(name = null, isActive = false)
            }
        }
    }

    /**
     * Turning the switch on checks the name stored in the thermo settings entry, not the printer
     * list. If no name was ever chosen, the dialog is shown and nothing is saved. Otherwise only
     * isActive is flipped, and the name is kept.
     */
    private fun handleThermoPrinterOptionSwitch(isChecked: Boolean) {
        if (isChecked) {
            postAnalyticsEvent(AnalyticsEvent.ENABLE_THERMO_PRINTER_SETTING.eventName)
            val thermoPrinters =
                currentSettings.printers.firstOrNull(findThermoPrinterSettings())?.name
            if (thermoPrinters != null) {
                updateSettingsOnOptionSwitchChange(true, LayoutGroupType.SMALL_LAYOUT)
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.thermoPrintersNotFoundMessage.orEmpty(),
                        title = stateManager.errorTitle,
                    )
                )
            }
        } else {
            postAnalyticsEvent(AnalyticsEvent.DISABLE_THERMO_PRINTER_SETTING.eventName)
            updateSettingsOnOptionSwitchChange(false, LayoutGroupType.SMALL_LAYOUT)
        }
    }

    private fun updateSettingsOnOptionSwitchChange(
        isChecked: Boolean,
        type: LayoutGroupType,
        updateAction: ((PrinterSettings) -> PrinterSettings)? = null
    ) {
        // The default action only flips isActive and keeps the stored printer name. The mobile
        // switch passes its own action so it can also set or clear the name.
        val action = updateAction ?: { settings: PrinterSettings -> settings.copy(isActive = isChecked) }
        // The new settings are built from a copy of the printers list and then assigned back to
        // currentSettings before the save is launched.
        currentSettings.let { settings ->
            val printers = currentSettings.printers.toMutableList()
            // first throws NoSuchElementException if the settings hold no entry for this group.
            printers.first(printerSettingsByLayoutGroupTypePredicate(type)).let { item ->
                action(item).also { printers[printers.indexOf(item)] = it }
            }
            settings.copy(
                printers = printers.toMutableList()
            )
        }.also { currentSettings = it }
        launch {
            interactor.updateSettings(currentSettings)
        }
    }

    /**
     * ALL_LAYOUT and SMALL_LAYOUT both match SYSTEM entries, and isThermo tells them apart. For
     * example, a SYSTEM entry with isThermo = true matches only SMALL_LAYOUT. Using this one
     * mapping keeps the lookups in selection, switching and the list cell pointed at the same
     * entry.
     */
    private fun printerSettingsByLayoutGroupTypePredicate(type: LayoutGroupType): (PrinterSettings) -> Boolean =
        when (type) {
            LayoutGroupType.ALL_LAYOUT -> { it -> it.type == PrinterType.SYSTEM && !it.isThermo }
            LayoutGroupType.SMALL_LAYOUT -> findThermoPrinterSettings()
            LayoutGroupType.MOBILE_SMALL_LAYOUT -> { it -> it.type == PrinterType.MOBILE }
        }

    private fun findThermoPrinterSettings():(PrinterSettings) -> Boolean = { it -> it.type == PrinterType.SYSTEM && it.isThermo }

    /**
     * Collection of the flow is launched first and the data load starts right after it. If the
     * load changes the settings, that reaches the screen through the flow collector, not through a
     * return value.
     */
    private fun handleInit() {
        launch {
            postAnalyticsEvent(AnalyticsEvent.OPEN_PRINTER_SETTINGS.eventName)
            // flowOn(Dispatchers.Main) makes the upstream flow run on the main dispatcher, and the
            // collector assigns the cache fields and posts the UI state on each emission.
            interactor.subscribeSettingsFlow().flowOn(Dispatchers.Main).collect {
                currentSettings = it.first
                currentPrinterList = it.second
                // This is recomputed on every emission, so the UI state follows changes in the
                // printer list.
                isThermoChoiceAvailable =
                    currentPrinterList.any {
                        it.type == PrinterSettingsType.SYSTEM && it.isThermo && !it.isAggregated
                    }
                postUiState(
                    stateManager.update(currentSettings, isThermoChoiceAvailable)
                )
            }
        }
        updatePrinterSettings()
    }

    /**
     * The finally block turns the loading indicator off whether loadPrintData completes or throws.
     * The error handler then rethrows the failure so it can be reported with its retry action.
     */
    private fun updatePrinterSettings() {
        // The error carries a retry action that reloads the printer data
        launchWithError({ throw it.addAction { updatePrinterSettings() } }) {
            try {
                postLoadingState(true)
                interactor.loadPrintData()
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Hiding the banner is saved like any other setting, so the hidden state is kept in the stored
     * settings as well as in the cache.
     */
    private fun handleBannerClose() {
        currentSettings = currentSettings.copy(infoBannerVisible = false)
        launch {
            interactor.updateSettings(currentSettings)
        }
    }
}
