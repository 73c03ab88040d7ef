/*
 * Runs a promo-calendar product list screen as an MVI component. On first start it loads the
 * user's categories and routes to the filter screen. Products are fetched only when an ApplyFilter
 * intent brings filters back. Each intent is sent from handleIntent to a handler that updates
 * State, routes to another screen, posts a snackbar or shows a dialog. The handlers share the
 * fields filters, products, layout and mobilePrinterSettings, and a printer subscription keeps
 * mobilePrinterSettings current. A single product's tag either goes to the print queue or, when an
 * active mobile printer is known, is printed on that printer with a small layout.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__close
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__default_layout_name
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__no
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__price_tag_added_to_print_air_queue
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__price_tag_added_to_print_queue
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__quick_print_message
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__to_print_air_layout_invalid_message
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__warning
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__yes
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.mapper.UiPromoProductMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.AddPromoProductToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.LoadPromoProductsUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.LoadUserCategoriesUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.SinglePrintPriceTagUseCase
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent.State

@Deprecated("")
internal class DefaultPromoCalendarListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
),
    PromoCalendarListComponent,
    CoroutineScopeComponent {
    /**
     * Declared above the init block that reads it, because Kotlin runs property initializers and
     * init blocks in source order.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records telemetry for this screen's lifecycle, keyed by the runtime class of this
        // component.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * The Koin use cases are resolved lazily, on first access rather than at construction.
     */
    private val loadPromoProductsUseCase by inject<LoadPromoProductsUseCase>()
    private val addToPrintQueueUseCase: AddPromoProductToPrintQueueUseCase by inject()
    private val singlePrintPriceTagUseCase: SinglePrintPriceTagUseCase by inject()
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by inject()
    private val loadUserCategoriesUseCase by inject<LoadUserCategoriesUseCase>()

    /**
     * Starting filters: no categories, a date range of today to today, every promotion type, and
     * child price shown. fetchCategories fills only the categories, and ApplyFilter replaces the
     * whole object.
     */
    private var filters = PromoCalendarFilters(
        categories = listOf(),
        dateFrom = LocalDate.now(),
        dateEnd = LocalDate.now(),
        promoTypes = PromotionType.allTypesInstances,
        showChildPrice = true,
    )
    /**
     * Domain list from the last successful load. The print, photo and print-all handlers look
     * products up here, not in State, so they find nothing until a load succeeds.
     */
    private var products = listOf<PromoProduct>()
    /**
     * Set only by the SelectedLayout intent, and null while none has been chosen. The queue path
     * reads its type; print air reads its name and type.
     */
    private var layout: Layout? = null

    /**
     * Null sends single prints to the queue; non-null sends them to this printer.
     */
    private var mobilePrinterSettings: Printer? = null

    init {
        // Being one-time, returning to this screen from another does not subscribe again or reopen
        // the filter.
        doOnStart(isOneTime = true) {
            subscribePrintSettings()
            fetchCategories()
        }
    }

    private fun subscribePrintSettings() {
        // The collection runs in this component's scope, so the printer field follows every
        // emission while that scope is active.
        launch {
            // Every emission replaces the mobile printer with the first active mobile printer, or
            // null if there is none.
            subscribeOnPrintersUseCase().collect { printers ->
                mobilePrinterSettings = printers.find { it.type == PrinterType.MOBILE && it.isActive }
            }
        }
    }

    private fun handleOpenLayoutSettings() {
        // The current layout, or null, is passed so the selection screen can show it as selected.
        val uiLayout = layout?.let { UiLayoutMapper(it) }
        val params = LayoutsSelectionParams(
            target = UiLayoutTarget.PriceTag,
            selectedLayout = uiLayout,
        )
        route(PromoCalendarListComponent.Route.LayoutSettings(params))
    }

    /**
     * Back and SelectedLayout change no State; SelectedLayout only stores the layout for later
     * prints.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.FilterClick -> handleFilterClick()
            is Intent.ApplyFilter -> handleApplyFilter(intent)
            is Intent.ExpandClick -> handleExpand(intent.plu)
            is Intent.PrintClick -> handlePrint()
            is Intent.PrintProductClick -> handlePrintProduct(intent.plu)
            is Intent.PhotoClick -> handlePhoto(intent.plu)
            is Intent.Back -> route(PromoCalendarListComponent.Route.Back)
            is Intent.SelectedLayout -> layout = intent.layout
            is Intent.OpenLayoutSettings -> handleOpenLayoutSettings()
        }
    }

    private fun handleFilterClick() {
        // The current filters are passed so the filter screen opens with them.
        route(PromoCalendarListComponent.Route.Filter(filters))
    }

    private fun handleApplyFilter(intent: Intent.ApplyFilter) {
        // Stored before loading so that a retry from the snackbar uses these same filters.
        filters = intent.filters
        loadProducts()
    }

    private fun loadProducts() {
        // The retry calls loadProducts again, which reads filters as they are at that moment.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { loadProducts() }) {
            withLoading {
                // The domain list is assigned before mapping so State always reflects the same
                // products. If the use case throws, both the old list and the old State stay.
                products = loadPromoProductsUseCase(filters)
                val uiProducts = UiPromoProductMapper(products)
                updateState { state ->
                    state.copy(
                        products = uiProducts,
                    )
                }
            }
        }
    }

    /**
     * Fills filters.categories, then opens the filter as the flow's first screen. Products are not
     * loaded until an ApplyFilter intent arrives.
     */
    private fun fetchCategories() {
        // This block starts a coroutine, and the retry restarts the whole fetch.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { fetchCategories() }) {
            withLoading {
                // On failure the filters keep their previous categories, no route is taken and the
                // snackbar offers a retry.
                val categories = loadUserCategoriesUseCase()

                filters = filters.copy(categories = categories)
            }
            // Reached only after withLoading's finally has set isLoading back to false, so the
            // filter screen opens with loading already cleared.
            route(PromoCalendarListComponent.Route.Filter(filters, isFirstScreen = true))
        }
    }

    /**
     * Toggles expansion only in the UI state; the domain list is not touched. Every row whose plu
     * matches is flipped.
     */
    private fun handleExpand(plu: String) {
        updateState { state ->
            state.copy(
                products = state.products.map { product ->
                    if (product.plu == plu) {
                        product.copy(isExpanded = !product.isExpanded)
                    } else {
                        product
                    }
                },
            )
        }
    }

    private fun handlePrintProduct(plu: String) {
        // The first product with that plu is used, and an unknown plu is ignored.
        val product = products.find { it.plu == plu } ?: return

        // Without a mobile printer the tag goes to the queue with the selected layout's type, or
        // null if none was chosen. With a mobile printer it is printed there (print air).
        if (mobilePrinterSettings == null) handleAddPrintQueue(product) else onPrintAirClick(product)
    }

    private fun handleAddPrintQueue(product: PromoProduct?, message: String? = null) {
        product ?: return
        // The snackbar is posted only after the use case returns. The queue gets the selected
        // layout's type, or null.
        launch {
            addToPrintQueueUseCase(product, layout?.type)
            postMessage(
                SnackbarMessage(message ?: getString(Res.string.features_processes_promo_calendar__price_tag_added_to_print_queue))
            )
        }
    }

    /**
     * Only SMALL and SMALL_MINI layouts may be printed on the mobile printer. Any other chosen
     * layout gets a confirmation dialog offering the queue instead, and nothing is printed.
     */
    private fun onPrintAirClick(product: PromoProduct?) {
        product ?: return
        val currentLayout: Layout
        if (layout == null) {
            // Without a chosen layout, print air uses a small layout
            val name = runBlocking {
                getString(Res.string.features_processes_promo_calendar__default_layout_name)
            }
            currentLayout = Layout(name, LayoutType.SMALL)
        } else {
            if (layout?.type !in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI)) {
                launch {
                    showPrintAirInvalidLayoutDialogMessage(
                        getString(Res.string.features_processes_promo_calendar__warning),
                        getString(
                            Res.string.features_processes_promo_calendar__to_print_air_layout_invalid_message,
                            layout?.name ?: "",
                        ),
                        product,
                    )
                }
                // Returns before any print; the dialog's positive button decides whether the tag
                // goes to the queue.
                return
            }
            // The null case was handled above, and the field is read again here.
            currentLayout = layout!!
        }
        // The retry reruns this whole method, so the layout check and printer choice use current
        // values.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { onPrintAirClick(product) }) {
            // runCatching captures the failure so legacyHandleGkError can sort it. withLoading's
            // finally has already cleared isLoading by then.
            runCatching {
                withLoading {
                    singlePrintPriceTagUseCase(listOf(PriceTagForPrint(product.plu, mobilePrinterSettings, currentLayout)))
                }
            }.onSuccess {
                // On success the user gets both an alert dialog and a snackbar naming the layout
                // and printer, each with an empty name when it is missing.
                showSimpleDialog(
                    getString(Res.string.features_processes_promo_calendar__price_tag_added_to_print_air_queue)
                )
                postMessage(SnackbarMessage(getString(Res.string.features_processes_promo_calendar__quick_print_message,
                    currentLayout.name.orEmpty(), mobilePrinterSettings?.name.orEmpty())))
            }.legacyHandleGkError { error ->
                // Single printing unavailable: the tag goes to the print queue with its message; an
                // unprintable item tells GK's reason; other failures go on to the retry snackbar.
                val errorCode = (error as? LegacyHandledGkError.UnprocessableContent)?.errorCode
                // errorCode is null for any error that is not UnprocessableContent, so those fall
                // through to the rethrow. For example, UnprocessableContent with code
                // PRICE_IS_NULL shows its errorMessage, or fallback text when that is null.
                when {
                    errorCode == "SINGLE_PRINTING_UNAVAILABLE" -> handleAddPrintQueue(product)
                    errorCode in listOf("PRICE_TAG_NOT_FOUND", "PRICE_IS_NULL", "UNPRINTABLE_ITEM") -> showErrorDialog(error.errorMessage ?: "\u2014")
                    else -> throw error.throwable
                }
            }
        }
    }

    private fun showSimpleDialog(message: String) {
        // Launched in its own coroutine because reading the button text suspends.
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = message,
                        buttonText = getString(Res.string.features_processes_promo_calendar__close),
                    )
                )
            )
        }
    }

    /**
     * Yes sends the product to the queue with the current layout's type, and No only closes the
     * dialog.
     */
    private fun showPrintAirInvalidLayoutDialogMessage(title: String, message: String, product: PromoProduct) {
        launch {
            showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        title,
                        message,
                        getString(Res.string.features_processes_promo_calendar__yes),
                        getString(Res.string.features_processes_promo_calendar__no),
                    ),
                    onPositiveButtonClicked = { handleAddPrintQueue(product) },
                )
            )
        }
    }

    private fun handlePhoto(plu: String) {
        // The index is taken from the domain list, matching the photos list built below position
        // for position.
        val index = products.indexOfFirst { it.plu == plu }

        if (index == -1) return

        route(PromoCalendarListComponent.Route.Gallery(
            photos = products.map {
                // Each product gives one entry, full-size first, then the small photo, then an
                // empty string, so indices stay aligned. For example, A with photo "a" only and B
                // with full-size "bF": tapping B routes ["a","bF"] with index 1.
                it.photoFullSize ?: it.photo.orEmpty()
            },
            index = index,
        ))
    }

    /**
     * Every loaded product is sent, whether expanded or not, with only the small photo and no
     * layout.
     */
    private fun handlePrint() {
        // Routes even when no products are loaded, in which case the params carry an empty list.
        route(
            PromoCalendarListComponent.Route.PrintAll(
                PrintPriceTagParams(
                    priceTags = products.map {
                        PrintPriceTagParams.PriceTag(
                            plu = it.plu,
                            name = it.name,
                            photoUrl = it.photo,
                            layout = null,
                        )
                    }
                )
            )
        )
    }

    /**
     * Sets isLoading to true, runs the block, and clears the flag in finally, even when the block
     * throws. Being inline, the block may call suspend functions when the caller is a coroutine.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState {
                it.copy(isLoading = true)
            }
            return block()
        } finally {
            updateState {
                it.copy(isLoading = false)
            }
        }
    }
}
