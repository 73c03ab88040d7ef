/*
 * Drives the price-tag print queue screen. It turns the route's items into UI positions and domain
 * price tags, keeps both lists matched by id, and marks the screen ready once both the
 * settings-driven queue data and the printer fetch have succeeded. Intents check, delete, sort and
 * pick layouts, with the last two going through a bottom-sheet slot. Print runs one of several
 * chains: an activated-task print, a mobile-printer batch followed by normal printing,
 * promo/standard paper confirmations, colour-print jobs or a plain print. Any of these may be
 * paced by server groups and dialogs. Printed and deleted ids accumulate and are routed back as
 * the result on back, or when a print empties the queue.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__add_white_paper
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__add_yellow_paper
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__error_title
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__next
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_printer_title
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_printers
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_selected_layouts
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__ok
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__promo_description
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__select_printer
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__standard_description
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__warning_title
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Child
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Route
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.State
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.DefaultPrintQueueLayoutComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.mapper.toPriceTag
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.mapper.toUi
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.DefaultPrintQueueSortComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper.resolveNormalPrinter
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

/**
 * Looked up in the user's permissions by handlePrint. Holding it sends prints either through the
 * activated-task path or through the promo/standard confirmation path.
 */
private const val PERMISSION_CHIZHIK_MAIN_PRINT = "CHIZHIK_MAIN_PRINT"

/**
 * Layout types that may go to an active mobile printer, compared case-insensitively, so a layout
 * of type "small_mini" matches "Small_mini". The same list also decides when the scale warning is
 * needed.
 */
private val mobileLayoutTypes = listOf(
    "Small",
    "Small_sostav",
    "Small_mini",
    "Small_micro"
)

/**
 * Read from AuraException extras under "errorCode". This code and the next make processColorPrint
 * show its own error dialog instead of the generic failure dialog.
 */
private const val COLOR_PRINT_ERROR_CODE = "ERROR"
private const val COLOR_PRINT_NOT_AVAILABLE_CODE = "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE"
/**
 * When a mobile batch fails with this code, handleMobilePrintFailure reprints the unhandled tags
 * on normal printers instead of showing the error.
 */
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"

/**
 * Starts from a default State(). The queue itself lives in items and priceTags, and each change to
 * them is republished into state.positions as a new snapshot list.
 */
