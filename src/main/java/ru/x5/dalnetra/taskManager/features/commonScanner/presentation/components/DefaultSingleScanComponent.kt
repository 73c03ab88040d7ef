/*
 * Drives the screen shown after one barcode scan. On creation it reads the scan configuration,
 * follows printer settings and looks up the barcode's product; once a product with a plu is
 * stored, it loads that product's movements. User intents arrive in handleIntent and branch into
 * price-tag printing, layout selection, placement, markdown, write-off and local stocktaking
 * flows. Most of these read the shared productData field, so they either do nothing or show an
 * error until the lookup has stored it. Each time the screen resumes, the loading flag is
 * recomputed and hardware scanner events are collected again. Local stocktaking keeps the last
 * request's parameters, so each confirmation dialog can resend them with one more flag or
 * exclusion set.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.Route
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.State

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__added_to_local_stocktaking
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__attention
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__cannot_print_price_tag_now
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__error
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__excluded_from_mi
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_already_exists
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_article_not_managed
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies_autoconfirm
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies_message
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_duplicates
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_duplicates_message
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_exceed_limit
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_no_positions
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_not_allowed
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_some_duplicates
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_warning
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__no
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__ok
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__price_tag_added_to_print_queue
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_added_to_local_stocktaking_short
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_already_in_local_stocktaking_short
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_has_zero_price
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_not_found_gk
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__saved_in_markdown_basket
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__scan_error
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__write_off_created
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__yes
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.LayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductItemStackState
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.SingleScanConfiguration
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddOrUpdateProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddProductToLocalStocktakingUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetSingleScanConfigurationUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.LoadMovementItemsUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics.SingleScanComponentAnalytics
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.DefaultWriteOffReasonSelectorComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.GkProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.ProductTypeMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiMenuStateMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiMovementItemsMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiMovement
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddProductToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase

/**
 * The barcode is fixed for the component's lifetime. It is both the lookup key for loadProducts
 * and the value each new hardware scan is compared against. The component starts from an empty
 * State, and routes leave through onRoute.
 */
