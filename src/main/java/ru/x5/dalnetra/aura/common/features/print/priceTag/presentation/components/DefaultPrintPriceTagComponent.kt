/*
 * Runs a price-tag printing screen as an MVI component: handleIntent turns screen intents into
 * edits of a working list of price tags, dialogs or routes. Each edit replaces
 * productPriceTagListData and then pushes its productPriceTags into inputListSubject, which is
 * combined with the print-settings flow, transformed and collected back into the component.
 * Printing is picked in onPrintClick. Users with the print permission get a promo/standard split.
 * Others get either a colour print, which steps through a queue of jobs one dialog at a time, or a
 * plain print guarded by checks that show a blocking dialog. On close, the PLUs printed by colour
 * jobs and the PLUs of deleted tags are sent for clearing before the Finish route is emitted.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ClearPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.FetchItemsPromoInfoUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.PrintPriceTagAnalytics
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Route
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.State
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import co.touchlab.kermit.Logger
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ItemPromoInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.LayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_promo_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_standard_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__cancel
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__continue
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_printers_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_selected_layouts_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_system_printer_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_thermo_printer_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_only_small_layout_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_value
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__scale_button_layouts_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__select_other_printer
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__select_printer
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__warning
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Screen component built from params, which supplies the starting tags through
 * createPriceTagListData and the taskId that onPrintClick checks. It starts with a default State
 * and passes onRoute to the base component.
 */
