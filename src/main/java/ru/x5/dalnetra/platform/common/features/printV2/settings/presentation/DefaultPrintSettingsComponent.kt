/*
 * Drives the print settings screen: on first start it subscribes to the printer list combined with
 * the saved print settings, and in parallel fetches printers while showing a loading flag. User
 * intents toggle thermo and mobile printers, open a bottom sheet for picking a printer or a paper
 * type, and apply the picked result. The in-memory `settings` is the base for every edit, and each
 * edit is written back through the update use case. Paper and printer results change memory and UI
 * first and restore both if the save fails. Bottom sheet children are built from a serializable
 * `Config` in one slot, and each accept closes the slot before its result intent is handled.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__add_paper_description
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__add_white_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__add_yellow_paper
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__error
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__next
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__no_found_mobile_printers
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__no_found_thermo_printers
import ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources.features_print_settings__ok
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.UpdatePrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Child
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Route
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.State
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper.toUiSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection.DefaultPaperSelectionsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.DefaultPrinterSelectionsComponent

internal class DefaultPrintSettingsComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
),
    PrintSettingsComponent {
    /**
     * The use cases are resolved lazily from the component's scope, so each is created on first
     * access rather than at construction.
     */
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val updatePrintSettingsUseCase: UpdatePrintSettingsUseCase by scope.inject()

    // Internal: DefaultPrintSettingsComponentOnStart12 fills them from the subscription.
    internal var printers: List<Printer> = emptyList()
    /**
     * Passed to every `toUiSettings` call in this class, so it affects how each printer entry is
     * mapped for the UI.
     */
    internal var isThermoChoiceAvailable: Boolean = false
    /**
     * Null until the first settings arrive; every handler that reads it returns early or changes
     * nothing while it is null.
     */
    internal var settings: PrintSettings? = null

    /**
     * One slot holds at most one bottom sheet: `activate` replaces whatever is shown and `dismiss`
     * closes it.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()
    /**
     * Because a serializer is given, the active `Config` is saved with the component state and the
     * open sheet can be restored from it; `handleBackButton = true` lets a back press close the
     * sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, Child>> = childSlot(
        key = PrintSettingsComponent::class.simpleName.toString(),
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        handleBackButton = true,
        childFactory = { config, componentContext ->
            when (config) {
                is Config.Paper -> {
                    // The accept callback dismisses first and sends `PaperResult` from the dismiss
                    // completion, so the result is handled only after the sheet is gone.
                    val paperSelectionsComponent = DefaultPaperSelectionsComponent(
                        componentContext = componentContext,
                        currentPaper = config.current,
                        onDismiss = bottomSheetNavigation::dismiss,
                        onAccept = { result ->
                            bottomSheetNavigation.dismiss { handleIntent(Intent.PaperResult(result)) }
                        },
                    )
                    Child.PaperSelectionsChild(paperSelectionsComponent)
                }
                is Config.Printers -> {
                    // The preselected id is null when settings hold no printer for this category,
                    // so the picker starts with nothing selected.
                    val printerSelectionsComponent = DefaultPrinterSelectionsComponent(
                        componentContext = componentContext,
                        currentPrinterId = config.current?.id,
                        printers = config.printers,
                        onDismiss = bottomSheetNavigation::dismiss,
                        onAccept = { result ->
                            bottomSheetNavigation.dismiss { handleIntent(Intent.PrinterResult(result)) }
                        },
                    )
                    Child.PrintSelectionChild(printerSelectionsComponent)
                }
            }
        },
    )

    /**
     * `isOneTime = true` runs `onStart` on the first start only, so a stop and restart does not
     * subscribe or fetch a second time.
     */
    init {
        doOnStart(isOneTime = true) { onStart() }
    }

    /**
     * Maps each UI intent to its handler; only `BackClick` leaves the screen, through the route
     * callback.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            is Intent.PrinterToggle -> onPrinterToggle(intent)
            is Intent.PaperClick -> onPaperClick()
            is Intent.PaperResult -> onPaperResult(intent)
            is Intent.PrinterResult -> onPrinterResult(intent)
        }
    }

    /**
     * `combine` emits nothing until both flows have emitted once. After that it emits on each
     * change of either flow, paired with the latest value of the other. The fetch is launched
     * separately, so it runs alongside the subscription instead of waiting for it.
     */
    internal fun onStart() {
        launch {
            combine(
                subscribeOnPrintersUseCase(),
                subscribeOnPrintSettingsUseCase(),
            ) { allPrinters, printSettings -> allPrinters to printSettings }
                .collect(DefaultPrintSettingsComponentOnStart12(this@DefaultPrintSettingsComponent))
        }

        fetchPrinters()
    }

    private fun fetchPrinters() {
        launch {
            updateState { prevState -> prevState.copy(isLoading = true) }

            // Wrapping the call in a `Result` lets both outcomes below clear `isLoading`, so the
            // loading flag never stays on after the fetch ends.
            val result: Result<Unit> = try {
                fetchPrintersUseCase()
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e("", error)
                // Cancellation of this coroutine must not be swallowed
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(error)
            }

            result
                .onFailure { error ->
                    updateState { prevState -> prevState.copy(isLoading = false) }
                    // A throwable that is not an `Exception` only clears the loading flag and
                    // shows no snackbar.
                    val exception = error as? Exception ?: return@onFailure
                    // `errorHandler` turns the exception into error data whose description becomes
                    // the snackbar text.
                    val errorData = errorHandler(exception)
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = errorData.description,
                        ),
                    )
                }
                .onSuccess {
                    updateState { prevState -> prevState.copy(isLoading = false) }
                }
        }
    }

    /**
     * A SYSTEM toggle goes to the thermo handler only when the printer is thermo, and any MOBILE
     * toggle goes to the mobile handler. Every other toggle, such as a non-thermo SYSTEM printer,
     * ignores `checked` and opens the picker with non-thermo system printers.
     */
    private fun onPrinterToggle(intent: Intent.PrinterToggle) {
        when (intent.printer.type) {
            UiPrinterType.SYSTEM if intent.printer.isThermo -> onThermoPrinterCheckedChange(intent.checked)
            UiPrinterType.MOBILE -> onMobilePrinterCheckedChange(intent.checked)
            else -> {
                // The current choice is the first non-thermo system entry in settings, or null if
                // settings are not loaded or hold no such entry.
                val printer = settings
                    ?.printers
                    ?.firstOrNull(printerSettingsByLayoutGroupTypePredicate(UiLayoutGroupType.ALL_LAYOUT))

                bottomSheetNavigation.activate(
                    configuration = Config.Printers(
                        current = printer,
                        printers = printers.filter { it.type == PrinterType.SYSTEM && !it.isThermo },
                    ),
                )
            }
        }
    }

    /**
     * The paper sheet opens only when settings hold an active mobile printer; otherwise the click
     * does nothing.
     */
    private fun onPaperClick() {
        val paper =
            settings?.printers?.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }?.paperType
                ?: return
        bottomSheetNavigation.activate(
            configuration = Config.Paper(current = paper),
        )
    }

    private fun onPaperResult(intent: Intent.PaperResult) {
        launch {
            val currentSettings = settings ?: return@launch
            // Only active mobile entries get the new paper. For example, [SYSTEM thermo, MOBILE
            // active WHITE] with a YELLOW result becomes [SYSTEM thermo, MOBILE active YELLOW].
            val updatedSettings = currentSettings.copy(
                printers = currentSettings.printers.map { printer ->
                    if (printer.type == PrinterType.MOBILE && printer.isActive) {
                        printer.copy(paperType = intent.paper)
                    } else {
                        printer
                    }
                },
            )
            // Memory and UI are updated before saving. If the save fails, both are restored and an
            // error is shown.
            settings = updatedSettings
            updateStateBy {
                it.copy(settings = updatedSettings.printers.map { it.toUiSettings(isThermoChoiceAvailable) })
            }

            // The dialog title is resolved before saving; paper types other than WHITE and YELLOW
            // give null and later skip the dialog.
            val paperResult = when (intent.paper) {
                PrinterPaper.WHITE -> getString(Res.string.features_print_settings__add_white_paper)
                PrinterPaper.YELLOW -> getString(Res.string.features_print_settings__add_yellow_paper)
                else -> null
            }

            try {
                updatePrintSettingsUseCase(updatedSettings)
            } catch (error: Throwable) {
                Logger.e("", error)
                // Cancellation of this coroutine must not be swallowed
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                // `currentSettings` is the snapshot taken before the edit, so the rollback
                // discards only this edit's change to memory and UI.
                settings = currentSettings
                updateStateBy {
                    it.copy(settings = currentSettings.printers.map { it.toUiSettings(isThermoChoiceAvailable) })
                }
                (error as? Exception)?.let { onException(it) }
                return@launch
            }

            // The dialog is shown only after a successful save.
            if (paperResult == null) return@launch

            // The dialog's button and its dismiss request both just hide it; nothing else happens
            // on close.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = paperResult,
                    description = getString(Res.string.features_print_settings__add_paper_description),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_settings__next),
                            onClick = { hideDialog() },
                        ),
                    ),
                ),
            )
        }
    }

    private fun onPrinterResult(intent: Intent.PrinterResult) {
        launch {
            val currentSettings = settings ?: return@launch
            // The target is the first settings entry with the same type and thermo flag as the
            // picked printer. If there is none, the result is dropped and nothing changes.
            val targetPrinterIndex = currentSettings
                .printers
                .indexOfFirst { it.isSamePrinterCategory(intent.printer) }
                .takeIf { it != -1 } ?: return@launch

            val updatedSettings = currentSettings.copy(
                printers = currentSettings.printers.mapIndexed { index, printer ->
                    if (index == targetPrinterIndex) {
                        // The picked printer replaces the whole entry, forced active, so fields
                        // such as name and paper type come from the picked printer, not from the
                        // old entry.
                        intent.printer.copy(isActive = true)
                    } else {
                        printer
                    }
                },
            )
            // Memory and UI are updated before the save, as for paper results.
            settings = updatedSettings
            updateStateBy {
                it.copy(
                    settings = updatedSettings.printers.map { it.toUiSettings(isThermoChoiceAvailable) },
                )
            }
            // If the save fails, both memory and UI go back to the snapshot and the error is shown
            // through `onException`.
            try {
                updatePrintSettingsUseCase(updatedSettings)
            } catch (error: Throwable) {
                Logger.e("", error)
                // Cancellation of this coroutine must not be swallowed
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                settings = currentSettings
                updateStateBy {
                    it.copy(
                        settings = currentSettings.printers.map { it.toUiSettings(isThermoChoiceAvailable) },
                    )
                }
                (error as? Exception)?.let { onException(it) }
            }
        }
    }

    private fun onMobilePrinterCheckedChange(isChecked: Boolean) {
        if (isChecked) {
            // The count comes from all known printers, not from settings, so it reflects the
            // printers found, whether or not they are configured.
            val mobilePrinters = printers.filter { it.type == PrinterType.MOBILE }
            when {
                // With exactly one mobile printer no picker is shown: its name is written into the
                // mobile settings entry and that entry is activated.
                mobilePrinters.size == 1 -> {
                    updateSettingsByOptionCheckedChange(
                        isChecked = true,
                        type = UiLayoutGroupType.MOBILE_SMALL_LAYOUT,
                    ) {
                        it.copy(
                            name = mobilePrinters.first().name,
                            isActive = true,
                        )
                    }
                }

                // With several mobile printers the user picks one in the bottom sheet; the result
                // arrives later as `PrinterResult`.
                mobilePrinters.size > 1 -> processLayoutGroupSelect(
                    UiLayoutGroupType.MOBILE_SMALL_LAYOUT,
                )

                else -> launch {
                    // The dialog is built inside `launch` because `getString` suspends.
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_print_settings__error),
                            description = getString(Res.string.features_print_settings__no_found_mobile_printers),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_print_settings__ok),
                                    onClick = { hideDialog() },
                                ),
                            ),
                        ),
                    )
                }
            }
        } else {
            // Unchecking clears the stored name as well as deactivating, so a later check needs a
            // printer chosen or found again.
            updateSettingsByOptionCheckedChange(
                isChecked = false,
                type = UiLayoutGroupType.MOBILE_SMALL_LAYOUT,
            ) {
                it.copy(name = null, isActive = false)
            }
        }
    }

    private fun onThermoPrinterCheckedChange(isChecked: Boolean) {
        if (isChecked) {
            val printerSettings =
                settings?.printers?.firstOrNull(findThermoPrinterSettingsPredicate())
            // Thermo can be enabled only when settings already hold a thermo entry with a name; no
            // picker opens here, and without a name an error dialog is shown instead.
            if (printerSettings?.name != null) {
                updateSettingsByOptionCheckedChange(
                    isChecked = true,
                    type = UiLayoutGroupType.SMALL_LAYOUT,
                )
            } else {
                launch {
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_print_settings__error),
                            description = getString(Res.string.features_print_settings__no_found_thermo_printers),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_print_settings__ok),
                                    onClick = { hideDialog() },
                                ),
                            ),
                        ),
                    )
                }
            }
        } else {
            // Unchecking keeps the thermo entry's name and only sets it inactive.
            updateSettingsByOptionCheckedChange(
                isChecked = false,
                type = UiLayoutGroupType.SMALL_LAYOUT,
            )
        }
    }

    /**
     * The local `printers` shadows the field only after this declaration, so each filter below
     * still reads the full printer list. The thermo group also leaves out aggregated printers.
     */
    private fun processLayoutGroupSelect(type: UiLayoutGroupType) {
        val printers = when (type) {
            UiLayoutGroupType.SMALL_LAYOUT -> printers.filter {
                it.type == PrinterType.SYSTEM && it.isThermo && !it.isAggregated
            }

            UiLayoutGroupType.ALL_LAYOUT -> printers.filter {
                it.type == PrinterType.SYSTEM && !it.isThermo
            }

            UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> printers.filter { it.type == PrinterType.MOBILE }
        }
        // The current choice uses the settings predicate for the same group; for the thermo group
        // that predicate does not look at aggregation.
        val printer = settings?.printers?.firstOrNull(printerSettingsByLayoutGroupTypePredicate(type))

        bottomSheetNavigation.activate(
            configuration = Config.Printers(
                current = printer,
                printers = printers,
            ),
        )
    }

    /**
     * The default action sets `isActive` to `isChecked`. The action applies to every entry
     * matching the group predicate, not just the first. When settings are null they stay null and
     * nothing is saved.
     */
    private fun updateSettingsByOptionCheckedChange(
        isChecked: Boolean,
        type: UiLayoutGroupType,
        updateAction: ((Printer) -> Printer)? = null,
    ) {
        val action = updateAction ?: { printer -> printer.copy(isActive = isChecked) }
        val printerSettingsPredicate = printerSettingsByLayoutGroupTypePredicate(type)
        settings = settings?.copy(
            printers = settings?.printers?.map { printer ->
                if (printerSettingsPredicate(printer)) {
                    action.invoke(printer)
                } else {
                    printer
                }
            } ?: emptyList(),
        )

        // Only the in-memory settings change here; the save runs in its own coroutine, and no UI
        // state is updated here.
        settings?.let { launch { updatePrintSettingsUseCase(it) } }
    }

    /**
     * Shows the mapped error as a dialog with no buttons, closed only through its dismiss request.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog(
                buttons = emptyList(),
                onDismissRequest = { hideDialog() },
            )
        }
    }

    /**
     * Maps a layout group to the settings entries it covers: SMALL is thermo system, ALL is
     * non-thermo system, and MOBILE_SMALL is any mobile printer.
     */
    private fun printerSettingsByLayoutGroupTypePredicate(type: UiLayoutGroupType): (Printer) -> Boolean =
        when (type) {
            UiLayoutGroupType.SMALL_LAYOUT -> findThermoPrinterSettingsPredicate()
            UiLayoutGroupType.ALL_LAYOUT -> { printer ->
                printer.type == PrinterType.SYSTEM && !printer.isThermo
            }

            UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> { printer ->
                printer.type == PrinterType.MOBILE
            }
        }

    private fun findThermoPrinterSettingsPredicate(): (Printer) -> Boolean =
        { printer -> printer.type == PrinterType.SYSTEM && printer.isThermo }

    /**
     * Category means type plus thermo flag, so two non-thermo SYSTEM printers with different ids
     * count as the same category and replace each other.
     */
    private fun Printer.isSamePrinterCategory(other: Printer): Boolean {
        return type == other.type && isThermo == other.isThermo
    }

    /**
     * The configs are serializable so the slot can save them, which requires `Printer` and
     * `PrinterPaper` to be serializable too.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class Printers(val current: Printer?, val printers: List<Printer>) : Config

        @Serializable
        data class Paper(val current: PrinterPaper) : Config
    }
}
