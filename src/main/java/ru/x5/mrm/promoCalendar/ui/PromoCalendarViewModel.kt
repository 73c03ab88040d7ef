/*
 * Promo calendar screen logic that turns UI events into route events and UI states. A load event
 * starts the printer-settings and category subscriptions, then fetches the user's categories into
 * the filters and opens the filter screen as the first screen. Applying a filter reloads promo
 * products with the updated filters. The product list, the chosen layout and the active mobile
 * printer are kept in fields that the photo, print and queue handlers read later. Printing one
 * product either goes straight to the mobile printer or falls back to the print queue, depending
 * on whether a mobile printer was found.
 */
package ru.x5.mrm.promoCalendar.ui

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.withEndOfDay
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.SinglePrintPriceTagUseCase
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.promoCalendar.domain.PromoCalendarInteractor
import ru.x5.mrm.promoCalendar.domain.PromoProduct
import ru.x5.mrm.promoCalendar.ui.model.Filters
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarRouteEvent
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarUIEvent
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarUIState

internal class PromoCalendarViewModel(
    stateManager: PromoCalendarStateManager,
    private val interactor: PromoCalendarInteractor,
    private val singlePrintPriceTagUseCase: SinglePrintPriceTagUseCase,
    private val printerSettingsInteractor: PrinterSettingsInteractor,
    private val userProvider: UserProvider,
) : BaseViewModel<PromoCalendarUIEvent, PromoCalendarUIState, PromoCalendarRouteEvent, PromoCalendarStateManager>(
    stateManager
), AnalyticsDelegate {

    /**
     * Set only by SelectedLayout events. While null, direct printing builds a small layout on the
     * fly, and the print queue receives a null layout type.
     */
    private var layout: Layout? = null
    /**
     * First active mobile printer from the latest settings emission. While it is null, a print
     * request for one product adds it to the print queue instead.
     */
    private var mobilePrinterSettings: PrinterSettings? = null
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.PROMO_CALENDAR)

    /**
     * Replaced after each successful product load. The photo, print and queue handlers look
     * products up here by plu, so before the first load they find nothing and do nothing.
     */
    var products: List<PromoProduct> = emptyList()
    /**
     * Kept current by the category subscription. Applying a filter maps the chosen ids back to
     * these objects, so an id missing from this list is dropped from the filters.
     */
    var categories: List<Category> = emptyList()

    /**
     * Initial filters cover today from start to end of day with every promotion type, no
     * categories and the child price shown.
     */
    private var filters: Filters = Filters(
        emptyList(),
        Date().withStartOfDay(),
        Date().withEndOfDay(),
        PromotionType.allTypesInstances,
        null,
        true
    )

    override fun handleUIEvent(event: PromoCalendarUIEvent) {
        when (event) {
            is PromoCalendarUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is PromoCalendarUIEvent.Load -> handleLoad()
            is PromoCalendarUIEvent.PrintProduct -> handlePrintProduct(event)
            is PromoCalendarUIEvent.OpenLayoutSettings -> handleLayoutSettings()
            is PromoCalendarUIEvent.Print -> handlePrint()
            is PromoCalendarUIEvent.ApplyFilter -> handleApplyFilters(event)
            is PromoCalendarUIEvent.PromoFilterClick -> handlePromoFilterClick()
            is PromoCalendarUIEvent.ClickPhoto -> handleClickPhoto(event)
            is PromoCalendarUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
            is PromoCalendarUIEvent.AddPrintQueue -> handleAddPrintQueue(event.plu)
        }
    }

    private fun handleClickPhoto(event: PromoCalendarUIEvent.ClickPhoto) {
        // The index is taken over the full product list, the same list the previews are built
        // from, so the gallery opens on the tapped product. Products without photos add an empty
        // string, which keeps the positions aligned. An unknown plu gives -1 and nothing is
        // posted.
        val index = products.indexOfFirst { it.plu == event.plu }
        val previews = products.map { it.photos?.fullSize.orEmpty() }
        if (index != -1) {
            postRouteEvent(
                PromoCalendarRouteEvent.Gallery(
                    photos = previews,
                    currentPosition = index
                )
            )
        }
    }

    private fun handlePromoFilterClick() {
        postRouteEvent(
            PromoCalendarRouteEvent.Filter(
                isFirstScreen = false,
                dateFrom = filters.dateFrom,
                dateEnd = filters.dateEnd,
                categories = filters.categories.map { it.id },
                promoTypes = filters.promoTypes.map { it.id },
                showChildPrice = filters.showChildPrice
            )
        )
    }

    private fun handleApplyFilters(event: PromoCalendarUIEvent.ApplyFilter) {
        // Null dates keep the previous dates. Categories, promo types and the child price flag are
        // always replaced by the event's values.
        filters = filters.copy(
            dateFrom = event.dateFrom ?: filters.dateFrom,
            dateEnd = event.dateEnd ?: filters.dateEnd,
            categories = categories.filter { it.id in event.categories },
            promoTypes = event.promoTypes.map { PromotionType.of(it) },
            showChildPrice = event.showChildPrice
        )
        loadProducts()
    }

    private fun handlePrint() {
        postRouteEvent(PromoCalendarRouteEvent.Print(createPriceTags()))
    }

    private fun createPriceTags(): List<ProductPriceTag> {
        return products.map { ProductPriceTag(it.plu, it.name, it.photo) }
    }

    private fun handleLayoutSettings() {
        postRouteEvent(PromoCalendarRouteEvent.OpenLayoutSettings(selectedLayout = layout))
    }

    private fun handlePrintProduct(event: PromoCalendarUIEvent.PrintProduct) {
        // With no active mobile printer, the product goes to the print queue instead of being
        // printed directly.
        if (mobilePrinterSettings == null) handleAddPrintQueue(event.plu)
        else onPrintAirClick(event.plu)
    }

    private fun onPrintAirClick(plu: String) {
        // An unknown plu does nothing.
        products.firstOrNull { it.plu == plu }?.let { product ->
            val currentLayout = layout ?: Layout(
                id = UUID.randomUUID().toString(),
                name = stateManager.smallLayout,
                type = LayoutType.SMALL
            )
            // Only small and small mini layouts can be printed directly. A chosen layout of any
            // other type shows the invalid-layout dialog, named after the chosen layout, and no
            // print call is made.
            val isAllowLayout = currentLayout.type in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI)
            if (!isAllowLayout) {
                postRouteEvent(
                    PromoCalendarRouteEvent.ShowPrintAirInvalidLayoutDialogMessage(
                        title = stateManager.warning,
                        message = stateManager.getPrintAirInvalidMessage(layoutName = layout?.name),
                        plu = product.plu
                    )
                )
                return
            }

            val unprintableErrorCodes = listOf(
                "PRICE_TAG_NOT_FOUND",
                "PRICE_IS_NULL",
                "UNPRINTABLE_ITEM"
            )
            // Errors that are not handled below are rethrown with an attached action that repeats
            // this whole print for the same plu.
            launchWithError(onError = { throw it.addAction { onPrintAirClick(plu) } }) {
                postUIState(stateManager.createLoadingState(true))
                val printPriceTagInfo = try {
                    singlePrintPriceTagUseCase.invoke(
                        plu = product.plu,
                        printerName = mobilePrinterSettings?.name,
                        printerType = mobilePrinterSettings?.type?.name,
                        isDefaultPrinter = mobilePrinterSettings?.isDefaultPrinter ?: false,
                        layoutName = currentLayout.name,
                        layoutType = currentLayout.type.value
                    )
                } catch (e: GkHttpException) {
                    // A 422 with this code means single printing is unavailable. The product is
                    // then queued with the promo-specific message, and the quick-print message is
                    // skipped.
                    if (e.responseCode == 422 && e.errorCode == "SINGLE_PRINTING_UNAVAILABLE") {
                        handleAddPrintQueue(product.plu, stateManager.addedToPrintQueueAsPromoMessage)
                        return@launchWithError
                    } else if (e.responseCode == 422 && e.errorCode in unprintableErrorCodes) {
                        // The server's error text is shown as a dialog, or "-" when there is none,
                        // and no success message follows.
                        postRouteEvent(PromoCalendarRouteEvent.ShowDialogMessage(message = e.errorMessage ?: "-"))
                        return@launchWithError
                    } else {
                        throw e
                    }
                } finally {
                    // The loading flag is cleared after a success, after a handled 422 and before
                    // a rethrown error.
                    postUIState(stateManager.createLoadingState(false))
                }
                // An optional message from the print result is shown as a dialog before the
                // quick-print confirmation.
                printPriceTagInfo.message?.let { message ->
                    postRouteEvent(PromoCalendarRouteEvent.ShowDialogMessage(message = message))
                }
                postRouteEvent(
                    PromoCalendarRouteEvent.ShowMessage(
                        message = stateManager.getQuickPrintMessage(
                            layoutName = currentLayout.name,
                            printerName = mobilePrinterSettings?.name
                        )
                    )
                )
            }
        }
    }

    /**
     * A given successMessage replaces the default queue message. The layout type passed along may
     * be null when no layout was chosen.
     */
    private fun handleAddPrintQueue(plu: String, successMessage: String? = null) {
        products.firstOrNull { it.plu == plu }?.let { product ->
            launch {
                interactor.addToPrintQueue(product, layout?.type)
                postRouteEvent(PromoCalendarRouteEvent.ShowMessage(successMessage ?: stateManager.addedToPrintQueueMessage))
            }
        }
    }

    private fun handleLoad() {
        // Both subscriptions start before the category fetch, so printer and category updates are
        // collected from the beginning of the screen.
        subscribePrintSettings()
        subscribeOnCategories()
        fetchCategories()
    }

    private fun fetchCategories() {
        launchWithError(onError = { throw it.addAction { fetchCategories() } }) {
            // Without a user id, nothing loads and no filter screen opens.
            val userId = userProvider.getId() ?: return@launchWithError
            postUIState(stateManager.createLoadingState(true))
            val userCategories = try {
                interactor.loadUserCategories(userId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // The user's categories become the filter categories. Products are not loaded here;
            // they load only once the filter screen sends an ApplyFilter event.
            filters = filters.copy(categories = userCategories)
            postRouteEvent(
                PromoCalendarRouteEvent.Filter(
                    isFirstScreen = true,
                    dateFrom = filters.dateFrom,
                    dateEnd = filters.dateEnd,
                    categories = filters.categories.map { it.id },
                    promoTypes = filters.promoTypes.map { it.id },
                    showChildPrice = filters.showChildPrice
                )
            )
        }
    }

    private fun loadProducts() {
        launchWithError(onError = { throw it.addAction { loadProducts() } }) {
            postUIState(stateManager.createLoadingState(true))
            val promoProducts = try {
                interactor.loadPromoProducts(filters)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // The field is updated before the state is posted, so the handlers and the posted
            // state see the same list.
            products = promoProducts
            postUIState(stateManager.update(products))
        }
    }

    private fun subscribePrintSettings() {
        launch {
            printerSettingsInteractor.subscribePrinterSettings().collect {
                // Each emission replaces the printer choice, and the current product list is
                // posted again as the UI state.
                mobilePrinterSettings = it.firstOrNull { pr -> pr.type == PrinterType.MOBILE && pr.isActive }
                postUIState(stateManager.update(products))
            }
        }
    }

    private fun handleSelectedLayout(layout: Layout?) {
        // The new layout is used by later prints and queue additions, and a null value clears the
        // choice.
        this.layout = layout
    }

    private fun subscribeOnCategories() {
        launch {
            interactor.subscribeOnCategories().collect {
                // Each emission replaces the list that filter ids are matched against.
                categories = it
            }
        }
    }

    /**
     * Both overloads forward to a delegate created with the promo calendar analytics category.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) = analyticsDelegate.postAnalyticsEvent(event)
}