@Deprecated(message = "")
class DefaultPrintPriceTagComponent(
    internal val params: PrintPriceTagParams,
    componentContext: ComponentContext,
    onRoute: (PrintPriceTagComponent.Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext,
        State(),
        onRoute
    ),
    PrintPriceTagComponent {
    /**
     * Resolved with inject() rather than scope.inject(). Its first use is in the init block below,
     * which runs before the later properties are initialised.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Resolved from the component's Koin scope through a lazy delegate, so each dependency is
     * created on first access.
     */
    private val printPriceTagAnalytics: PrintPriceTagAnalytics by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()

    /**
     * Internal rather than private, so objects that are handed this component, such as the helpers
     * wired up in subscribeOnPriceTags, can reach them.
     */
    internal val subscribeOnPriceTagsUseCase: SubscribeOnPriceTagsUseCase by scope.inject()
    internal val printActivatedPriceTagsUseCase: PrintActivatedPriceTagsUseCase by scope.inject()
    internal val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    private val getColorPrintIsEnabledUseCase: GetColorPrintIsEnabledUseCase by scope.inject()
    private val arrangeColorPrintUseCase: ArrangeColorPrintUseCase by scope.inject()
    private val fetchItemsPromoInfoUseCase: FetchItemsPromoInfoUseCase by scope.inject()
    private val printColorJobsUseCase: PrintColorJobsUseCase by scope.inject()
    private val clearPriceTagsUseCase: ClearPriceTagsUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    internal val errorHandler: ErrorHandler by scope.inject()
    internal val printPriceTagErrorMessageResolver: PrintPriceTagErrorMessageResolver by inject()

    /**
     * Feeds the tag list into the combine pipeline. replay = 1 lets a collector that starts later
     * still get the latest list. DROP_OLDEST makes tryEmit always succeed without suspending, so
     * the many tryEmit calls never lose the newest list.
     */
    internal val inputListSubject: MutableSharedFlow<List<PriceTag>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * PLUs, not ids, of tags the user removed. They are merged into the clear request in
     * handleClose.
     */
    internal val deletedProductPriceTagList: MutableList<String> = mutableListOf()
    /**
     * PLUs that colour printing reported as printed. processColorPrintJob only adds PLUs that are
     * not already here, so the list holds no duplicates.
     */
    internal val successPrintItems: MutableList<String> = mutableListOf()

    /**
     * Working copy of the screen data. It is replaced as a whole on every change, never mutated in
     * place, and each replacement is followed by an emission into inputListSubject.
     */
    internal var productPriceTagListData: ProductPriceTagListData = createPriceTagListData(params.priceTags)

    /**
     * Queue of colour print jobs from arrangeColorPrintUseCase. It is consumed head first, one
     * dialog per job.
     */
    private var colorPrintJobs: MutableList<ColorPrintJob> = mutableListOf()

    /**
     * One-shot callback, run and cleared when an AuthSuccess intent arrives.
     */
    private var onAuthSuccess: (() -> Unit)? = null

    /**
     * Stays false until fetchPrinters sets it. A print click before that finishes therefore takes
     * the processPrint path for users without the print permission.
     */
    internal var isColorPrintEnabled: Boolean = false

    init {
        // System back goes through handleClose, so it obeys the same isLoading guard and clearing
        // as the back button.
        registerBackHandler { handleClose() }
        setupLifecycleAnalyticEvents(printPriceTagAnalytics)
        // isOneTime means onStart runs only on the first start, not again after a stop/start
        // cycle.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }
    /**
     * Dispatches each intent to its handler. Only LayoutResult, LayoutsClick and DeleteClick carry
     * data that the handlers read.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AuthSuccess -> {
                // Invoked, then cleared, so a second AuthSuccess does nothing until a new callback
                // is set.
                onAuthSuccess?.invoke()
                onAuthSuccess = null
            }
            is Intent.BackClick -> {
                handleClose()
            }
            is Intent.DeleteClick -> {
                onDeleteClick(intent)
            }
            is Intent.LayoutResult -> {
                onLayoutSelect(intent)
            }
            is Intent.LayoutsClick -> {
                onLayoutsClick(intent)
            }
            is Intent.PrintClick -> {
                onPrintClick()
            }
            is Intent.PrintPromoClick -> {
                // Opens the promo dialog directly with the current promo count, skipping the
                // choice made in choicePriceTagForPrinting.
                showPromoPriceDialog(getPromoPriceTagsCount())
            }
            is Intent.PrintSettingsClick -> {
                route(PrintPriceTagComponent.Route.PrintSettings)
            }
            is Intent.PrintStandardClick -> {
                showStandardPriceDialog(getStandardPriceTagsCount())
            }
            is Intent.RetryClick -> {
                // Fetches printers and promo info again. The price-tag subscription started in
                // onStart keeps running and is not restarted.
                fetchPriceTagsWithPrinters()
            }
        }
    }

    internal fun onStart() {
        // Emitting before subscribing is enough, because replay = 1 keeps this first list for the
        // combine that starts next.
        inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
        subscribeOnPriceTags()
        fetchPriceTagsWithPrinters()
    }

    private fun onLayoutsClick(intent: Intent.LayoutsClick) {
        if (intent.itemId != null) {
            // Looks the item up in priceTags, not productPriceTags. first throws
            // NoSuchElementException when no entry has that id.
            val priceTagData =
                productPriceTagListData.priceTags.first { it.id == intent.itemId }

            route(
                Route.Layouts(
                    params = LayoutsSelectionParams(
                        target = UiLayoutTarget.Product(
                            id = intent.itemId,
                            plu = priceTagData.plu,
                            name = priceTagData.name
                        ),
                        layouts = priceTagData.layouts.map { layout -> UiLayoutMapper(layout) },
                        selectedLayout = priceTagData.currentLayout?.let { layout -> UiLayoutMapper(layout) }
                    )
                )
            )
        } else {
            // Without an item id the target is the whole queue: the list-level layouts are offered
            // and nothing is preselected.
            route(
                Route.Layouts(
                    params = LayoutsSelectionParams(
                        target = UiLayoutTarget.Queue,
                        layouts = productPriceTagListData.layouts.map { layout ->
                            UiLayoutMapper(layout)
                        },
                        selectedLayout = null
                    )
                )
            )
        }
    }

    private fun onLayoutSelect(intent: Intent.LayoutResult) {
        // Converts the layout picked on the layouts screen into the domain Layout kept on each
        // tag.
        val layout = Layout(
            name = intent.layout.name,
            type = LayoutTypeMapper(intent.layout.type)
        )

        val target = intent.target
        // A Product target changes only the tag with that id. Any other target gives every tag the
        // layout; for example, choosing a layout for the queue with three tags sets it on all
        // three.
        productPriceTagListData = if (target is UiLayoutTarget.Product) {
            productPriceTagListData.copy(
                productPriceTags = productPriceTagListData.productPriceTags.map { priceTag ->
                    if (priceTag.id == target.id) {
                        priceTag.copy(currentLayout = layout)
                    } else {
                        priceTag
                    }
                }
            )
        } else {
            productPriceTagListData.copy(
                productPriceTags = productPriceTagListData.productPriceTags.map { priceTag ->
                    priceTag.copy(currentLayout = layout)
                }
            )
        }

        // Re-emits so the pipeline rebuilds the collected data with the new layouts.
        inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
    }

    private fun onDeleteClick(intent: Intent.DeleteClick) {
        productPriceTagListData = productPriceTagListData.copy(
            productPriceTags = productPriceTagListData.productPriceTags.filter {
                if (it.id == intent.id) {
                    // MutableList.add returns true, so .not() yields false: the matching tag is
                    // filtered out and its PLU is recorded in the same step. Ids come from
                    // Uuid.random, so in practice only one tag matches.
                    deletedProductPriceTagList.add(it.plu).not()
                } else {
                    true
                }
            }
        )

        inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
    }

    /**
     * Maps the incoming params into the working data. Each tag gets a fresh random id, so two tags
     * with the same PLU stay apart for delete and layout changes. Layouts and the scale-button and
     * promo flags start empty or false; fetchPriceTagPromo fills in isPromo later.
     */
    @OptIn(ExperimentalUuidApi::class)
    private fun createPriceTagListData(priceTags: List<PrintPriceTagParams.PriceTag>): ProductPriceTagListData =
        ProductPriceTagListData(
            productPriceTags = priceTags.map { priceTag ->
                PriceTag(
                    id = Uuid.random().toString(),
                    plu = priceTag.plu,
                    name = priceTag.name,
                    photoUrl = priceTag.photoUrl,
                    currentPrinter = null,
                    currentLayout = priceTag.layout?.let {
                        Layout(
                            name = it.name,
                            type = LayoutTypeMapper(it.type)
                        )
                    },
                    layouts = emptyList(),
                    isItemWithScaleButton = false,
                    isPromo = false
                )
            },
            priceTags = emptyList(),
            layouts = emptyList()
        )

    private fun onPrintClick() {
        printPriceTagAnalytics.printButtonClick()
        launch {
            // A null user, or null permissions, falls through to the colour or plain print branch.
            val permissions = userInfoStorage.get()?.permissions
            if (permissions != null && permissions.contains(PERMISSION_CHIZHIK_MAIN_PRINT)) {
                // With a taskId, printing starts at once with default arguments: ALL_LAYOUT and
                // isPromo false. Without one, the user first picks promo or standard.
                if (params.taskId != null) {
                    printingWithPromoStandardPriceTags()
                } else {
                    choicePriceTagForPrinting()
                }
            } else {
                // isColorPrintEnabled comes from fetchPrinters, which forces it off for the
                // network in CN_TS5.
                if (isColorPrintEnabled) {
                    processColorPrint()
                } else {
                    processPrint()
                }
            }
        }
    }

    private fun getStandardPriceTagsCount(): Int {
        // Counts over productPriceTags, the working list, so deleted tags and tags dropped after a
        // colour print are not included.
        return productPriceTagListData.productPriceTags.count { priceTagData -> priceTagData.isPromo.not() }
    }

    private fun getPromoPriceTagsCount(): Int {
        return productPriceTagListData.productPriceTags.count { priceTagData -> priceTagData.isPromo }
    }

    private fun subscribeOnPriceTags() {
        // The transform, the error handler and the collector each receive this component, so they
        // can read and replace its data. catch only intercepts failures raised upstream of it, not
        // failures in the collector.
        launch {
            // combine emits only after both sources have produced a value. transformLatest
            // cancels the running transform when a newer combination arrives.
            combine(
                inputListSubject,
                subscribeOnPrintSettingsUseCase(),
                SubscribeOnPriceTagsCombiner()
            )
                .transformLatest(SubscribeOnPriceTagsTransform(this@DefaultPrintPriceTagComponent))
                .catch(SubscribeOnPriceTagsErrorHandler(this@DefaultPrintPriceTagComponent))
                .collect(PriceTagListCollector(this@DefaultPrintPriceTagComponent))
        }
    }

    /**
     * Example: 3 standard and 2 promo routes to PriceTagPrintFirst(3, 2); 0 standard and 2 promo
     * shows the promo dialog; with no promo tags the standard dialog is shown, even when its count
     * is 0.
     */
    private fun choicePriceTagForPrinting() {
        val standardCount = getStandardPriceTagsCount()
        val promoCount = getPromoPriceTagsCount()
        val isPromoAndStandard = standardCount > 0 && promoCount > 0
        val isPromo = promoCount > 0

        when {
            isPromoAndStandard -> handleOpenPricePrintFirst(standardCount, promoCount)
            isPromo -> showPromoPriceDialog(promoCount)
            else -> showStandardPriceDialog(standardCount)
        }
    }

    private fun handleOpenPricePrintFirst(standardCount: Int, promoCount: Int) {
        // With both kinds present, the order of printing is decided on another screen, which
        // receives both counts.
        route(
            Route.PriceTagPrintFirst(
                standardCount = standardCount,
                promoCount = promoCount
            )
        )
    }

    private fun showStandardPriceDialog(standardCount: Int) {
        // getString suspends, so the dialog is built inside launch. The count appears in the
        // positive button label, and confirming prints only the non-promo tags.
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_print_price_tag__action_dialog_standard_title),
                        message = getString(Res.string.features_print_price_tag__action_dialog_message),
                        positiveButtonText = getString(
                            Res.string.features_print_price_tag__print_value,
                            standardCount
                        ),
                        negativeButtonText = getString(Res.string.features_print_price_tag__cancel)
                    ),
                    onPositiveButtonClicked = { printingWithPromoStandardPriceTags(isPromo = false) }
                )
            )
        }
    }

    private fun showPromoPriceDialog(promoCount: Int) {
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_print_price_tag__action_dialog_promo_title),
                        message = getString(Res.string.features_print_price_tag__action_dialog_message),
                        positiveButtonText = getString(
                            Res.string.features_print_price_tag__print_value,
                            promoCount
                        ),
                        negativeButtonText = getString(Res.string.features_print_price_tag__cancel)
                    ),
                    onPositiveButtonClicked = { printingWithPromoStandardPriceTags(isPromo = true) }
                )
            )
        }
    }

    /**
     * The flags are passed to processPrintInternal as given. isPrintingAllowed re-enters here with
     * them set after the user confirms a dialog, for example processPrint(ALL_LAYOUT, true, true)
     * from the no-thermo dialog.
     */
    internal fun processPrint(
        groupType: UiLayoutGroupType = UiLayoutGroupType.ALL_LAYOUT,
        isItemWithScaleButtonIgnoreError: Boolean = false,
        ignoreThermo: Boolean = false
    ) {
        launch {
            processPrintInternal(
                groupType = groupType,
                isItemWithScaleButtonIgnoreError = isItemWithScaleButtonIgnoreError,
                ignoreThermo = ignoreThermo
            )
        }
    }

    private fun processColorPrint() {
        launch {
            // The big printer is the first SYSTEM printer that is not thermo, whatever its active
            // flag. The small one must be SYSTEM, thermo and active. Either can be null and is
            // passed to the use case as null.
            val bigPrinterName = productPriceTagListData.printSettings.printers.find { it.type == PrinterType.SYSTEM && !it.isThermo }?.name
            val smallPrinterName = productPriceTagListData.printSettings.printers.find { it.type == PrinterType.SYSTEM && it.isThermo && it.isActive }?.name

            // isLoading is cleared here only on success. On failure, processColorPrintError is
            // left to handle it.
            updateState { it.copy(isLoading = true) }

            val result = try {
                // Replaces any jobs left from an earlier run. The first job's dialog is then
                // shown, and the rest wait in colorPrintJobs.
                colorPrintJobs = arrangeColorPrintUseCase(
                    bigPrinterName = bigPrinterName,
                    smallPrinterName = smallPrinterName,
                    items = productPriceTagListData.priceTags
                ).toMutableList()

                showColorPrintJobDialogIfNeeded()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }

            // legacyHandleGkError routes a failure to processColorPrintError with this coroutine
            // scope and hands the result on, so onSuccess runs only when the jobs were arranged.
            result.legacyHandleGkError(this::class.simpleName ?: "") {
                processColorPrintError(it, this)
            }.onSuccess { updateState { it.copy(isLoading = false) } }
        }
    }

    /**
     * Prints the standard (isPromo false) or the promo tags of the given layout group through
     * [PrintingWithPromoStandardPriceTags].
     */
    private fun printingWithPromoStandardPriceTags(groupType: UiLayoutGroupType = UiLayoutGroupType.ALL_LAYOUT, isPromo: Boolean = false) {
        launch {
            // The helper receives this launch's CoroutineScope when invoked.
            PrintingWithPromoStandardPriceTags(groupType, this@DefaultPrintPriceTagComponent, isPromo)(this)
        }
    }

    private fun showColorPrintJobDialogIfNeeded() {
        // Pops the head job before its dialog opens. Continue prints it, and processColorPrintJob
        // calls back here after its error dialogs, so three jobs give three dialogs in turn.
        // Cancel ends the chain and leaves the remaining jobs queued.
        colorPrintJobs.firstOrNull()?.let { colorPrintJob ->
            colorPrintJobs.removeAt(0)
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = colorPrintJob.message,
                            positiveButtonText = getString(Res.string.features_print_price_tag__continue),
                            negativeButtonText = getString(Res.string.features_print_price_tag__cancel)
                        ),
                        onPositiveButtonClicked = {
                            processColorPrintJob(colorPrintJob)
                        }
                    )
                )
            }
        }
    }

    /**
     * Keeps only the PLU, printer and layout of each tag. Ids, names and flags are dropped.
     */
    internal fun List<PriceTag>.toPrint(): List<PriceTagForPrint> {
        return map {
            PriceTagForPrint(
                plu = it.plu,
                currentPrinter = it.currentPrinter,
                currentLayout = it.currentLayout
            )
        }
    }

    // Same JVM signature as the extension above, hence its own JVM name.
    @JvmName("toPrintPriceTags")
    internal fun toPrint(priceTags: List<PriceTag>): List<PriceTagForPrint> = priceTags.toPrint()

    // Shows the failed jobs one dialog after another, then calls onEmptyErrors.
    private fun showColorPrintJobErrorDialogIfNeeded(
        errors: List<ColorPrintFailedJob>,
        onEmptyErrors: () -> Unit,
    ) {
        // Works on a copy without the head, so the caller's list is never changed. An empty list
        // calls onEmptyErrors immediately; two errors give two alerts, then the callback.
        errors.firstOrNull()?.let { firstError ->
            val newErrors = errors.toMutableList().apply { removeAt(0) }
            launch {
                val config = DialogConfig.Alert(
                    message = firstError.errorMessage,
                    buttonText = getString(Res.string.features_print_price_tag__continue),
                )

                // The next dialog follows whether this one is closed by its button or dismissed.
                showDialog(
                    Dialog.Alert(
                        config = config,
                        onDismiss = {
                            showColorPrintJobErrorDialogIfNeeded(newErrors, onEmptyErrors)
                        },
                        onButtonClicked = {
                            showColorPrintJobErrorDialogIfNeeded(newErrors, onEmptyErrors)
                        },
                    )
                )
            }
        } ?: onEmptyErrors.invoke()
    }

    /**
     * The printers are looked up again at print time with the same rules as processColorPrint, so
     * settings changed since the jobs were arranged are used.
     */
    private fun processColorPrintJob(colorPrintJob: ColorPrintJob) {
        launch {
            val firstBigPrinter = productPriceTagListData.printSettings.printers
                .firstOrNull { it.type == PrinterType.SYSTEM && !it.isThermo }
                ?.name
            val firstSmallPrinter = productPriceTagListData.printSettings.printers
                .firstOrNull { it.type == PrinterType.SYSTEM && it.isThermo && it.isActive }
                ?.name

            updateState { it.copy(isLoading = true) }

            // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active.
            val printResult = try {
                // Prints the job's colour print types over all priceTags. The result lists failed
                // jobs with their PLUs and tags left unprinted.
                Result.success(
                    printColorJobsUseCase(
                        firstBigPrinter,
                        firstSmallPrinter,
                        productPriceTagListData.priceTags,
                        colorPrintJob.colorPrintTypes,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }

            printResult.legacyHandleGkError(this::class.simpleName.orEmpty()) { processColorPrintJobError(it) }
                .onSuccess { result ->
                    val errorPlu = result.failed.flatMap { it.pluList }
                    val unprintedPlu = result.unprinted.map { it.plu }

                    successPrintItems.addAll(
                        productPriceTagListData.priceTags
                            .filter { it.plu !in errorPlu && it.plu !in unprintedPlu && it.plu !in successPrintItems }
                            .map { it.plu }
                    )

                    // Keeps only the tags that still need printing. All tags sharing a PLU are
                    // kept or dropped together.
                    productPriceTagListData =
                        productPriceTagListData.copy(productPriceTags = productPriceTagListData.productPriceTags.filter { it.plu in errorPlu || it.plu in unprintedPlu })

                    updateState { it.copy(isLoading = false) }

                    // Re-emits so the screen shows only the tags that still need printing.
                    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)

                    // The next queued job is offered only after every failure alert has been
                    // closed.
                    showColorPrintJobErrorDialogIfNeeded(
                        errors = result.failed,
                        onEmptyErrors = {
                            showColorPrintJobDialogIfNeeded()
                        },
                    )
                }
        }
    }

    // Shows the first dialog that blocks printing, if any; returns true when printing may go on.
    internal suspend fun isPrintingAllowedWithPromoStandardPriceTags(isItemWithScaleButtonIgnoreError: Boolean, isPromo: Boolean = false): Boolean {

        // first throws NoSuchElementException unless the printers include a SYSTEM printer that is
        // not thermo, so the print settings must contain one.
        val systemPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && !it.isThermo }
        // Declared with nullable elements, so the in and !in checks below can take a null layout
        // type. A tag without a layout therefore counts as not small.
        val parentLayoutTypeList = listOf<LayoutType?>(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO)
        // The checks run in priority order, and only the first one that matches shows a dialog. A
        // missing layout name wins over every printer problem and offers only an OK button, so
        // printing stops there.
        val dialog = if (productPriceTagListData.priceTags.any { it.currentLayout?.name == null }) {
            Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.features_print_price_tag__warning),
                    message = getString(Res.string.features_print_price_tag__no_selected_layouts_message),
                    buttonText = getString(Res.string.features_print_price_tag__ok),
                )
            )
        }
        else when {
            // Applies only when every printer entry has a null name. An empty printer list also
            // matches, because all is true on an empty list.
            productPriceTagListData.printSettings.printers.all { it.name == null } -> {
                createNoPrintersDialog()
            }
            // Example: one tag with a SMALL layout and one with a larger layout, and no name on
            // the system printer. The dialog lets the user pick a printer or rerun with
            // SMALL_LAYOUT to print only the small layouts.
            productPriceTagListData.priceTags.any { it.currentLayout?.type !in parentLayoutTypeList } && systemPrinter.name == null -> {
                createNoSystemPrinterDialog {
                    printingWithPromoStandardPriceTags(UiLayoutGroupType.SMALL_LAYOUT, isPromo)
                }
            }
            // Skipped when the caller passes isItemWithScaleButtonIgnoreError. Otherwise the
            // dialog names the system printer in its message.
            productPriceTagListData.priceTags.any { it.isItemWithScaleButton && it.currentLayout?.type in parentLayoutTypeList } && !isItemWithScaleButtonIgnoreError -> {
                createItemWithScaleButtonDialog(systemPrinter.name) {
                    printingWithPromoStandardPriceTags()
                }
            }
            else -> null
        }
        // A shown dialog means false: the caller stops, and any further printing happens through
        // the dialog's buttons.
        if (dialog != null) showDialog(dialog)

        return dialog == null
    }

    // Decides whether printing may start; when it may not, shows the matching dialog.
    internal suspend fun isPrintingAllowed(isItemWithScaleButtonIgnoreError: Boolean, ignoreThermo: Boolean): Boolean {
        // Both first calls throw NoSuchElementException when the settings lack a SYSTEM non-thermo
        // printer or a SYSTEM thermo printer. The thermo lookup ignores the active flag.
        val systemPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && !it.isThermo }
        val thermoPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && it.isThermo }

        // The branches are tried top to bottom and only the first match is shown. For example,
        // tags that all have layouts but no named printers get only the no-printers dialog, even
        // if other checks would also fail.
        val alertDialog = when {
            productPriceTagListData.priceTags.any { it.currentLayout?.name == null } -> Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.features_print_price_tag__warning),
                    message = getString(Res.string.features_print_price_tag__no_selected_layouts_message),
                    buttonText = getString(Res.string.features_print_price_tag__ok)
                )
            )

            // Here, no printers means both looked-up printers lack a name, unlike the variant
            // above, which checks every printer entry.
            systemPrinter.name == null && thermoPrinter.name == null ->{
                createNoPrintersDialog()
            }

            // Confirming the small-only option re-runs processPrint with SMALL_LAYOUT and default
            // flags, so the later thermo and scale-button checks run again.
            productPriceTagListData.priceTags.any { it.currentLayout?.type !in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO) } && systemPrinter.name == null ->
                createNoSystemPrinterDialog {
                    processPrint(UiLayoutGroupType.SMALL_LAYOUT)
                }

            // "Select other printer" opens the print settings; "print" prints on the system printer.
            !ignoreThermo && thermoPrinter.name == null -> Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    message = getString(Res.string.features_print_price_tag__no_thermo_printer_message, systemPrinter.name?:""),
                    negativeButtonText = getString(Res.string.features_print_price_tag__select_other_printer),
                    positiveButtonText = getString(Res.string.features_print_price_tag__print)
                ),
                onNegativeButtonClicked = {
                    route(Route.PrintSettings)
                },
                onPositiveButtonClicked = {
                    processPrint(UiLayoutGroupType.ALL_LAYOUT, true, true)
                }
            )

            // Reached only after the thermo check has passed or been skipped. Confirming re-runs
            // with the scale-button check skipped and ignoreThermo still false.
            productPriceTagListData.priceTags.any { it.isItemWithScaleButton && it.currentLayout?.type in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO)  } && !isItemWithScaleButtonIgnoreError ->
                createItemWithScaleButtonDialog(systemPrinter.name) { processPrint(UiLayoutGroupType.ALL_LAYOUT, true) }

            else -> null
        }

        // Returns true only when no branch matched and no dialog was shown.
        alertDialog?.let { showDialog(it) }
        return alertDialog == null
    }

    private fun fetchPriceTagPromo() {
        launch {
            // Snapshot taken before the request. The result is merged into this list by PLU and
            // then replaces productPriceTags.
            val currentPriceTags = productPriceTagListData.productPriceTags
            updateState { it.copy(isLoading = true) }
            val promoInfoResult = try {
                Result.success(fetchItemsPromoInfoUseCase(currentPriceTags.map { it.plu }))
            } catch (e: Throwable) {
                Logger.e("", e)
                // a cancelled coroutine stops here, any other failure is kept in the result
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
            // The recover step runs only on failure, and the fallback returns that same error as a
            // failure, so a failure reaches legacyHandleGkError unchanged.
            val priceTagsWithPromo = promoInfoResult
                .recoverCatching { fetchPriceTagPromoFallback(it).getOrThrow() }
                .legacyHandleGkError(this::class.simpleName ?: "") { onFetchPriceTagPromoError(it) }
            priceTagsWithPromo.onSuccess { promoList ->
                val newPriceTags = currentPriceTags.map { currentPriceTag ->
                    val searchPriceTag = promoList.firstOrNull { it.plu == currentPriceTag.plu }
                    currentPriceTag.copy(isPromo = searchPriceTag?.isPromo ?: false)
                }
                updateState { it.copy(isLoading = false) }
                productPriceTagListData = productPriceTagListData.copy(
                    productPriceTags = newPriceTags,
                )
                // Emits the same list that was just stored, so the pipeline picks up the new promo
                // flags.
                inputListSubject.tryEmit(newPriceTags)
            }
        }
    }

    /**
     * Returns the given error as a failure; no other data source is tried.
     */
    private fun fetchPriceTagPromoFallback(
        error: Throwable,
    ): Result<List<ItemPromoInfo>> = Result.failure(error)

    internal fun handleClose() {
        // Ignores the close while any load is running, which also stops a second close from
        // starting a parallel clear.
        if (state.value.isLoading) return
        updateState { it.copy(isLoading = true) }
        launch {
            // Example: printed [A] and deleted [B] give [A, B]. The same list is both cleared and
            // passed to Finish, and it may be empty.
            val priceTagsToClear = successPrintItems + deletedProductPriceTagList
            val clearResult = try {
                clearPriceTagsUseCase(priceTagsToClear)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // a cancelled coroutine stops here, any other failure is kept in the result
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
            // Only a successful clear finishes the screen. A failure keeps it open with loading
            // off, so the user can retry.
            clearResult
                .onSuccess {
                    route(
                        Route.Finish(pluList = priceTagsToClear),
                    )
                }
                .onFailure { error ->
                    updateState { it.copy(isLoading = false) }
                    val errorData = errorHandler.invoke(error)
                    // The message comes from the resolver, which gets the error, the handler's
                    // description (null when the handler gives no data) and the unknown-error text
                    // as a fallback.
                    val errorMessage = printPriceTagErrorMessageResolver(
                        error,
                        errorData?.description,
                        getString(Res.string.features_print_price_tag__unknown_error),
                    )
                    postMessage(SnackbarMessage(message = errorMessage))
                }
        }
    }

    private fun fetchPrinters() {
        launch {
            updateState { it.copy(isLoading = true) }
            runCatching {
                // Uppercased before the comparison, so any letter case of the network code matches
                // CN_TS5. A null store or network calls the use case.
                val storeNetwork = storeInfoStorage.get()?.commercialNetwork?.uppercase()
                // Colour printing is always off for the TS5 network
                isColorPrintEnabled = if (storeNetwork == CN_TS5) {
                    false
                } else {
                    getColorPrintIsEnabledUseCase()
                }
                // The printer list fetched here is the block's result. A failure also leaves
                // isColorPrintEnabled as it was, unless the colour flag was already set before the
                // failure.
                fetchPrintersUseCase()
            }.onFailure { e ->
                Logger.e("", e)
                // runCatching also catches cancellation. ensureActive rethrows when this coroutine
                // has been cancelled, and any other exception stays in the Result.
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
                .legacyHandleGkError(this::class.simpleName.orEmpty()) { onFetchPrintersError(it) }
                .onSuccess { updateState { it.copy(isLoading = false) } }
        }
    }

    private fun fetchPriceTagsWithPrinters() {
        // Starts the printer fetch in its own coroutine. The permission check below runs alongside
        // it rather than after it.
        fetchPrinters()
        launch {
            // A null user or null permissions counts as no permission, so promo flags are fetched
            // only for users holding the print permission.
            val userHasPrintPermission = userInfoStorage.get()
                ?.permissions?.contains(PERMISSION_CHIZHIK_MAIN_PRINT) ?: false
            if (userHasPrintPermission) fetchPriceTagPromo()
        }
    }

    /**
     * Positive opens print settings. Negative has no handler, so it only closes the dialog.
     */
    private suspend fun createNoPrintersDialog(): Dialog = Dialog.Confirmation(
        config = DialogConfig.Confirmation(
            message = getString(Res.string.features_print_price_tag__no_printers_message),
            positiveButtonText = getString(Res.string.features_print_price_tag__select_printer),
            negativeButtonText = getString(Res.string.features_print_price_tag__cancel),
        ),
        onPositiveButtonClicked = { route(Route.PrintSettings) },
    )

    /**
     * The negative button is the print-only-small-layouts action. Callers pass a lambda that
     * restarts printing with SMALL_LAYOUT.
     */
    private suspend fun createNoSystemPrinterDialog(onCancelClick: () -> Unit): Dialog = Dialog.Confirmation(
        config = DialogConfig.Confirmation(
            message = getString(
                Res.string.features_print_price_tag__no_system_printer_message,
            ),
            positiveButtonText = getString(Res.string.features_print_price_tag__select_printer),
            negativeButtonText = getString(
                Res.string.features_print_price_tag__print_only_small_layout_title,
            ),
        ),
        onPositiveButtonClicked = {
            route(Route.PrintSettings)
        },
        onNegativeButtonClicked = onCancelClick,
    )

    /**
     * A null printer name is shown as an empty string in the message. Confirming runs the caller's
     * retry, which skips the scale-button check.
     */
    private suspend fun createItemWithScaleButtonDialog(
        printerName: String?,
        onConfirmClick: () -> Unit,
    ): Dialog = Dialog.Confirmation(
        config = DialogConfig.Confirmation(
            message = getString(
                Res.string.features_print_price_tag__scale_button_layouts_message,
                printerName ?: "",
            ),
            positiveButtonText = getString(Res.string.features_print_price_tag__ok),
            negativeButtonText = getString(Res.string.features_print_price_tag__cancel),
        ),
        onPositiveButtonClicked = onConfirmClick,
    )

    private companion object {
        // Compared with the uppercased store network in fetchPrinters.
        const val CN_TS5 = "TS5"
    }
}
