/*
 * Runs the print settings screen: on the first start it subscribes to the printer list and the
 * stored print settings together, copies each pair into local fields and rebuilds the screen state
 * from the settings entries. User intents edit the local settings copy and persist it through the
 * update use case, while choice cells route to printer selection with a candidate list filtered by
 * layout group. The selection result is written back into the matching settings entries the same
 * way. The settings field stays null until the first combined emission, so every edit path does
 * nothing before then.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.UpdatePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsComponent.State
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__error
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__no_found_mobile_printers
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__no_found_thermo_printers
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__ok
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.mapper.UiPrinterMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.mapper.UiPrinterSettingsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionParams
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Screen component whose routes, such as back and printer selection, are handed to the onRoute
 * callback passed to the constructor.
 */
@Deprecated("")
class DefaultPrintSettingsComponent(
    componentContext: ComponentContext,
    onRoute: (PrintSettingsComponent.Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, PrintSettingsComponent.Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), PrintSettingsComponent {

    /**
     * Resolved through plain inject(), while the use cases below come from the component's scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * These delegates resolve lazily, so each use case is looked up in the scope on first use.
     */
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val updatePrintSettingsUseCase: UpdatePrintSettingsUseCase by scope.inject()

    /**
     * Latest printer list from the subscription; the mobile checks and the selection candidate
     * lists read it.
     */
    private var printers: List<Printer> = emptyList()
    /**
     * True when at least one system thermo printer that is not aggregated exists; passed to the
     * settings mapper for every entry.
     */
    private var isThermoChoiceAvailable = false
    /**
     * Local copy of the stored settings that every edit changes and persists.
     */
    private var settings: PrintSettings? = null

    init {
        // isOneTime keeps a later restart of the lifecycle from subscribing and fetching a second
        // time.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.CloseBannerClick -> onCloseBannerClick()
            is Intent.OptionCheckedChange -> onOptionCheckedChange(intent)
            Intent.BackClick -> route(PrintSettingsComponent.Route.Back)
            is Intent.ChoiceCellClick -> onChoiceCellClick(intent)
            is Intent.PrinterSelectionResult -> onPrinterSelectionResult(intent)
        }
    }

    private fun onStart() {
        // The collect below never returns while the subscription is alive, which is why the fetch
        // after this block is started in its own coroutine.
        launch {
            // Keeps the local printers and settings in sync and rebuilds the screen state
            combine(
                subscribeOnPrintersUseCase(),
                subscribeOnPrintSettingsUseCase()
            ) { printers, settings -> printers to settings }
                .collect { (printers, printSettings) ->
                    settings = printSettings
                    // Qualified because the lambda parameter named printers shadows the field.
                    this@DefaultPrintSettingsComponent.printers = printers
                    // Same filter as the thermo candidate list in processLayoutGroupSelect, so the
                    // flag matches whether that list can be non-empty.
                    isThermoChoiceAvailable = printers
                        .any { it.type == PrinterType.SYSTEM && it.isThermo && it.isAggregated.not() }
                    // Only the settings entries and the banner flag go into the state; the raw
                    // printer list is kept in the fields.
                    updateState {
                        it.copy(
                            settings = printSettings.printers.map { prSettings ->
                                UiPrinterSettingsMapper(prSettings, isThermoChoiceAvailable)
                            },
                            isInfoBannerVisible = printSettings.isInfoBannerVisible
                        )
                    }
                }
        }
        // The fetch result is not read here; this path only drives the loading flag and the error
        // message.
        fetchPrinters()
    }

    /**
     * Rewrites every settings entry that matches the group's predicate with the chosen printer's
     * type, name, thermo and default flags and marks it active, keeping each entry's id.
     */
    private fun onPrinterSelectionResult(intent: Intent.PrinterSelectionResult) {
        val predicate = printerSettingsByLayoutGroupTypePredicate(intent.type)
        settings = settings?.copy(printers = settings?.printers?.map {
            // The type is converted by enum name, so valueOf throws IllegalArgumentException when
            // the selected printer's type name has no PrinterType constant.
            if (predicate.invoke(it)) it.copy(
                type = PrinterType.valueOf(intent.printer.type.name),
                name = intent.printer.name,
                isActive = true,
                isThermo = intent.printer.isThermo,
                isDefault = intent.printer.isDefault
            ) else it
        } ?: listOf())
        // The screen state is not updated here; it changes only when the settings subscription
        // emits again.
        settings?.let { launch { updatePrintSettingsUseCase(it) } }
    }

    private fun onOptionCheckedChange(intent: Intent.OptionCheckedChange) {
        // Toggling the ALL_LAYOUT option changes nothing.
        when (intent.type) {
            UiLayoutGroupType.SMALL_LAYOUT -> onThermoPrinterCheckedChange(intent.isChecked)
            UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> onMobilePrinterCheckedChange(intent.isChecked)
            UiLayoutGroupType.ALL_LAYOUT -> Unit
        }
    }

    private fun onChoiceCellClick(intent: Intent.ChoiceCellClick) {
        processLayoutGroupSelect(intent.type)
    }

    private fun onCloseBannerClick() {
        // Hides the banner and persists the change; with settings still null neither step runs.
        settings = settings?.copy(isInfoBannerVisible = false)
        settings?.let { launch { updatePrintSettingsUseCase(it) } }
    }

    private fun fetchPrinters() {
        launch {
            updateState { it.copy(isLoading = true) }
            // runCatching also catches CancellationException, so the failure branch has to test
            // for it itself.
            runCatching { fetchPrintersUseCase() }
                .onFailure { cause ->
                    updateState { it.copy(isLoading = false) }
                    // The loading flag is reset before this check, so a cancelled fetch still
                    // clears it but shows no message; a null message is passed on as it is.
                    if (cause is CancellationException) return@launch
                    postMessage(SnackbarMessage(cause.message))
                }
                .onSuccess { updateState { it.copy(isLoading = false) } }
        }
    }

    /**
     * Unchecking clears the name and deactivates every mobile entry; checking picks the printer
     * automatically when exactly one mobile printer exists, shows an alert when none exist, and
     * otherwise opens selection, so for example two mobile printers lead to the selection route.
     */
    private fun onMobilePrinterCheckedChange(isChecked: Boolean) {
        if (isChecked.not()) {
            updateSettingsByOptionCheckedChange(
                isChecked = false,
                type = UiLayoutGroupType.MOBILE_SMALL_LAYOUT
            ) { it.copy(name = null, isActive = false) }
            return
        }

        // Counts mobile printers from the live printer list, not from the settings entries.
        val mobilePrinters = printers.filter { it.type == PrinterType.MOBILE }
        when {
            isChecked && mobilePrinters.size == 1 -> {
                updateSettingsByOptionCheckedChange(
                    isChecked = true,
                    type = UiLayoutGroupType.MOBILE_SMALL_LAYOUT
                ) { it.copy(name = mobilePrinters.first().name, isActive = true) }
            }

            mobilePrinters.isEmpty() -> {
                // getString suspends, so the dialog is built and shown inside a coroutine.
                launch {
                    val dialog = Dialog.Alert(
                        DialogConfig.Alert(
                            title = getString(Res.string.features_print_settings__error),
                            message = getString(Res.string.features_print_settings__no_found_mobile_printers),
                            buttonText = getString(Res.string.features_print_settings__ok)
                        )
                    )
                    showDialog(dialog)
                }
            }

            else -> processLayoutGroupSelect(UiLayoutGroupType.MOBILE_SMALL_LAYOUT)
        }
    }

    /**
     * Checking thermo does not open selection: it only reactivates the first system thermo
     * settings entry when that entry already has a name, and otherwise shows an alert.
     */
    private fun onThermoPrinterCheckedChange(isChecked: Boolean) {
        if (isChecked.not()) {
            // Unlike the mobile option, unchecking thermo only clears isActive and keeps the
            // chosen name for re-enabling.
            updateSettingsByOptionCheckedChange(
                isChecked = false,
                type = UiLayoutGroupType.SMALL_LAYOUT
            )
            return
        }
        // This predicate does not exclude aggregated printers, unlike the thermo candidate list
        // built in processLayoutGroupSelect.
        val thermoPrinter = settings?.printers?.firstOrNull(findThermoPrinterSettingsPredicate())
        if (thermoPrinter == null || thermoPrinter.name == null) {
            launch {
                val dialog = Dialog.Alert(
                    DialogConfig.Alert(
                        title = getString(Res.string.features_print_settings__error),
                        message = getString(Res.string.features_print_settings__no_found_thermo_printers),
                        buttonText = getString(Res.string.features_print_settings__ok)
                    )
                )
                showDialog(dialog)
            }
        } else {
            updateSettingsByOptionCheckedChange(
                isChecked = true,
                type = UiLayoutGroupType.SMALL_LAYOUT
            )
        }
    }

    /**
     * Applies the action to every settings entry that matches the group's predicate, then persists
     * the whole settings object.
     */
    private fun updateSettingsByOptionCheckedChange(
        isChecked: Boolean,
        type: UiLayoutGroupType,
        updateAction: ((Printer) -> Printer)? = null
    ) {
        // Without an explicit action, matching entries only get isActive set to isChecked.
        val action = updateAction ?: { it.copy(isActive = isChecked) }
        val predicate = printerSettingsByLayoutGroupTypePredicate(type)
        settings = settings?.copy(printers = settings?.printers?.map {
            if (predicate.invoke(it)) action.invoke(it) else it
        } ?: listOf())
        settings?.let { launch { updatePrintSettingsUseCase(it) } }
    }

    /**
     * Builds the selection candidates for the group from the live printer list and preselects the
     * id of the first settings entry that matches the group's predicate, or null when none
     * matches.
     */
    private fun processLayoutGroupSelect(type: UiLayoutGroupType) {
        val printers = when (type) {
            UiLayoutGroupType.SMALL_LAYOUT -> {
                // Thermo candidates must be system, thermo and not aggregated.
                this.printers.filter { it.type == PrinterType.SYSTEM && it.isThermo && it.isAggregated.not() }
                    .map { UiPrinterMapper(it) }
            }

            UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                this.printers.filter { it.type == PrinterType.MOBILE }.map { UiPrinterMapper(it) }
            }

            // The ALL_LAYOUT group takes only system printers that are not thermo.
            UiLayoutGroupType.ALL_LAYOUT -> this.printers.filter {
                it.type == PrinterType.SYSTEM && it.isThermo.not()
            }.map { UiPrinterMapper(it) }
        }

        val predicate = printerSettingsByLayoutGroupTypePredicate(type)
        val chosenPrinter = settings?.printers?.firstOrNull(predicate)
        val param = PrinterSelectionParams(
            layoutGroupType = type,
            printers = printers,
            selectedPrinterId = chosenPrinter?.id
        )
        route(PrintSettingsComponent.Route.PrinterSelection(params = param))
    }

    /**
     * Chooses which settings entries belong to a layout group; shared by the selection result, the
     * option toggles and the preselected id.
     */
    private fun printerSettingsByLayoutGroupTypePredicate(
        type: UiLayoutGroupType
    ): (Printer) -> Boolean {
        return when (type) {
            UiLayoutGroupType.SMALL_LAYOUT -> findThermoPrinterSettingsPredicate()
            UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> { it -> it.type == PrinterType.MOBILE }
            UiLayoutGroupType.ALL_LAYOUT -> { it ->
                it.type == PrinterType.SYSTEM && !it.isThermo
            }
        }
    }

    /**
     * Matches any system thermo entry, aggregated or not.
     */
    private fun findThermoPrinterSettingsPredicate(): (Printer) -> Boolean =
        { it -> it.type == PrinterType.SYSTEM && it.isThermo }
}