class DefaultSingleScanComponent(
    val barcode: UiBarcode,
    componentContext: ComponentContext,
    onRoute: (SingleScanComponent.Route) -> Unit
): DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>(
    componentContext,
    SingleScanComponent.State(),
    onRoute
), SingleScanComponent {
    /**
     * Passed to observeScreenLifecycle in init, together with this component's context and class.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Called once, by loadProducts, with the barcode value. A null result, or a NOT_FOUND status
     * with no plu, ends in the not-found alert.
     */
    private val getProductUseCase: GetProductUseCase by inject()

    /**
     * Its result goes through processProductData before being stored. If it throws, the looked-up
     * product is kept with no stacks and isStacksError set.
     */
    private val addOrUpdateProductUseCase: AddOrUpdateProductUseCase by inject()

    /**
     * Called by fetchMovements with a plu. The returned items are mapped into the uiMovement part
     * of the state.
     */
    private val loadMovementItemsUseCase: LoadMovementItemsUseCase by inject()

    /**
     * Its flow is collected by subscribeOnPrintSettings for as long as that coroutine runs.
     */
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by inject()

    /**
     * Receives the product and the mapped type of the chosen layout, or null when no layout has
     * been picked yet.
     */
    private val addToPrintQueueUseCase: AddToPrintQueueUseCase by inject()

    /**
     * Receives lifecycle events through setupLifecycleAnalyticEvents. It also receives click
     * events from the planogram V2 branch of onPlacement and from the local stocktaking button.
     */
    private val singleScanComponentAnalytics: SingleScanComponentAnalytics by inject()

    internal val addOrUpdateMarkdownProductUseCase: AddOrUpdateMarkdownProductUseCase by inject()

    /**
     * Called once by loadConfiguration. Its result both sets configuration and fills three state
     * fields.
     */
    private val getSingleScanConfigurationUseCase: GetSingleScanConfigurationUseCase by inject()

    internal val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by inject()

    internal val getWriteOffReasonsUseCase: GetWriteOffReasonsUseCase by inject()

    internal val addProductToWriteOffUseCase: AddProductToWriteOffUseCase by inject()

    internal val addProductToLocalStocktakingUseCase: AddProductToLocalStocktakingUseCase by inject()

    /**
     * Must not be read before loadConfiguration's coroutine has assigned it. onPlacement reads it,
     * and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: SingleScanConfiguration

    /**
     * The price-tag layout stored by onLayoutResult. While it is null, the print queue gets a null
     * layout type and layout selection opens with nothing preselected.
     */
    private var layout: UiLayout? = null

    /**
     * Used by addProductToWriteOff to turn a chosen UiWriteOffReason back into a WriteOffReason by
     * matching code. While this list is empty, every chosen reason is ignored.
     */
    internal var writeOffReasons: List<WriteOffReason> = emptyList()

    /**
     * Set by loadProducts after the lookup, and null before that. The click handlers treat null as
     * "no product": placement, markdown and markdown application return early, while printing,
     * photo viewing and local stocktaking fall back to a zero price or an empty string.
     */
    internal var productData: ProductWithStacks? = null

    // Product lookup started at creation; active while it is still running.
    private var loadProductsJob: Job? = null

    /**
     * Created on its own child context, keyed "scanHardware", so it gets a lifecycle nested under
     * this component's.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    /**
     * The slot's configuration is the list of reasons to show. Activating it with a list opens the
     * selector, and dismiss closes it.
     */
    internal val writeOffReasonNavigation = SlotNavigation<List<UiWriteOffReason>>()

    /**
     * With serializer = null the slot's configuration is not saved, so an open selector is not
     * restored when the state is recreated. The back button closes it. Choosing a reason closes
     * the slot first and then starts the write-off; dismissing only closes the slot.
     */
    override val writeOffReasonSlot: Value<ChildSlot<*, WriteOffReasonSelectorComponent>> =
        childSlot(
            source = writeOffReasonNavigation,
            serializer = null,
            key = "writeOffReasonSlot",
            handleBackButton = true
        ) { reasons, childComponentContext ->

            DefaultWriteOffReasonSelectorComponent(
                componentContext = childComponentContext,
                reasons = reasons,
                onReasonChosen = { reason ->
                    writeOffReasonNavigation.dismiss()
                    addProductToWriteOff(reason)
                },
                onDismiss = {
                    writeOffReasonNavigation.dismiss()
                }
            )
        }

    //region Local Stocktaking
    private var lastAddToLocalStocktakingParams: AddProductToLocalStocktakingParams? = null

    /**
     * loadConfiguration, subscribeOnPrintSettings and loadProducts each launch their own
     * coroutine, so they run side by side and none waits for another. loadProducts assigns
     * loadProductsJob synchronously, so the job is already known when the resume block first reads
     * it.
     */
    init {
        // Records screen lifecycle telemetry under this component's runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        setupLifecycleAnalyticEvents(singleScanComponentAnalytics)

        loadConfiguration()

        //подписка на настройки печати
        subscribeOnPrintSettings()

        loadProducts()

        // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and cancels it
        // when the lifecycle drops below RESUMED. So the state reset and the scanner subscription
        // are redone on every return to the screen and stop while the screen is covered.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                //очистка стейта при возвращении на эран
                updateState {
                    // The scanned product, its movements and the configuration's flags survive
                    // the reset (they are loaded once, when the component is created); a loading
                    // flag left from before the screen was covered is cleared unless the product
                    // lookup is still running. The write-off reasons load on the first write-off
                    // click.
                    it.copy(isLoading = loadProductsJob?.isActive == true)
                }

                //подписка на сканер
                ScanEventsLaunch(this@DefaultSingleScanComponent).run()
            }
        }
    }

    /**
     * The when lists every intent and maps each one to a private handler. PrinterAirClick has an
     * empty branch, so it changes nothing.
     */
    override fun handleIntent(intent: SingleScanComponent.Intent) {
        when (intent) {
            is SingleScanComponent.Intent.PhotoViewClick -> {
                onPhotoView()
            }
            is SingleScanComponent.Intent.AddPrinterQueueClick -> {
                // Called without a message, so the default success text is shown when queuing
                // works.
                handleAddPrintQueue()
            }
            SingleScanComponent.Intent.PrinterAirClick -> {}
            is SingleScanComponent.Intent.LayoutSelectionClick -> {
                onLayoutSelection()
            }
            is SingleScanComponent.Intent.LayoutResult -> {
                // Only stores the layout. Nothing is printed until the next add-to-queue click,
                // which passes the stored layout's type.
                onLayoutResult(
                    intent.layout
                )
            }
            SingleScanComponent.Intent.PlacementClick -> {
                onPlacement()
            }
            SingleScanComponent.Intent.MarkdownClick -> {
                handleMarkdownClick()
            }
            SingleScanComponent.Intent.MarkdownApplicationClick -> {
                onMarkdownApplicationClick()
            }
            SingleScanComponent.Intent.WriteOffClick -> {
                onWriteOffClick()
            }
            SingleScanComponent.Intent.AddToWriteOffClick -> {
                onAddToWriteOffClick()
            }
            SingleScanComponent.Intent.AddToLocalStocktakingClick -> {
                onAddToLocalStocktakingClick()
            }
        }
    }

    /**
     * Runs once. Until it completes, the placement flag, the extra-buttons flag and the menu keep
     * their State defaults, and configuration stays unset.
     */
    private fun loadConfiguration() {
        launch {
            configuration = getSingleScanConfigurationUseCase()
            updateState {
                it.copy(
                    isPlacementVisible = configuration.isPlacementAvailable,
                    isBottomBarExtraButtonsEnabled = configuration.isFiveItemAvailable,
                    menu = UiMenuStateMapper(configuration.menu),
                )
            }
        }
    }

    /**
     * A missing product and a price of exactly 0F are both treated as zero price and show a
     * warning instead of queuing. For example, productData null gives sellingPrice 0F and the
     * warning snackbar, while sellingPrice 12.5F queues the tag. The message parameter replaces
     * the default success text.
     */
    private fun handleAddPrintQueue(message: String? = null) {
        val sellingPrice = productData?.product?.sellingPrice ?: 0F
        if (sellingPrice == 0F) {
            launch {
                val title = getString(Res.string.common_scanner__product_has_zero_price)
                // This local value shadows the message parameter only inside the zero-price
                // branch.
                val message = getString(Res.string.common_scanner__cannot_print_price_tag_now)
                postMessage(SnackbarMessage(message = message, title = title))
            }
        } else {
            // productData is non-null here, because a null productData would have produced 0F and
            // taken the branch above.
            productData?.let { productWithStacks ->
                launch {
                    // When no layout has been chosen, layoutType stays null and is passed on as
                    // null.
                    val layoutType = layout?.type?.let { LayoutTypeMapper(it) }
                    // Wrapping the call in a Result turns failures into an error snackbar below,
                    // instead of letting them reach onCoroutineException.
                    val result = try {
                        addToPrintQueueUseCase(productWithStacks.product, layoutType)
                        Result.success(Unit)
                    } catch (error: Throwable) {
                        Logger.e("", error)
                        // Rethrows only when this coroutine itself has been cancelled
                        if (error is CancellationException) coroutineContext.ensureActive()
                        Result.failure(error)
                    }
                    result
                        .onFailure { error ->
                            error.message?.let {
                                postMessage(
                                    SnackbarMessage(
                                        message = it,
                                        type = AuraMessageType.Error,
                                    )
                                )
                            }
                        }
                        .onSuccess {
                            postMessage(
                                SnackbarMessage(
                                    message = message ?: getString(Res.string.common_scanner__price_tag_added_to_print_queue),
                                    type = AuraMessageType.Success,
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * With no product or no full-size photo, the viewer still opens, with an empty string as the
     * photo.
     */
    private fun onPhotoView() {
        val photo = productData?.product?.photos?.photoFullSize
        route(SingleScanComponent.Route.PhotoViewer(photo ?: ""))
    }

    /**
     * Passes the current layout so the selection screen opens with it chosen. A newly chosen
     * layout is stored when a LayoutResult intent arrives.
     */
    private fun onLayoutSelection() {
        val params = LayoutsSelectionParams(
            target = UiLayoutTarget.PriceTag,
            selectedLayout = layout,
            isPrintSettingsAvailable = true,
        )
        route(SingleScanComponent.Route.LayoutSelection(param = params))
    }

    private fun onLayoutResult(layout: UiLayout) {
        this.layout = layout
    }

    /**
     * Returns when no product is loaded. It reads configuration, so it relies on loadConfiguration
     * having finished. A missing plu is sent as an empty string on both routes.
     */
    private fun onPlacement() {
        val product = productData?.product ?: return
        val route = when (configuration.isPlanogramV2Available) {
            true -> {
                // Only the planogram V2 branch reports a click to analytics.
                singleScanComponentAnalytics.planogramButtonClick()
                SingleScanComponent.Route.PlanogramV2(plu = product.plu ?: "")
            }
            false -> SingleScanComponent.Route.PlanogramPlacement(
                itemId = product.id,
                plu = product.plu ?: "",
            )
        }
        route(route = route)
    }

    /**
     * Only a detected barcode and an error produce any effect. Reader start and stop events are
     * ignored.
     */
    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Повторное сканирование того же штрихкода игнорируется
                if (event.barcode.value != barcode.value) {
                    // A different barcode leaves this screen for a new scan. The detected format
                    // is converted with mapUiBarcodeFormat, and the third UiBarcode argument is
                    // passed as false.
                    route(
                        Route.NewScan(
                            UiBarcode(
                                event.barcode.value,
                                event.barcode.format.mapUiBarcodeFormat(),
                                false,
                            )
                        )
                    )
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit

            is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                launch {
                    // The exception's own message is preferred; the generic scan error text is
                    // used when it is null.
                    postMessage(
                        SnackbarMessage(
                            message = event.exception.message ?: getString(Res.string.common_scanner__scan_error),
                            type = AuraMessageType.Error
                        )
                    )
                }
        }
    }

    /**
     * Steps: set isLoading, look up the product, check that it was found, add or update it and
     * sort its stacks, store productData, clear isLoading, then either show the product and fetch
     * its movements or show the not-found alert. The job is kept so the resume block can tell
     * whether the lookup is still running.
     */
    private fun loadProducts() {
        updateState { state -> state.copy(isLoading = true) }
        loadProductsJob = launch {
            // Получаем продукт по штрихкоду
            val productLocal = runCatching {
                // Any failure other than cancellation of this coroutine is logged and treated as
                // "not found", via the null result.
                getProductUseCase(barcode?.value ?: "")
            }.getOrElse { tr ->
                Logger.e("", tr)
                // A CancellationException rethrows only if this coroutine itself is cancelled.
                // Otherwise it is handled like any other failure and yields null.
                if (tr is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Logger.e("Failure while get product:", tr)
                null
            }

            // Продукт не найден
            if (productLocal == null || (productLocal.verificationStatus == VerificationStatus.NOT_FOUND && productLocal.plu == null)) {
                handleEmptyGKProductError()
                return@launch
            }

            // Добавление или обновление продукта
            val result = runCatching {
                // processProductData fills in missing stack states and sorts the stacks before the
                // result is stored.
                processProductData(addOrUpdateProductUseCase(productLocal))
            }.getOrElse { tr ->
                Logger.e("", tr)
                if (tr is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Logger.e("Failure while add or update product:", tr)
                // On failure the error text is posted, and the looked-up product is kept without
                // stacks and marked with isStacksError, so the screen can still show the product.
                postMessage(SnackbarMessage(message = tr.message, type = AuraMessageType.Error))
                ProductWithStacks(
                    product = productLocal,
                    stacks = emptyList(),
                    isStacksError = true
                )
            }

            // Assigned before loading is cleared, so click handlers already see the product when
            // the indicator disappears.
            productData = result

            updateState { state -> state.copy(isLoading = false) }

            // Товар определён
            if (productData?.product?.plu != null) {
                updateState { state -> state.copy(product = productData?.product?.let { UiProductMapper.invoke(it) }) }
                productLocal.plu?.let {
                    fetchMovements(plu = it)
                }
            } else { // Товар не определён
                // Reached when the stored product has no plu, for example a found product whose
                // status is not NOT_FOUND but whose plu is null.
                handleEmptyGKProductError()
            }
        }
    }

    /**
     * collect suspends for as long as the flow keeps emitting, so this coroutine stays open and
     * hands each emission to the collector built with this component.
     */
    private fun subscribeOnPrintSettings() {
        launch {
            subscribeOnPrintersUseCase().collect(PrintSettingsCollector(this@DefaultSingleScanComponent))
        }
    }

    /**
     * Suspends only to read the two strings. The alert has no title.
     */
    private suspend fun handleEmptyGKProductError() {
        val message = getString(Res.string.common_scanner__product_not_found_gk)
        val primaryButtonText = getString(Res.string.common_scanner__ok)
        // Both confirming and dismissing the alert leave the screen
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(null, message, primaryButtonText),
                { route(SingleScanComponent.Route.Back) },
                { route(SingleScanComponent.Route.Back) },
            )
        )
    }

    /**
     * Mutates the given data's stacks in place, but only those whose state is null. It then
     * returns a copy with the stacks sorted by days before expiry, ascending; sortedBy puts stacks
     * with null days first.
     */
    private fun processProductData(
        data: ProductWithStacks,
    ): ProductWithStacks {
        data.stacks.forEach { stack ->
            if (stack.state == null) {
                stack.state = updateProductItemStackState(
                    daysNumberBeforeExpire = stack.daysNumberBeforeExpire,
                    markDownDaysFromGk = data.product.markdownDays,
                )
            }
        }
        return data.copy(
            stacks = data.stacks.sortedBy { it.daysNumberBeforeExpire }
        )
    }

    /**
     * Example with markdown days 3: 5 days gives NORMAL, 3 or 1 gives MARKDOWN, 0 or −2 gives
     * WRITE_OFF, and null gives null. When the markdown days are 0 or less, the range
     * 1..markDownDaysFromGk is empty, so every value not above them is WRITE_OFF.
     */
    private fun updateProductItemStackState(
        daysNumberBeforeExpire: Int?,
        markDownDaysFromGk: Int,
    ): ProductItemStackState? {
        return when {
            daysNumberBeforeExpire == null -> null
            daysNumberBeforeExpire > markDownDaysFromGk -> ProductItemStackState.NORMAL
            daysNumberBeforeExpire in 1..markDownDaysFromGk -> ProductItemStackState.MARKDOWN
            else -> ProductItemStackState.WRITE_OFF
        }
    }

    /**
     * Replaces uiMovement with a loading placeholder first, which drops any earlier items. The
     * placeholder is then replaced by the mapped items or by an error.
     */
    private fun fetchMovements(plu: String) {
        launch {
            updateState {
                it.copy(uiMovement = UiMovement(isLoading = true))
            }

            // try is used as an expression, so both success and failure end up in one Result
            // handled by onSuccess and onFailure below.
            try {
                Result.success(loadMovementItemsUseCase.invoke(plu))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must not be reported as a load failure
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }.onSuccess { items ->
                updateState {
                    val uiMovementItems = UiMovementItemsMapper(items)
                    it.copy(uiMovement = UiMovement(uiMovementItems, isLoading = false))
                }
            }.onFailure { error ->
                updateState {
                    // Only the throwable's message reaches the UI, and that message may be null.
                    it.copy(uiMovement = UiMovement(isLoading = false, error = UiError(description = error.message)))
                }
            }
        }
    }

    /**
     * Checks the markdown restrictions before sending the product to the markdown basket. When
     * markdown is refused, the dialog title is the cannot-be-discounted text. The body names the
     * first matching cause, in this order: no plu, refused by system, zero price, missing minimum
     * retail price.
     */
    private fun handleMarkdownClick() {
        launch {
            val data = productData ?: return@launch

            // A null isCreateMarkdownAllowed is passed as false.
            val restrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                notFoundInGk = data.product.plu == null,
                markdownProductType = ProductTypeMapper(data.product.markdownProductType),
                createMarkdownAllowed = data.product.isCreateMarkdownAllowed ?: false,
                sellingPrice = data.product.sellingPrice,
                minRetailPrice = data.product.minRetailPrice
            )

            if (!restrictions.markdownAllowed() || barcode?.value == null) {
                val error = getMessageProductCanNotBeDiscounted()
                val message = when {
                    // Checked first, so a product without a plu always gets the not-found text,
                    // whatever the other restriction flags say.
                    data.product.plu == null -> getMessageProductNotFound()
                    // A missing name is shown as a dash and a missing plu as an empty string. The
                    // same applies in the two branches below.
                    restrictions.notAllowedBySystem -> getMessageProductNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    restrictions.notAllowedByZeroPrice -> getMessageProductWithZeroPriceNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    restrictions.notAllowedByWithoutMinRetailPrice -> getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    else -> getMessageProductNotFound()
                }

                // The chosen message becomes the body and the cannot-be-discounted text becomes
                // the title.
                showErrorDialog(message, error)
                return@launch
            }
            // Reached only when every restriction passes. The product is mapped to GKProduct
            // together with the scanned barcode.
            saveToMarkdownBasketAndRedirect(GkProductMapper(data.product), barcode)
        }
    }

    /**
     * Builds an application for this one product and routes to its creation screen. It returns
     * without routing when no product is loaded.
     */
    private fun onMarkdownApplicationClick() {
        val parameters = productData?.product ?: return

        // Shelf life is passed only as its value and unit only as its code. The promotion is
        // converted by getPromotion and stays null when the product has none.
        route(
            SingleScanComponent.Route.MarkdownIndigoCreate(
                MarkdownIndigoApplicationCreationParameters(
                    products = arrayListOf(
                        MarkdownIndigoApplicationCreationParameters.Product(
                            name = parameters.name,
                            plu = parameters.plu,
                            categoryName = parameters.categoryName,
                            shelfLifeValue = parameters.shelfLife?.value,
                            unit = parameters.unit.code,
                            stock = parameters.stock,
                            currentPrice = parameters.sellingPrice,
                            promo = getPromotion(parameters.promotion)
                        )
                    )
                )
            )
        )
    }

    /**
     * launchWithErrorRoot gets a retry snackbar config that calls this method again. The same kind
     * of config and this component are passed on to onWriteOffClickLaunch.
     */
    private fun onWriteOffClick() {
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry {
                onWriteOffClick()
            },
        ) {
            onWriteOffClickLaunch(this@DefaultSingleScanComponent, ShowErrorConfig.SnackbarRetry { onWriteOffClick() }, this@DefaultSingleScanComponent)
        }
    }

    /**
     * Without a plu, the not-found dialog is shown and nothing else is launched.
     */
    private fun onAddToWriteOffClick() {
        val plu = productData?.product?.plu
        if (plu == null) {
            launch { showErrorDialog(getMessageProductNotFound()) }
            return
        }
        // The retry action calls this method again, so the plu check is repeated on retry.
        val showConfig = ShowErrorConfig.SnackbarRetry { onAddToWriteOffClick() }
        launchWithErrorRoot(showConfig) {
            addToWriteOffClickWithErrorRoot(this@DefaultSingleScanComponent, showConfig)
        }
    }

    /**
     * Called from the selector after it has closed itself. It returns silently when no product plu
     * is loaded or when the chosen code is not among writeOffReasons. Errors here use a dialog
     * config rather than a retry snackbar.
     */
    private fun addProductToWriteOff(reason: UiWriteOffReason) {
        val plu = productData?.product?.plu ?: return
        // Map the selected UI reason back to the loaded domain reason by its code
        val domainReason = writeOffReasons.firstOrNull { it.code == reason.code } ?: return
        launchWithErrorRoot(ShowErrorConfig.Dialog) {
            AddProductToWriteOffLaunch(this@DefaultSingleScanComponent, ShowErrorConfig.Dialog, this@DefaultSingleScanComponent, plu, domainReason).run()
        }
    }

    /**
     * Posts a snackbar with the write-off-created text.
     */
    internal suspend fun showWriteOffCreatedDialog(documentId: Long) {
        postMessage(SnackbarMessage(getString(Res.string.common_scanner__write_off_created)))
    }

    /**
     * The click is reported to analytics first. The article is the plu, otherwise the product's
     * article, otherwise an empty string.
     */
    private fun onAddToLocalStocktakingClick() {
        singleScanComponentAnalytics.localStocktakingButtonClick()
        val article = productData?.product?.plu ?: productData?.product?.article ?: ""
        executeAddToLocalStocktaking(AddProductToLocalStocktakingParams(article))
    }

    /**
     * Stores params before launching, so retryAddToLocalStocktaking and the open-stocktaking
     * dialog both see the request sent most recently. The retry snackbar resends exactly these
     * params.
     */
    private fun executeAddToLocalStocktaking(params: AddProductToLocalStocktakingParams) {
        lastAddToLocalStocktakingParams = params
        val showConfig = ShowErrorConfig.SnackbarRetry { executeAddToLocalStocktaking(params) }
        launchWithErrorRoot(showConfig) {
            AddToLocalStocktakingLaunch(this@DefaultSingleScanComponent, showConfig, this@DefaultSingleScanComponent, params).run()
        }
    }

    // Repeats the last local stocktaking request with parameters adjusted by transform
    private fun retryAddToLocalStocktaking(transform: (AddProductToLocalStocktakingParams) -> AddProductToLocalStocktakingParams?) {
        // Does nothing if no request has been sent yet or if the transform returns null.
        val currentParams = lastAddToLocalStocktakingParams ?: return
        val newParams = transform(currentParams) ?: return
        executeAddToLocalStocktaking(newParams)
    }

    /**
     * Maps each result kind to a snackbar, a dialog or a route. The retry branches resend
     * lastAddToLocalStocktakingParams with one more change, so changes accumulate over rounds: for
     * example, a first round excludes some duplicate plus, and a second round with ExceedLimit
     * keeps that exclusion and adds confirmExceedLimit.
     */
    internal suspend fun handleAddToLocalStocktakingResult(result: AddProductToLocalStocktakingResult) {
        when (result) {
            is AddProductToLocalStocktakingResult.Success -> {
                val stocktaking = result.stocktaking
                // Only the last position is checked and opened. With no positions, the stocktaking
                // opens without a preselected position.
                val position = result.positions.lastOrNull()
                // The success snackbar is posted even when the position then turns out not to be
                // allowed.
                postMessage(SnackbarMessage(message = getString(Res.string.common_scanner__added_to_local_stocktaking)))
                if (position != null) {
                    handleLocalStocktakingPosition(position, stocktaking, result.positions)
                } else {
                    route(SingleScanComponent.Route.LocalStocktaking(stocktaking.documentNumber, null))
                }
            }
            is AddProductToLocalStocktakingResult.AlreadyExists -> {
                // The document number is filled into the message. Confirming opens that existing
                // stocktaking.
                val alreadyExistsMessage = getString(Res.string.common_scanner__local_stocktaking_already_exists, result.stocktaking.documentNumber)
                showOpenLocalStocktakingDialog(alreadyExistsMessage, result.stocktaking, result.positions)
            }
            is AddProductToLocalStocktakingResult.Duplicates -> {
                // When every position is a duplicate there is nothing left to resend, so only an
                // error is shown.
                if (result.allDuplicates) {
                    showErrorDialog(getString(Res.string.common_scanner__local_stocktaking_duplicates))
                } else {
                    // The duplicates are left out of the repeated request.
                    showConfirmationDialog(
                        message = getString(Res.string.common_scanner__local_stocktaking_some_duplicates, result.duplicatePlus.joinToString(", ")),
                        onPositiveButtonClicked = {
                            retryAddToLocalStocktaking { it.copy(excludeDuplicatePlus = it.excludeDuplicatePlus + result.duplicatePlus) }
                        },
                    )
                }
            }
            is AddProductToLocalStocktakingResult.HasDependencies -> {
                // The dependent plus are listed one per line in the message.
                val dependenciesListString = result.dependencyPlus.joinToString("\n")
                if (result.autoConfirm) {
                    // The dependent positions are added without asking.
                    postMessage(SnackbarMessage(message = getString(Res.string.common_scanner__local_stocktaking_dependencies_autoconfirm, dependenciesListString)))
                    // Adds this dependency type to the map as included. Decisions already recorded
                    // for other types stay in the map.
                    retryAddToLocalStocktaking { it.copy(includeDependenciesByType = it.includeDependenciesByType + (result.type to true)) }
                } else {
                    // Yes resends with this dependency type included, No resends with it excluded;
                    // either way the request goes out again.
                    showConfirmationDialog(
                        message = getString(Res.string.common_scanner__local_stocktaking_dependencies_message, dependenciesListString),
                        title = getString(Res.string.common_scanner__local_stocktaking_dependencies),
                        onPositiveButtonClicked = {
                            retryAddToLocalStocktaking { it.copy(includeDependenciesByType = it.includeDependenciesByType + (result.type to true)) }
                        },
                        onNegativeButtonClicked = {
                            retryAddToLocalStocktaking { it.copy(includeDependenciesByType = it.includeDependenciesByType + (result.type to false)) }
                        },
                    )
                }
            }
            is AddProductToLocalStocktakingResult.ExceedLimit -> {
                // The count is shown in the text. Confirming resends the request with
                // confirmExceedLimit set.
                showConfirmationDialog(
                    message = getString(Res.string.common_scanner__local_stocktaking_exceed_limit, result.count.toString()),
                    onPositiveButtonClicked = {
                        retryAddToLocalStocktaking { it.copy(confirmExceedLimit = true) }
                    },
                )
            }
            // There is nothing to add, so no retry is offered.
            AddProductToLocalStocktakingResult.Empty ->
                showErrorDialog(getString(Res.string.common_scanner__local_stocktaking_no_positions))
            is AddProductToLocalStocktakingResult.SomeNotAllowed -> {
                // The forbidden positions are left out of the repeated request.
                showConfirmationDialog(
                    message = formatNotAllowedMessage(result.positions),
                    onPositiveButtonClicked = {
                        retryAddToLocalStocktaking { it.copy(excludeNotAllowed = true) }
                    },
                )
            }
            is AddProductToLocalStocktakingResult.AllNotAllowed ->
                showErrorDialog(formatNotAllowedMessage(result.positions))
            is AddProductToLocalStocktakingResult.AllowedWithWarning -> {
                // Confirming resends the request with confirmWarningPositions set.
                showConfirmationDialog(
                    message = getString(Res.string.common_scanner__local_stocktaking_warning),
                    title = getString(Res.string.common_scanner__attention),
                    onPositiveButtonClicked = {
                        retryAddToLocalStocktaking { it.copy(confirmWarningPositions = true) }
                    },
                )
            }
            is AddProductToLocalStocktakingResult.Error ->
                showErrorDialog(result.message ?: getString(Res.string.common_scanner__error))
        }
    }

    /**
     * Opens the stocktaking at the position when it is allowed. Otherwise it shows the position's
     * own message, or the default not-allowed text, and offers to open the document anyway.
     */
    private suspend fun handleLocalStocktakingPosition(
        position: LocalStocktakingPosition,
        stocktaking: LocalStocktaking,
        positions: List<LocalStocktakingPosition>,
    ) {
        if (!position.localInventoryAllowed.isAllowed()) {
            showOpenLocalStocktakingDialog(
                message = position.localInventoryAllowed.message ?: getString(Res.string.common_scanner__local_stocktaking_not_allowed),
                stocktaking = stocktaking,
                positions = positions,
            )
        } else {
            route(SingleScanComponent.Route.LocalStocktaking(stocktaking.documentNumber, position.itemId))
        }
    }

    /**
     * Yes routes to the stocktaking and preselects the position whose itemId equals the article
     * last sent. If none matches, or no request was recorded, the position id is null.
     */
    private suspend fun showOpenLocalStocktakingDialog(
        message: String,
        stocktaking: LocalStocktaking,
        positions: List<LocalStocktakingPosition>,
    ) = showConfirmationDialog(
        message,
        onPositiveButtonClicked = {
            route(
                SingleScanComponent.Route.LocalStocktaking(
                    documentNumber = stocktaking.documentNumber,
                    positionItemId = positions.find { it.itemId == lastAddToLocalStocktakingParams?.article }?.itemId
                )
            )
        },
    )

    /**
     * Groups item ids by reason text. Each group is written as the reason, a line break, then its
     * ids joined with a comma and a line break; groups are separated by a blank line. Example:
     * positions A and B without a message, and C with message M, give the default text, "A,\nB", a
     * blank line, then M and "C". An empty list yields a blank string, which falls back to the
     * default text.
     */
    private suspend fun formatNotAllowedMessage(
        positions: List<LocalStocktakingPosition>,
    ): String {
        val defaultMessage = getString(Res.string.common_scanner__local_stocktaking_not_allowed)

        return positions.map {
            (it.localInventoryAllowed.message ?: defaultMessage) to it.itemId
        }.groupBy(
            keySelector = { it.first },
            valueTransform = { it.second },
        ).map { (reason, ids) ->
            reason + "\n" + ids.joinToString(",\n")
        }.joinToString("\n\n")
            .takeIf(String::isNotBlank)
            ?: defaultMessage
    }

    /**
     * Диалог с подтверждением
     *
     * @param[message] Текст сообщения
     * @param[title] Заголовок сообщения
     * @param[onPositiveButtonClicked] Срабатывает при клике по кнопке "Да"
     * @param[onNegativeButtonClicked] Срабатывает при клике по кнопке "Нет". Если не указан, диалог закроется без каких-либо действий
     */
    private suspend fun showConfirmationDialog(
        message: String,
        title: String? = null,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: (() -> Unit)? = null,
    ) {
        // The button texts are always the yes and no strings. The callbacks are passed through
        // unchanged, and the dialog is shown through showDialog.
        Dialog.Confirmation(
            config = DialogConfig.Confirmation(
                title = title,
                message = message,
                positiveButtonText = getString(Res.string.common_scanner__yes),
                negativeButtonText = getString(Res.string.common_scanner__no),
            ),
            onPositiveButtonClicked = onPositiveButtonClicked,
            onNegativeButtonClicked = onNegativeButtonClicked,
        ).let { showDialog(it) }
    }

    //endregion

    private fun getPromotion(promotionType: Promotion?) =
        when (promotionType) {
            // Each Promotion subtype maps to the application's promotion of the same kind and
            // carries its price. The MplusN and Ir kinds also carry their end date, formatted with
            // dd_MM_yyyy when present and null otherwise.
            null -> null
            is Promotion.Promo -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO(
                promotionType.price
            )

            is Promotion.Card -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD(
                promotionType.price
            )

            is Promotion.BfPs -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs(
                promotionType.price
            )

            is Promotion.MplusN -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN(
                promotionType.m,
                promotionType.n,
                promotionType.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                promotionType.price
            )

            is Promotion.Ir -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR(
                n = promotionType.n,
                discountPercent = promotionType.discountPercent,
                expirationDate = promotionType.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                price = promotionType.price
            )
        }

    /**
     * The retry snackbar calls this method again with the same product and barcode.
     */
    private fun saveToMarkdownBasketAndRedirect(product: GKProduct, barcode: UiBarcode) {
        val showConfig = ShowErrorConfig.SnackbarRetry {
            saveToMarkdownBasketAndRedirect(product, barcode)
        }
        launchWithErrorRoot(showConfig) {
            saveToMarkdownBasketLaunch(this@DefaultSingleScanComponent, showConfig, this@DefaultSingleScanComponent, product, barcode)
        }
    }

    //region Ошибки и состояния
    private fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        // runBlocking waits for the suspending message builder, so this method can return a plain
        // String to its caller.
        return runBlocking {
            MessageProductNotAllowedForMarkdown(productPlu, productName)()
        }
    }

    private fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            MessageProductWithZeroPriceNotAllowedForMarkdown(productPlu, productName)()
        }
    }

    private fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            // The fully qualified name calls the top-level function of the same name in this
            // package, not this member.
            ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu, productName)
        }
    }

    /**
     * Internal, so code outside this class in the same module can build the same not-found text.
     */
    internal fun getMessageProductNotFound(): String {
        return runBlocking {
            MessageProductNotFound()()
        }
    }

    private fun getMessageProductCanNotBeDiscounted(): String {
        return runBlocking {
            MessageProductCanNotBeDiscounted()()
        }
    }

    /**
     * Logs the throwable first and then hands it to the base handling.
     */
    override fun onCoroutineException(throwable: Throwable) {
        Logger.e("CoroutineException", throwable)
        super.onCoroutineException(throwable)
    }

    // Shows the loading indicator while the block runs and always hides it afterwards
    private fun <T> withLoading(block: () -> T): T {
        // finally hides the indicator even when block throws, and the exception still propagates
        // to the caller.
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() {
        // Sets only isLoading. The resume block later recomputes this flag from loadProductsJob.
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * The title defaults to the generic error text. The alert config comes from buildErrorAlert
     * and is waited for with runBlocking; a null onButtonClicked is passed on as null.
     */
    internal fun showErrorDialog(
        message: String,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null
    ) {
        showDialog(
            Dialog.Alert(
                runBlocking {
                    buildErrorAlert(
                        title ?: getString(Res.string.common_scanner__error),
                        message,
                        buttonText
                    )
                },
                onButtonClicked = onButtonClicked
            )
        )
    }

    //endregion

}