class DefaultPrintQueueComponent(
    componentContext: ComponentContext,
    private val initialQueue: PlatformRoute.PriceTagsV2,
    onRoute: (PrintQueueComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), PrintQueueComponent {

    // Internal rather than private: the flow collectors, callbacks and helper functions of this
    // component in this package read and write them.

    internal var hasPrinterData = false

    /**
     * Set on the first complete queue emission; a settings change clears it until the queue for
     * the new settings arrives.
     */
    internal var hasQueueData = false

    /**
     * Drives the single bottom sheet. activate opens a Layouts or Sort configuration, replacing
     * any sheet already shown.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * Configurations are serialized under this key so an open sheet can be restored, and
     * handleBackButton lets the back button dismiss an open sheet. The layout sheet receives the
     * tag's current layout and its available layouts. config.id travels into
     * LayoutSelectedCallback so the choice reaches the right position. Both selection callbacks go
     * through navigate with a transformer and a completion callback.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        key = PrintQueueComponent::class.simpleName.toString(),
        handleBackButton = true,
        childFactory = { config, ctx ->
            when (config) {
                is Config.Layouts -> Child.PrintQueueLayoutChild(
                    DefaultPrintQueueLayoutComponent(
                        ctx,
                        config.current,
                        config.list,
                        CloseSheetDismissAction(bottomSheetNavigation),
                        { layout ->
                            // Runs only after the sheet has been dismissed. A second choice for
                            // the same id replaces the first.
                            bottomSheetNavigation.navigate(
                                LayoutDismissPredicate,
                                LayoutSelectedCallback(this, config, layout),
                            )
                        },
                    )
                )

                is Config.Sort -> Child.PrintQueueSortChild(
                    DefaultPrintQueueSortComponent(
                        ctx,
                        config.current,
                        OpenSheetDismissAction(bottomSheetNavigation),
                        { printQueueSort ->
                            bottomSheetNavigation.navigate(
                                SortDismissPredicate,
                                SortSelectedCallback(this, printQueueSort),
                            )
                        },
                    )
                )
            }
        },
    )

    /**
     * Only its success matters here: fetchPrinters discards what the call returns and just sets
     * hasPrinterData.
     */
    private val fetchPrintersUseCase by scope.inject<FetchPrintersUseCase>()

    /**
     * Supplies the store's commercial network, which decides in fetchPrinters whether the
     * colour-print flag is requested at all.
     */
    private val storeInfoStorage by inject<StoreInfoStorage>()
    /**
     * Supplies the permissions checked in handlePrint for PERMISSION_CHIZHIK_MAIN_PRINT.
     */
    private val userInfoStorage by inject<UserInfoStorage>()

    /**
     * Called once per fetchPrinters run, except for TS5 stores, where colour print is off without
     * asking.
     */
    private val getColorPrintIsEnabledUseCase by scope.inject<GetColorPrintIsEnabledUseCase>()

    /**
     * Turns the selection and the two system printer names into an ordered list of colour jobs,
     * used by processColorPrint.
     */
    private val arrangeColorPrintUseCase by scope.inject<ArrangeColorPrintUseCase>()

    /**
     * Prints one colour job's tags and reports which ones failed or stayed unprinted.
     */
    private val printColorJobsUseCase by scope.inject<PrintColorJobsUseCase>()

    /**
     * Prints plain batches and mobile batches built by toPrint(). Its result says whether further
     * server groups follow.
     */
    internal val printPriceTagUseCase by scope.inject<PrintPriceTagUseCase>()

    /**
     * Used only when the permission is held and the route carries a taskId.
     */
    private val printActivatedPriceTagsUseCase by scope.inject<PrintActivatedPriceTagsUseCase>()

    /**
     * Invoked by SettingsQueueTransform on each settings emission, with the priceTags held at that
     * moment.
     */
    internal val subscribeOnQueueData: SubscribeOnPriceTagsUseCase by scope.inject()

    /**
     * Its flow feeds subscribeOnSettings. Each emission restarts the queue subscription.
     */
    private val subscribeOnPrintSettingsUseCase by scope.inject<SubscribeOnPrintSettingsUseCase>()

    /**
     * Starts with no printers, so every printer lookup finds nothing until the first queue
     * emission. PrintQueueDataCollector replaces this value on each emission.
     */
    internal var printSettings: PrintSettings = PrintSettings(emptyList())

    /**
     * Set by fetchPrinters. dispatchGenericPrint picks colour printing with it only when the
     * permission is not held.
     */
    private var isColorPrintEnabled: Boolean = false

    /**
     * UI positions. They are the source of order, check marks and copy counts. The list is always
     * replaced rather than mutated, then republished as state.positions.
     */
    internal var items: List<UiPrintQueuePosition> = initialQueue.items.map { it.toUi() }

    /**
     * Domain tags matched to items by id. They carry the layout and printer used for printing. A
     * position with no matching tag is skipped when printing.
     */
    internal var priceTags: List<PriceTag> = initialQueue.items.map { it.toPriceTag() }

    // Выбранный пользователем шаблон ценника на позицию. Ключ — itemId.
    internal val selectedLayouts = mutableMapOf<String, Layout>()

    /**
     * Ids removed after a successful print. Together with deletedIds they form the Route.Result.
     * Being a set, an id reported twice counts once.
     */
    private var printedIds = mutableSetOf<String>()

    /**
     * Ids the user removed with Delete. They are reported in the Route.Result alongside
     * printedIds.
     */
    private var deletedIds = mutableSetOf<String>()

    /**
     * isOneTime makes onStart run on the first start only, so coming back to the screen neither
     * resubscribes nor refetches.
     */
    init {
        doOnStart(isOneTime = true) { onStart() }
        backHandler.register(BackCallback(onBack = HandleBackFunction(this)))
    }

    /**
     * Shows the initial positions at once, then starts the settings/queue subscription and the
     * printer fetch, which run concurrently. The screen becomes ready only after both have
     * reported success.
     */
    internal fun onStart() {
        updateStateBy { it.copy(positions = this@DefaultPrintQueueComponent.items.toMutableStateList()) }
        subscribeOnSettings()
        fetchPrinters()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun subscribeOnSettings() {
        // Each queue emission goes to PrintQueueDataCollector. An error that reaches catch ends
        // the collection, so settings changes after it are no longer observed.
        launch {
            // transformLatest cancels the previous queue subscription on each settings emission,
            // so only the queue of the latest settings is collected.
            subscribeOnPrintSettingsUseCase()
                .transformLatest { settings -> SettingsQueueTransform(this@DefaultPrintQueueComponent)(this, settings) }
                .catch { handleSettingsError(it) }
                .collect(PrintQueueDataCollector(this@DefaultPrintQueueComponent))
        }
    }

    /**
     * Called by both the printer fetch and the queue collector. Whichever of them finishes last
     * makes the screen ready.
     */
    internal fun updateReadiness() {
        val isReady = hasQueueData && hasPrinterData
        // isLoading is cleared only when readiness changes from false to true. Once the screen is
        // already ready, a later queue emission leaves a running print's loading flag alone. The
        // positions are republished on every call.
        updateStateBy {
            it.copy(
                isLoading = if (!it.isReady && isReady) false else it.isLoading,
                positions = items.toMutableStateList(),
                isReady = isReady
            )
        }
    }

    /**
     * Returns a new list. The default argument is the sort held in state, so queue emissions keep
     * the user's choice.
     */
    internal fun sort(list: List<UiPrintQueuePosition>, sort: PrintQueueSort = state.value.sort): List<UiPrintQueuePosition> {
        return when (sort) {
            PrintQueueSort.SCAN_TIME_ASC -> list.sortedWith(SortCompareBy<UiPrintQueuePosition>())
            PrintQueueSort.SCAN_TIME_DESC -> list.sortedWith(SortCompareByDescending<UiPrintQueuePosition>())
            else -> {
                // Positions from the initial queue keep its order; positions added later follow them
                val initialIds = initialQueue.items.map { it.id }.toSet()
                // Example: initial a, b, c and list c, x, a give a, c from this step and x from
                // the next, so the result is a, c, x. Initial ids that are no longer in the list
                // are skipped.
                val ordered = initialQueue.items.mapNotNull { item -> list.firstOrNull { it.id == item.id } }
                ordered + list.filterNot { it.id in initialIds }
            }
        }
    }

    /**
     * Runs once from onStart. It loads the colour-print flag and the printers. Success sets
     * hasPrinterData and may make the screen ready; failure shows an error and leaves Print
     * blocked.
     */
    private fun fetchPrinters() {
        launch {
            // Loading stays on until updateReadiness sees the screen become ready, or until the
            // failure branch clears it.
            updateState {
                it.copy(
                    isLoading = true
                )
            }
            // Any throwable from the store lookup, the colour flag or the printer fetch lands in
            // the failure branch. If the colour use case throws, isColorPrintEnabled keeps its
            // earlier value.
            val res = try {
                // Missing store info yields an empty network, which takes the use-case branch
                // below.
                val networkPrefix =
                    storeInfoStorage.get()
                        ?.commercialNetwork
                        .orEmpty()
                        .uppercase()
                isColorPrintEnabled = when (networkPrefix) {
                    "TS5" -> false
                    else -> getColorPrintIsEnabledUseCase.invoke()
                }
                fetchPrintersUseCase()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // ensureActive rethrows only when this coroutine is itself cancelled. A
                // CancellationException from elsewhere is reported as an ordinary failure.
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            when (val err = res.exceptionOrNull()) {
                null -> {
                    // The printer side is done. The screen is ready only if the queue side already
                    // is.
                    hasPrinterData = true
                    updateReadiness()
                }

                else -> {
                    hasPrinterData = false
                    // Only Exceptions get the error dialog. Other throwables leave just the
                    // not-ready state below.
                    if (err is Exception) {
                        errorHandler(err).showErrorDialog(
                            onDismissRequest = { hideDialog() }
                        )
                    }
                    // isReady is forced to false, so handlePrint keeps ignoring Print.
                    updateState { state ->
                        state.copy(isLoading = false, isReady = false)
                    }
                }
            }
        }
    }

    /**
     * Errors reported through the base component are shown in the standard error dialog, which
     * closes on dismissal.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog(
                onDismissRequest = { hideDialog() }
            )
        }
    }

    /**
     * Runs synchronously. Handlers that print or show dialogs launch their own coroutines.
     */
    override fun handleIntent(intent: PrintQueueComponent.Intent) {
        when (intent) {
            PrintQueueComponent.Intent.Back -> handleBack()
            PrintQueueComponent.Intent.CheckAll -> handleCheckAll()
            PrintQueueComponent.Intent.Delete -> handleDelete()
            PrintQueueComponent.Intent.Print -> handlePrint()
            PrintQueueComponent.Intent.SettingClick -> handleSettingClick()
            PrintQueueComponent.Intent.SortClick -> handleSortClick()
            PrintQueueComponent.Intent.UncheckAll -> handleUncheckAll()
            is PrintQueueComponent.Intent.LayoutSelected -> handleLayoutSelected(intent)
            is PrintQueueComponent.Intent.SelectLayout -> handleSelectLayout(intent)
            is PrintQueueComponent.Intent.SortSelected -> handleSortSelected(intent)
            is PrintQueueComponent.Intent.ToggleCheck -> handleToggleCheck(intent)
        }
    }

    /**
     * Leaves the screen at any time with what has been printed and deleted so far, even if
     * positions remain.
     */
    internal fun handleBack() {
        route(PrintQueueComponent.Route.Result(printedIds = printedIds.toList(), deletedIds = deletedIds.toList()))
    }

    // ─── Intent handlers ────────────────────────────────────────────────

    private fun handleToggleCheck(intent: Intent.ToggleCheck) {
        // An id that is not in the queue changes nothing, but the positions are still republished.
        items = items.map {
            if (it.id == intent.id) it.copy(checked = !it.checked)
            else it
        }

        updateStateBy {
            it.copy(positions = items.toMutableStateList())
        }
    }

    private fun handleCheckAll() {
        // Also checks positions that have no layout, in which case handlePrint rejects the whole
        // print with the missing-layout dialog.
        items = items.map { it.copy(checked = true) }

        updateStateBy {
            it.copy(positions = items.toMutableStateList())
        }
    }

    private fun handleUncheckAll() {
        // Clears every mark, so a following Print has an empty selection.
        items = items.map { it.copy(checked = false) }

        updateStateBy {
            it.copy(positions = items.toMutableStateList())
        }
    }

    /**
     * With nothing checked, only the positions are republished. The screen is not finished here
     * even if the queue becomes empty; only back or a completed print routes the result.
     */
    private fun handleDelete() {
        val checkedIds = items.filter { it.checked }.map { it.id }.toSet()
        deletedIds.addAll(checkedIds)

        items = items.filter { it.id !in checkedIds }
        priceTags = priceTags.filter { it.id !in checkedIds }
        checkedIds.forEach { selectedLayouts.remove(it) }

        updateStateBy {
            it.copy(positions = items.toMutableStateList())
        }
    }

    /**
     * Opens the layout sheet for one position. The id must have a price tag, since first() throws
     * otherwise.
     */
    private fun handleSelectLayout(intent: Intent.SelectLayout) {
        val priceTag = priceTags.first { it.id == intent.id }
        // A tag without a layout yet is given a placeholder Layout as the sheet's current value.
        val currentLayout = priceTag.currentLayout

        bottomSheetNavigation.activate(
            Config.Layouts(
                id = intent.id,
                current = currentLayout ?: Layout(null, ""),
                list = priceTag.layouts,
            )
        )
    }

    private fun handleSortClick() {
        // Opens the sort sheet preselected with the sort held in state.
        bottomSheetNavigation.activate(Config.Sort(current = state.value.sort))
    }

    private fun handleSortSelected(intent: Intent.SortSelected) {
        // Re-sorts the existing positions now. The stored sort then also governs later queue
        // emissions through sort().
        items = sort(items, intent.sort)

        updateStateBy {
            it.copy(sort = intent.sort, positions = items.toMutableStateList())
        }
    }

    private fun handleSettingClick() {
        route(Route.Settings)
    }

    /**
     * Ignored while loading or not ready. The coroutine checks layouts first. It then takes the
     * activated-task path (permission held and a taskId present), or splits the tags between the
     * mobile printer and normal printers. A missing printer stops it with a dialog. Printers are
     * resolved at this moment from the current printSettings, not from the moment the layout was
     * chosen.
     */
    private fun handlePrint() {
        if (state.value.isLoading || !state.value.isReady) return

        launch {
            val orderedPriceTags = orderedCheckedPriceTags()
            // A single checked tag without a layout name blocks the whole print.
            if (orderedPriceTags.any { it.currentLayout?.name.isNullOrBlank() }) {
                showMissingLayoutDialog()
                return@launch
            }

            val hasChizhikMainPrintPermission =
                userInfoStorage.get()?.permissions?.contains(PERMISSION_CHIZHIK_MAIN_PRINT) == true
            // With the permission but no taskId, the tags continue on the mobile/normal path
            // below. The permission then selects the promo/standard confirmations in
            // dispatchGenericPrint.
            if (hasChizhikMainPrintPermission && initialQueue.taskId != null) {
                // On this path every tag goes to a normal printer, and the mobile printer is never
                // considered.
                val normalPriceTags = orderedPriceTags.map(::withNormalPrinter)
                if (!isPrintingAllowed(normalPriceTags)) {
                    showMissingPrinterDialog()
                    return@launch
                }
                continueAfterScaleWarning(normalPriceTags) {
                    printActivatedPriceTags(normalPriceTags)
                }
                return@launch
            }

            // Example: an active, named MOBILE printer with DEFAULT paper takes a tag whose layout
            // type is "Small", whose code is non-blank and which has no scale button. A tag with a
            // scale button, or with another layout type, goes to a normal printer.
            val activeMobilePrinter = activeMobilePrinter()
            val mobilePriceTags = mutableListOf<PriceTag>()
            val normalPriceTags = mutableListOf<PriceTag>()

            // Both lists keep the queue order of orderedPriceTags.
            orderedPriceTags.forEach { tag ->
                if (activeMobilePrinter != null && tag.isMobileCandidate(activeMobilePrinter)) {
                    mobilePriceTags += tag.copy(currentPrinter = activeMobilePrinter)
                } else {
                    normalPriceTags += withNormalPrinter(tag)
                }
            }

            // Checked over both groups together, so one tag without a printer name stops the
            // mobile batch too. With nothing checked both lists are empty, and this dialog is
            // shown.
            if (!isPrintingAllowed(mobilePriceTags + normalPriceTags)) {
                showMissingPrinterDialog()
                return@launch
            }

            // Only the normal group is checked for the scale warning, since tags with a scale
            // button never enter the mobile group.
            continueAfterScaleWarning(normalPriceTags) {
                processMobileSequence(
                    mobilePriceTags = mobilePriceTags,
                    normalPriceTags = normalPriceTags,
                    orderedPriceTags = orderedPriceTags,
                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission,
                )
            }
        }
    }

    // Checked price tags in the order of the queue positions.
    private fun orderedCheckedPriceTags(): List<PriceTag> {
        // A checked position with no price tag is skipped rather than failing.
        val priceTagsByIds = priceTags.associateBy { it.id }
        return items.asSequence()
            .filter { it.checked }
            .mapNotNull { priceTagsByIds[it.id] }
            .toList()
    }

    /**
     * Applies a layout chosen in the sheet to one position. The UI position takes the layout's
     * type as layoutCode, plus its name. The price tag takes the layout and a normal printer
     * resolved from the current settings.
     */
    private fun handleLayoutSelected(intent: Intent.LayoutSelected) {
        items = items.map { item ->
            if (item.id == intent.id) {
                item.copy(
                    layoutCode = intent.layout.type,
                    layoutName = intent.layout.name
                )
            } else item
        }

        priceTags = priceTags.map {
            if (it.id == intent.id) {
                it.copy(
                    currentLayout = intent.layout,
                    currentPrinter = resolveNormalPrinter(
                        layout = intent.layout,
                        isItemWithScaleButton = it.isItemWithScaleButton,
                        printerSettings = printSettings
                    )
                )
            } else it
        }
        // Remembered so PrintQueueDataCollector can lay this choice over the tags of later queue
        // emissions.
        selectedLayouts[intent.id] = intent.layout

        updateStateBy {
            it.copy(positions = this@DefaultPrintQueueComponent.items.toMutableStateList())
        }
    }

    /**
     * Recomputes the printer from the tag's layout, its scale flag and the latest printSettings. A
     * settings change made after the layout was chosen is therefore honoured at print time.
     */
    private fun withNormalPrinter(priceTag: PriceTag): PriceTag = priceTag.copy(
        currentPrinter = resolveNormalPrinter(
            layout = priceTag.currentLayout,
            isItemWithScaleButton = priceTag.isItemWithScaleButton,
            printerSettings = printSettings
        )
    )

    /**
     * Returns the first MOBILE printer that is active and has a name, or null. When it is null,
     * every tag goes to normal printers.
     */
    private fun activeMobilePrinter(): Printer? =
        printSettings.printers.firstOrNull {
            it.type == PrinterType.MOBILE &&
                    it.isActive &&
                    !it.name.isNullOrBlank()
        }

    /**
     * A tag qualifies only if it has a layout, no scale button, a non-blank layoutCode, a type
     * from mobileLayoutTypes, and matching paper. DEFAULT paper accepts any layout; any other
     * paperType must equal the layout's paperColor.
     */
    private fun PriceTag.isMobileCandidate(mobilePrinter: Printer): Boolean {
        val layout = currentLayout ?: return false
        return !isItemWithScaleButton &&
                !layout.layoutCode.isNullOrBlank() &&
                mobileLayoutTypes.any { layout.type.equals(it, ignoreCase = true) } &&
                (mobilePrinter.paperType == PrinterPaper.DEFAULT ||
                        mobilePrinter.paperType == layout.paperColor)
    }

    /**
     * False for an empty list, and for any tag lacking a layout name or a printer name.
     * processPrint, processColorPrint and printActivatedPriceTags return silently on false; the
     * dispatch steps show the missing-printer dialog instead.
     */
    private fun isPrintingAllowed(priceTags: List<PriceTag>): Boolean {
        return priceTags.isNotEmpty() &&
                priceTags.none { it.currentLayout?.name.isNullOrBlank() } &&
                priceTags.none { it.currentPrinter?.name.isNullOrBlank() }
    }

    /**
     * Runs onApprove at once unless some tag has a scale button and a layout type from
     * mobileLayoutTypes. In that case the decision goes to continueAfterScaleWarningAction in a
     * coroutine, together with the tags and onApprove.
     */
    private fun continueAfterScaleWarning(
        selectedPriceTags: List<PriceTag>,
        onApprove: () -> Unit
    ) {
        val hasScalePriceTagsForSelectedLayout = selectedPriceTags.any {
            it.isItemWithScaleButton && mobileLayoutTypes.any { type ->
                it.currentLayout?.type.equals(type, ignoreCase = true)
            }
        }
        if (!hasScalePriceTagsForSelectedLayout) {
            onApprove()
            return
        }
        launch {
            continueAfterScaleWarningAction(
                selectedPriceTags = selectedPriceTags,
                onApprove = onApprove
            )
        }
    }

    /**
     * Prints the mobile group first. Once it is handled, the normal group goes to
     * dispatchGenericPrint, so the normal printers wait for the mobile batch and any dialogs it
     * raises.
     */
    private fun processMobileSequence(
        mobilePriceTags: List<PriceTag>,
        normalPriceTags: List<PriceTag>,
        orderedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean
    ) {
        // Tags whose positions left the queue since Print was pressed are dropped from both
        // groups.
        val printableVisibleIds = items.map { it.id }.toSet()
        val capturedPriceTags = mobilePriceTags.filter { it.id in printableVisibleIds }
        val remainingTags = normalPriceTags.filter { it.id in printableVisibleIds }

        // Without mobile tags, the normal group goes straight to the generic dispatch.
        if (capturedPriceTags.isEmpty()) {
            dispatchGenericPrint(
                selectedPriceTags = remainingTags,
                hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
            )
            return
        }

        launch {
            updateStateBy { it.copy(isLoading = true) }
            // Failures are logged and turned into a failed result; cancellation of the job itself is rethrown
            val printResult = try {
                Result.success(printPriceTagUseCase(capturedPriceTags.toPrint()))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // A failure of the first request goes to handleMobilePrintFailure with nothing printed
            // and nothing rejected.
            printResult
                .onSuccess { result ->
                    if (result.isExistToNextPrint) {
                        // The server split the batch into groups. The normal group is dispatched
                        // only after every group is done. A failure in any group goes to
                        // handleMobilePrintFailure with what was printed so far and the ids of
                        // rejected groups.
                        processNextPrintGroup(
                            capturedPriceTags,
                            result.groupPrintPrice.orEmpty(),
                            result.printedItems,
                            result.zeroPriceItems,
                            result.message,
                            {
                                dispatchGenericPrint(
                                    selectedPriceTags = remainingTags,
                                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
                                )
                            },
                            { error, printedItems, zeroPriceItems, rejectedIds ->
                                handleMobilePrintFailure(
                                    error,
                                    capturedPriceTags,
                                    orderedPriceTags,
                                    hasChizhikMainPrintPermission,
                                    printedItems,
                                    zeroPriceItems,
                                    rejectedIds
                                )
                            }
                        )
                    } else {
                        // Normal printing starts only after the server message, if there is one,
                        // has been acknowledged.
                        applyPrintResult(
                            submittedPriceTags = capturedPriceTags,
                            printedItems = result.printedItems,
                            zeroPriceItems = result.zeroPriceItems,
                            message = result.message,
                            onComplete = {
                                dispatchGenericPrint(
                                    selectedPriceTags = remainingTags,
                                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
                                )
                            }
                        )
                    }
                }
                .onFailure { error ->
                    handleMobilePrintFailure(
                        error,
                        capturedPriceTags,
                        orderedPriceTags,
                        hasChizhikMainPrintPermission,
                        emptyList(),
                        emptyList(),
                        emptySet()
                    )
                }
        }
    }

    /**
     * Removes whatever the mobile batch did print. Then it either shows the error or, for
     * SINGLE_PRINTING_UNAVAILABLE, reprints the remaining visible tags on normal printers.
     */
    private fun handleMobilePrintFailure(
        error: Throwable,
        capturedMobileBatch: List<PriceTag>,
        orderedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        rejectedPriceTagIds: Set<String>,
    ) {
        reconcilePrintResult(
            submittedPriceTags = capturedMobileBatch,
            printedItems = printedItems,
            zeroPriceItems = zeroPriceItems,
        )

        // Any other code, or an error that is not an AuraException, shows the failure dialog. In
        // that case the normal group is not printed.
        val errorCode = (error as? AuraException)?.extras?.get("errorCode")
        if (errorCode != SINGLE_PRINTING_UNAVAILABLE_CODE) {
            handlePrintFailure(error)
            return
        }

        updateStateBy { it.copy(isLoading = false) }

        // Retry the rest of the batch on the normal printer, skipping already handled or rejected tags
        val visibleIds = items.map { it.id }.toSet()
        val acknowledgedPlu = (printedItems + zeroPriceItems).toSet()
        val acknowledgedMobileIds = capturedMobileBatch
            .filter { it.plu in acknowledgedPlu }
            .map { it.id }
            .toSet()
        // Example: mobile A (plu 1) printed, mobile B (plu 2) zero-priced, mobile D in a rejected
        // group, normal C. A has already left the queue, and B and D are excluded, so only C is
        // reprinted. The fallback covers mobile and normal tags alike, in queue order.
        val excludedMobileIds = acknowledgedMobileIds + rejectedPriceTagIds

        val fallbackPriceTags = orderedPriceTags
            .filter { it.id in visibleIds && it.id !in excludedMobileIds }
            .map(::withNormalPrinter)

        // An empty fallback skips this check, and dispatchGenericPrint then finishes the screen if
        // the queue is empty.
        if (fallbackPriceTags.isNotEmpty() && !isPrintingAllowed(fallbackPriceTags)) {
            showMissingPrinterDialog()
            return
        }

        dispatchGenericPrint(
            selectedPriceTags = fallbackPriceTags,
            hasChizhikMainPrintPermission = hasChizhikMainPrintPermission,
        )
    }

    /**
     * Final dispatch for tags that do not go to the mobile printer. It is reached directly, after
     * a mobile batch, or as its fallback.
     */
    private fun dispatchGenericPrint(
        selectedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean,
    ) {
        val visibleIds = items.map { it.id }.toSet()
        // Tags removed from the queue in the meantime are dropped. If none remain, the screen
        // finishes only when the whole queue is empty.
        val currentPriceTags = selectedPriceTags.filter { it.id in visibleIds }
        if (currentPriceTags.isEmpty()) {
            finishIfQueueIsEmpty()
            return
        }
        if (!isPrintingAllowed(currentPriceTags)) {
            showMissingPrinterDialog()
            return
        }
        when {
            // The permission takes precedence over colour print. Colour print is used only when
            // fetchPrinters enabled it.
            hasChizhikMainPrintPermission -> choicePriceTagForPrinting(currentPriceTags)
            isColorPrintEnabled -> processColorPrint(currentPriceTags)
            else -> processPrint(currentPriceTags, FinishIfEmptyAction1(this))
        }
    }

    /**
     * Splits the tags by isPromo and asks for paper before each part. With both kinds, approving
     * the promo dialog prints the promo tags, and after they succeed it asks before printing the
     * standard ones. Cancelling the promo dialog skips the promo tags and goes to the standard
     * question. A failed promo print stops the chain. An empty list matches no branch.
     */
    private fun choicePriceTagForPrinting(selectedPriceTags: List<PriceTag>) {
        val promoPriceTags = selectedPriceTags.filter { it.isPromo }
        val nonPromoPriceTags = selectedPriceTags.filterNot { it.isPromo }
        when {
            promoPriceTags.isNotEmpty() && nonPromoPriceTags.isNotEmpty() -> {
                showPromoPrintConfirmation(
                    onApprove = {
                        printingWithPromoStandardPriceTags(
                            selectedPriceTags = promoPriceTags
                        ) {
                            requestStandardPriceTagsPrintConfirmation {
                                printingWithPromoStandardPriceTags(
                                    selectedPriceTags = nonPromoPriceTags,
                                    onComplete = FinishIfEmptyAction2(this)
                                )
                            }
                        }
                    },
                    onDismiss = {
                        requestStandardPriceTagsPrintConfirmation {
                            printingWithPromoStandardPriceTags(
                                selectedPriceTags = nonPromoPriceTags,
                                onComplete = FinishIfEmptyAction3(this)
                            )
                        }
                    }
                )
            }

            // Cancelling the promo-only dialog does nothing further.
            promoPriceTags.isNotEmpty() -> {
                showPromoPrintConfirmation(
                    onApprove = { printingWithPromoStandardPriceTags(promoPriceTags, FinishIfEmptyAction4(this)) }
                )
            }

            nonPromoPriceTags.isNotEmpty() -> {
                requestStandardPriceTagsPrintConfirmation {
                    // Cancelling here ends the chain without printing anything.
                    printingWithPromoStandardPriceTags(nonPromoPriceTags, ::finishIfQueueIsEmpty)
                }
            }
        }
    }

    /**
     * Cancel and outside dismissal both run onDismiss. Each button hides the dialog before its
     * callback, so the next dialog in the chain can open. The work is launched because getString
     * suspends.
     */
    private fun showPromoPrintConfirmation(
        onApprove: () -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        launch {
            val title = getString(Res.string.features_print_v2_price_tags__add_yellow_paper)
            val text = getString(Res.string.features_print_v2_price_tags__promo_description)
            val cancelButton = DialogConfig.Button(
                text = getString(Res.string.features_print_v2_price_tags__cancel),
                onClick = {
                    hideDialog()
                    onDismiss()
                },
                isPrimary = false
            )
            val confirmButton = DialogConfig.Button(
                text = getString(Res.string.features_print_v2_price_tags__next),
                onClick = {
                    hideDialog()
                    onApprove()
                },
                isPrimary = true
            )
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = title,
                    description = text,
                    onDismissRequest = {
                        hideDialog()
                        onDismiss()
                    },
                    buttons = listOf(cancelButton, confirmButton)
                )
            )
        }
    }

    /**
     * Cancel and outside dismissal only close the dialog, so nothing is printed. Only Next hides
     * the dialog and runs onApprove.
     */
    private fun requestStandardPriceTagsPrintConfirmation(
        onApprove: () -> Unit,
    ) {
        launch {
            showDialog(
                DialogConfig.Empty(
                    Icons.EXCLAMATION,
                    getString(Res.string.features_print_v2_price_tags__add_white_paper),
                    getString(Res.string.features_print_v2_price_tags__standard_description),
                    { hideDialog() },
                    listOf(
                        DialogConfig.Button(
                            getString(Res.string.features_print_v2_price_tags__cancel),
                            { hideDialog() },
                            false,
                        ),
                        DialogConfig.Button(
                            getString(Res.string.features_print_v2_price_tags__next),
                            {
                                hideDialog()

                                onApprove()
                            },
                            true,
                        ),
                    ),
                )
            )
        }
    }

    /**
     * Thin wrapper over processPrint. onComplete runs only after a successful print.
     */
    private fun printingWithPromoStandardPriceTags(
        selectedPriceTags: List<PriceTag>,
        onComplete: () -> Unit,
    ) {
        processPrint(selectedPriceTags, onComplete)
    }

    /**
     * Sends the whole selection for the route's task in one call. On success every submitted id
     * counts as printed, with no per-item check, and the screen finishes if the queue is empty. On
     * failure nothing is removed.
     */
    private fun printActivatedPriceTags(selectedPriceTags: List<PriceTag>) {
        // Returns silently, with no dialog and no loading change.
        if (!isPrintingAllowed(selectedPriceTags)) return

        val taskId = initialQueue.taskId ?: return

        launch {
            updateStateBy {
                it.copy(isLoading = true)
            }

            val result = try {
                printActivatedPriceTagsUseCase(taskId, selectedPriceTags)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrows only if this coroutine itself was cancelled
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }

            result.onSuccess {
                removeSuccessfullyPrinted(
                    selectedPriceTags.map { it.id }
                )
                updateStateBy {
                    it.copy(isLoading = false)
                }
                finishIfQueueIsEmpty()
            }.onFailure(::handlePrintFailure)
        }
    }

    /**
     * Prints a batch, following server groups when the response asks for more, and runs onComplete
     * once the result is applied. Invalid input returns silently. Failures show the error dialog
     * without calling onComplete, so any chained step is skipped.
     */
    private fun processPrint(
        selectedPriceTags: List<PriceTag>,
        onComplete: () -> Unit,
    ) {
        if (!isPrintingAllowed(selectedPriceTags)) return
        launch {
            updateStateBy { it.copy(isLoading = true) }
            // Failures are logged; a cancelled coroutine rethrows instead of reporting the failure
            val printResult = try {
                Result.success(printPriceTagUseCase(selectedPriceTags.toPrint()))
            } catch (error: Throwable) {
                Logger.e("", error)
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(error)
            }
            printResult.onSuccess { priceTagsResult ->
                if (priceTagsResult.isExistToNextPrint) {
                    // A group failure first removes what earlier groups printed, then shows the
                    // error. Rejected ids are not needed on this path.
                    processNextPrintGroup(
                        submittedPriceTags = selectedPriceTags,
                        remainingGroups = priceTagsResult.groupPrintPrice.orEmpty(),
                        printedItems = priceTagsResult.printedItems,
                        zeroPriceItems = priceTagsResult.zeroPriceItems,
                        lastMessage = priceTagsResult.message,
                        onComplete = onComplete,
                        onFailure = { error, printedItems, zeroPriceItems, _ ->
                            reconcilePrintResult(
                                submittedPriceTags = selectedPriceTags,
                                printedItems = printedItems,
                                zeroPriceItems = zeroPriceItems,
                            )
                            handlePrintFailure(error)
                        },
                    )
                } else {
                    applyPrintResult(
                        submittedPriceTags = selectedPriceTags,
                        printedItems = priceTagsResult.printedItems,
                        zeroPriceItems = priceTagsResult.zeroPriceItems,
                        message = priceTagsResult.message,
                        onComplete = onComplete,
                    )
                }
            }.onFailure { error ->
                handlePrintFailure(error)
            }
        }
    }

    /**
     * Walks the server's groups one at a time, carrying the printed PLUs, the zero-price PLUs and
     * the rejected ids forward. When no group remains, the accumulated result is applied and
     * onComplete runs.
     */
    internal fun processNextPrintGroup(
        submittedPriceTags: List<PriceTag>,
        remainingGroups: List<PrintPriceRequestWithMessage>,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        lastMessage: String?,
        onComplete: () -> Unit,
        onFailure: (
            error: Throwable,
            printedItems: List<String>,
            zeroPriceItems: List<String>,
            rejectedPriceTagIds: Set<String>,
        ) -> Unit,
        rejectedPriceTagIds: Set<String> = emptySet(),
    ) {
        val group = remainingGroups.firstOrNull()
        if (group == null) {
            applyPrintResult(
                submittedPriceTags = submittedPriceTags,
                printedItems = printedItems,
                zeroPriceItems = zeroPriceItems,
                message = lastMessage,
                onComplete = onComplete,
            )
            return
        }

        val nextGroups = remainingGroups.drop(1)
        // Collects the articles of every task in the group and matches them to submitted tags by
        // plu. These tags are the ones a rejection marks as rejected.
        val groupArticles = group.printPrice
            .flatMap(PrintPrice::priceChangePrintTasks)
            .map { it.priceChangeId.article }
            .toSet()
        val groupPriceTags = submittedPriceTags.filter { it.plu in groupArticles }

        // Defers the group's print to printGroup in a new coroutine, passing it the rest of the
        // groups and all accumulated state, so the walk continues from there.
        val printGroup: () -> Unit = {
            launch {
                printGroup(
                    group = group,
                    submittedPriceTags = submittedPriceTags,
                    nextGroups = nextGroups,
                    printedItems = printedItems,
                    zeroPriceItems = zeroPriceItems,
                    lastMessage = lastMessage,
                    onComplete = onComplete,
                    onFailure = onFailure,
                    rejectedPriceTagIds = rejectedPriceTagIds,
                )
            }
        }

        val groupMessage = group.message
        // A group without a message prints without asking.
        if (groupMessage.isNullOrBlank()) {
            printGroup()
            return
        }

        // Loading is cleared so the confirmation is not covered by the progress indicator.
        updateStateBy { it.copy(isLoading = false) }
        // Example: rejecting a group whose articles are {"111"} while tag T has plu "111" adds T's
        // id to rejectedPriceTagIds. The walk then moves to the next group with the printed lists
        // unchanged.
        showServerPrintConfirmation(
            message = groupMessage,
            onApprove = printGroup,
            onReject = {
                processNextPrintGroup(
                    submittedPriceTags = submittedPriceTags,
                    remainingGroups = nextGroups,
                    printedItems = printedItems,
                    zeroPriceItems = zeroPriceItems,
                    lastMessage = lastMessage,
                    onComplete = onComplete,
                    onFailure = onFailure,
                    rejectedPriceTagIds = rejectedPriceTagIds + groupPriceTags.map { it.id },
                )
            },
        )
    }

    /**
     * The copy count comes from the UI position. A tag whose position is gone prints once.
     */
    private fun List<PriceTag>.toPrint(): List<PriceTagForPrint> {
        return map { priceTag ->
            val copyCount = items.firstOrNull { it.id == priceTag.id }?.copyCount ?: 1
            PriceTagForPrint(
                plu = priceTag.plu,
                currentPrinter = priceTag.currentPrinter,
                currentLayout = priceTag.currentLayout,
                copyCount = copyCount
            )
        }
    }

    /**
     * Removes printed positions and ends loading. onComplete then runs straight away, or after the
     * server message dialog is closed by OK or dismissal, so the next print step waits for the
     * user.
     */
    private fun applyPrintResult(
        submittedPriceTags: List<PriceTag>,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        message: String?,
        onComplete: () -> Unit,
    ) {
        reconcilePrintResult(
            submittedPriceTags = submittedPriceTags,
            printedItems = printedItems,
            zeroPriceItems = zeroPriceItems,
        )
        updateStateBy { it.copy(isLoading = false) }
        if (message.isNullOrBlank()) {
            onComplete()
        } else {
            launch {
                showDialog(
                    DialogConfig.Empty(
                        description = message,
                        onDismissRequest = {
                            hideDialog()
                            onComplete()
                        },
                        buttons = listOf(
                            DialogConfig.Button(
                                text = getString(Res.string.features_print_v2_price_tags__ok),
                                onClick = {
                                    hideDialog()
                                    onComplete()
                                },
                            ),
                        ),
                    )
                )
            }
        }
    }

    /**
     * OK runs onApprove. Cancel and outside dismissal both run onReject, so closing the dialog
     * skips the group.
     */
    private fun showServerPrintConfirmation(
        message: String,
        onApprove: () -> Unit,
        onReject: () -> Unit
    ) {
        launch {
            showDialog(
                dialogConfig = DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    description = message,
                    onDismissRequest = {
                        hideDialog()
                        onReject()
                    },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            onClick = {
                                hideDialog()
                                onReject()
                            },
                            false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            onClick = {
                                hideDialog()
                                onApprove()
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * Asks the server how to split the selection into colour jobs for the first non-thermal and
     * the first thermal system printer. No jobs means a plain print; otherwise the jobs run one
     * after another.
     */
    private fun processColorPrint(selectedPriceTags: List<PriceTag>) {
        if (!isPrintingAllowed(selectedPriceTags)) return
        launch {
            // Either name may be null when no matching printer is active.
            val bigPrinterName = getBigPrinterName()
            val smallPrinterName = getSmallPrinterName()
            updateStateBy { it.copy(isLoading = true) }
            // runCatching also catches CancellationException. The first onFailure logs it and
            // rethrows when this coroutine is cancelled. Because onSuccess and onFailure return
            // the same Result, both onFailure blocks run on an error.
            runCatching {
                arrangeColorPrintUseCase(
                    bigPrinterName = bigPrinterName,
                    smallPrinterName = smallPrinterName,
                    items = selectedPriceTags
                )
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }.onSuccess { jobs ->
                updateStateBy { it.copy(isLoading = false) }
                if (jobs.isEmpty()) {
                    processPrint(selectedPriceTags, ::finishIfQueueIsEmpty)
                } else {
                    requestNextColorPrintJob(jobs, selectedPriceTags)
                }
            }.onFailure { error ->
                updateStateBy { it.copy(isLoading = false) }
                // The two colour error codes show the handled description in a dedicated dialog.
                // Any other failure, including a throwable that is not an Exception, uses the
                // generic failure dialog.
                if (error is Exception && error.isColorPrintUnavailable()) {
                    showDialog(
                        DialogConfig.Error(
                            description = errorHandler.invoke(error).description,
                            title = getString(Res.string.features_print_v2_price_tags__error_title),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_print_v2_price_tags__ok),
                                    onClick = { hideDialog() }
                                )
                            )
                        )
                    )
                } else {
                    handlePrintFailure(error)
                }
            }
        }
    }

    /**
     * Finishes (if the queue is empty) once no tags or no jobs remain. Otherwise it confirms the
     * next job's message and runs that job with the rest of the list. Cancelling the confirmation
     * ends the chain, leaving the tags in the queue.
     */
    private fun requestNextColorPrintJob(
        remainingJobs: List<ColorPrintJob>,
        selectedPriceTags: List<PriceTag>
    ) {
        if (selectedPriceTags.isEmpty()) {
            finishIfQueueIsEmpty()
            return
        }
        val job = remainingJobs.firstOrNull()
        if (job == null) {
            finishIfQueueIsEmpty()
        } else {
            requestColorPrintJobConfirmation(job.message) {
                processColorPrintJob(
                    job = job,
                    remainingJobs = remainingJobs.drop(1),
                    selectedPriceTags = selectedPriceTags
                )
            }
        }
    }

    /**
     * Prints all still-unprinted selected tags with one job's colour types. The printer names are
     * looked up again from the current settings.
     */
    private fun processColorPrintJob(
        job: ColorPrintJob,
        remainingJobs: List<ColorPrintJob>,
        selectedPriceTags: List<PriceTag>,
    ) {
        launch {
            updateStateBy { it.copy(isLoading = true) }
            val printResult = try {
                Result.success(
                    printColorJobsUseCase(
                        bigPrinterName = getBigPrinterName(),
                        smallPrinterName = getSmallPrinterName(),
                        priceTags = selectedPriceTags,
                        colorPrintTypes = job.colorPrintTypes,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrows if this coroutine itself was cancelled
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // A failed request shows the error dialog and stops the job chain, so no later job
            // runs.
            printResult
                .onSuccess { colorResult ->
                    val failedPlu = colorResult.failed.flatMapTo(mutableSetOf()) { it.idsList }
                    val unprintedPlu = colorResult.unprinted.mapTo(mutableSetOf()) { it.plu }
                    val problemPlu = failedPlu + unprintedPlu
                    removeSuccessfullyPrinted(
                        selectedPriceTags
                            .filterNot { it.plu in problemPlu }
                            .map { it.id }
                    )
                    updateStateBy { it.copy(isLoading = false) }
                    val remainingSelectedTags = selectedPriceTags.filter { it.plu in problemPlu }
                    showColorPrintErrors(colorResult.failed) {
                        requestNextColorPrintJob(
                            remainingJobs = remainingJobs,
                            selectedPriceTags = remainingSelectedTags,
                        )
                    }
                }
                .onFailure(::handlePrintFailure)
        }
    }

    /**
     * Shows the failures one after another, each opening when the previous one is dismissed.
     * onComplete runs after the last one, or at once if there are none.
     */
    private fun showColorPrintErrors(
        errors: List<ColorPrintFailedJob>,
        onComplete: () -> Unit,
    ) {
        val error = errors.firstOrNull()
        if (error == null) {
            onComplete()
            return
        }
        ErrorData(error.errorMessage).showErrorDialog(
            onDismissRequest = {
                hideDialog()
                showColorPrintErrors(
                    errors = errors.drop(1),
                    onComplete = onComplete,
                )
            },
        )
    }

    /**
     * A blank message needs no confirmation. Cancel and dismissal just close the dialog, so this
     * job and every later one are skipped.
     */
    private fun requestColorPrintJobConfirmation(
        message: String,
        onApprove: () -> Unit,
    ) {
        if (message.isBlank()) {
            onApprove()
            return
        }
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    description = message,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__next),
                            onClick = {
                                hideDialog()
                                onApprove()
                            },
                        ),
                    ),
                    onDismissRequest = { hideDialog() },
                )
            )
        }
    }

    /**
     * Picks the first active, non-thermal system printer with a non-blank name, or null if there
     * is none.
     */
    private fun getBigPrinterName(): String? {
        return printSettings.printers
            .firstOrNull {
                it.type == PrinterType.SYSTEM && !it.isThermo && it.isActive && !it.name.isNullOrBlank()
            }
            ?.name
    }

    /**
     * Same rule as getBigPrinterName, but picks a thermal printer.
     */
    private fun getSmallPrinterName(): String? {
        return printSettings.printers
            .firstOrNull {
                it.type == PrinterType.SYSTEM && it.isThermo && it.isActive && !it.name.isNullOrBlank()
            }
            ?.name
    }

    /**
     * True only for an AuraException whose extras carry either colour error code.
     */
    private fun Exception.isColorPrintUnavailable(): Boolean {
        val errorCode = (this as? AuraException)?.extras?.get("errorCode")
        return errorCode == COLOR_PRINT_NOT_AVAILABLE_CODE ||
            errorCode == COLOR_PRINT_ERROR_CODE
    }

    /**
     * Drops printed positions from the queue ([items]) and their price tags from [priceTags],
     * clears their chosen layouts and updates the UI.
     */
    private fun removeSuccessfullyPrinted(printedIds: Collection<String>) {
        // An empty collection returns before touching state or printedIds.
        if (printedIds.isEmpty()) return
        val set = printedIds.toSet()

        // this. is needed because the parameter shadows the field. The ids end up in the
        // Route.Result.
        this.printedIds.addAll(set)
        items = items.filterNot { it.id in set }
        priceTags = priceTags.filterNot { it.id in set }
        set.forEach { selectedLayouts.remove(it) }

        updateStateBy {
            it.copy(positions = items.toMutableStateList())
        }
    }

    /**
     * A throwable that is not an Exception gets the dialog without a description.
     */
    private fun handlePrintFailure(error: Throwable) {
        launch {
            // Loading is cleared first so the error dialog does not show over the progress.
            updateStateBy { it.copy(isLoading = false) }
            val description = (error as? Exception)?.let { errorHandler(it) }?.description
            showDialog(
                DialogConfig.Error(
                    title = getString(Res.string.features_print_v2_price_tags__error_title),
                    description = description,
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            onClick = { hideDialog() }
                        )
                    )
                )
            )
        }
    }

    /**
     * Maps the reported PLUs back to submitted tags. Example: A (plu "1") and B (plu "2")
     * submitted, printed ["1", "2"], zero-price ["2"]: only A is removed. Every submitted tag that
     * shares a printed plu is removed.
     */
    private fun reconcilePrintResult(
        submittedPriceTags: List<PriceTag>,
        printedItems: List<String>,
        zeroPriceItems: List<String>
    ) {
        // Zero-price items are reported as printed but are kept in the queue
        val printedPlu = printedItems.toSet() - zeroPriceItems.toSet()
        val printedIds = submittedPriceTags
            .filter { it.plu in printedPlu }
            .map(PriceTag::id)

        removeSuccessfullyPrinted(printedIds)
    }

    /**
     * Shown before any loading has been set, so it leaves loading untouched.
     */
    private fun showMissingLayoutDialog() {
        launch {
            showDialog(
                DialogConfig.Error(
                    title = getString(Res.string.features_print_v2_price_tags__warning_title),
                    description = getString(Res.string.features_print_v2_price_tags__no_selected_layouts),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            onClick = { hideDialog() }
                        )
                    )
                )
            )
        }
    }

    /**
     * Select printer closes the dialog and routes to Settings. Cancel only closes it.
     */
    private fun showMissingPrinterDialog() {
        // Set before the coroutine starts, so loading ends even while the strings are still
        // loading.
        updateStateBy { it.copy(isLoading = false) }
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_print_v2_price_tags__no_printer_title),
                    description = getString(Res.string.features_print_v2_price_tags__no_printers),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__select_printer),
                            onClick = {
                                hideDialog()
                                route(Route.Settings)
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * If the queue is empty, finishes the print screen with the ids of the printed and the
     * deleted positions.
     */
    internal fun finishIfQueueIsEmpty() {
        // While positions remain nothing happens, so a finished print chain leaves the screen open
        // with the rest of the queue.
        if (items.isEmpty()) {
            route(
                PrintQueueComponent.Route.Result(
                    printedIds.toList(),
                    deletedIds.toList()
                )
            )
        }
    }

    /**
     * Sheet configurations, serialized through the slot's serializer. Layouts carries the position
     * id so the choice can be applied to that position, which is why Layout must be serializable
     * too.
     */
    @Serializable
    internal sealed interface Config {
        @Serializable
        data class Sort(val current: PrintQueueSort) : Config

        @Serializable
        data class Layouts(val id: String, val current: Layout, val list: List<Layout>) : Config
    }
}
