/*
 * Drives the delivery filter screen. It keeps two filters: currentFilter, the one the screen
 * opened with, and newFilter, the one being edited. Each intent changes newFilter or the supplier
 * search text, then rebuilds the whole UI state as either the main page or the supplier list.
 * Save, and the close confirmation, send the result out through routes. Product name editing runs
 * in a child slot, and its result comes back as an intent. Nothing meaningful is on screen until
 * the Init intent, posted on lifecycle create, has filled both filters and the supplier list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__apply_action
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__choose_filter_question
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__filters_will_be_lost_if_not_confirmed
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__reset

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.Supplier

/**
 * The data passed in is read only when Init is handled, which happens after creation. onRoute
 * receives Close or ApplyFilter from the handlers below.
 */
internal class DefaultDSFilterComponent(
    componentContext: ComponentContext,
    data: DSFilterScreenData,
    onRoute: (DSFilterComponent.Route) -> Unit
) :
    DefaultScreenMviComponent<DSFilterComponent.Intent, DSFilterComponent.State, DSFilterComponent.Effect, DSFilterComponent.Route>(
        componentContext = componentContext,
        initialState = DSFilterComponent.State(),
        onRoute = onRoute
    ), DSFilterComponent {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * The telemetry property is declared above this block, and Kotlin runs property initializers
     * and init blocks in text order, so the delegate already exists when it is read here.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * The slot configuration is the product name to start editing with. Navigating to null closes
     * the child.
     */
    private val productNameNavigation = SlotNavigation<String>()

    /**
     * With serializer set to null, the open child is not saved for state restoration. When a name
     * is entered, the slot is closed first, and the intent is posted only in onComplete. This way
     * the filter receives the name after the child has gone. Dismissing closes the slot and
     * changes nothing.
     */
    override val productNameSlot: Value<ChildSlot<*, ProductNameComponent>> =
        childSlot(
            source = productNameNavigation,
            serializer = null,
            handleBackButton = true,
            key = "ProductNameChildSlot",
            childFactory = { productName, childContext ->
                DefaultProductNameComponent(
                    componentContext = childContext,
                    initState = ProductNameComponent.State(productName, productName),
                    onProductNameEntered = { result ->
                        productNameNavigation.navigate(
                            transformer = { null },
                            onComplete = { _, _ ->  postIntent(DSFilterComponent.Intent.OnProductNameEntered(result)) }
                        )
                    },
                    onDismiss = {productNameNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                        }
                    )}
                )
            }
        )

    /**
     * The supplier search text survives switching between pages. It is cleared on Init, on picking
     * a supplier and on Back.
     */
    private var search = ""
    /**
     * The full supplier list from Init. It is never changed; each list page filters a new view of
     * it.
     */
    private var suppliers = emptyList<Supplier>()

    /**
     * Both filters start as separate copies of the incoming filter. Edits through newFilter's
     * setters therefore leave currentFilter as the baseline for change detection.
     */
    private var currentFilter = DSFilter()
    private var newFilter = DSFilter()

    init {
        // Posted rather than handled directly, so initialisation goes through the same intent path
        // as every other event once the lifecycle is created.
        lifecycle.doOnCreate { postIntent(DSFilterComponent.Intent.Init(data)) }
    }

    override fun handleIntent(intent: DSFilterComponent.Intent) {
        when (intent) {
            is DSFilterComponent.Intent.Init -> handleInitEvent(intent)
            is DSFilterComponent.Intent.OnSupplierClicked -> handleOnSupplierClicked(intent)
            is DSFilterComponent.Intent.OnProductNameEntered -> handleOnProductNameEntered(intent)
            is DSFilterComponent.Intent.OnDateFromChanged -> handleOnDateFromChanged(intent)
            is DSFilterComponent.Intent.OnDateToChanged -> handleOnDateToChanged(intent)
            is DSFilterComponent.Intent.Search -> handleSearchEvent(intent)
            DSFilterComponent.Intent.OnDateFromRemoved -> handleOnDateFromRemoved()
            DSFilterComponent.Intent.OnDateToRemoved -> handleOnDateToRemoved()
            DSFilterComponent.Intent.ChooseSupplier -> handleChooseSupplierEvent()
            DSFilterComponent.Intent.RemoveSupplier -> handleRemoveSupplierEvent()
            DSFilterComponent.Intent.RemoveProductName -> handleRemoveProductNameEvent()
            DSFilterComponent.Intent.ResetAll -> handleResetAllEvent()
            DSFilterComponent.Intent.Back -> handleBackEvent()
            DSFilterComponent.Intent.Close -> handleCloseEvent()
            DSFilterComponent.Intent.Save -> handleSaveEvent()
            DSFilterComponent.Intent.ProductNameClick -> handleProductNameClick()
        }
    }

    /**
     * Re-running Init throws away all edits and any search, and the screen returns to the main
     * page.
     */
    private fun handleInitEvent(event: DSFilterComponent.Intent.Init) {
        currentFilter = event.data.currentFilter.copy()
        newFilter = event.data.currentFilter.copy()
        suppliers = event.data.suppliers
        search = ""
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter), isSearchActive = false, searchQuery = "") }
    }

    /**
     * Picking a supplier ends the search: the query is cleared and the main page is shown again.
     */
    private fun handleOnSupplierClicked(event: DSFilterComponent.Intent.OnSupplierClicked) {
        search = ""
        newFilter.supplier = event.name
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter), isSearchActive = false, searchQuery = "") }
    }

    private fun handleOnProductNameEntered(event: DSFilterComponent.Intent.OnProductNameEntered) {
        newFilter.productName = event.name
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    private fun handleOnDateFromChanged(event: DSFilterComponent.Intent.OnDateFromChanged) {
        // A start date later than the end date is refused with an alert, and newFilter stays
        // unchanged. For example, with dateTo on the 10th, choosing the 12th as dateFrom shows the
        // alert, while choosing the 10th is accepted. The alert is built inside launch because
        // getString suspends.
        if (newFilter.dateTo != null && newFilter.dateTo!! < event.date) {
            launch {
                val alert = DialogConfig.Alert(
                    message = getString(Res.string.features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date),
                    buttonText = getString(Res.string.features_acceptance__ok)
                )
                showDialog(Dialog.Alert(config = alert))
            }
        } else {
            newFilter.dateFrom = event.date
            updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
        }
    }

    private fun handleOnDateToChanged(event: DSFilterComponent.Intent.OnDateToChanged) {
        // This is the mirror check for the end date. It rejects an end date earlier than an
        // already chosen start date, and uses the same message and button text.
        if (newFilter.dateFrom != null && newFilter.dateFrom!! > event.date) {
            launch {
                val alert = DialogConfig.Alert(
                    message = getString(Res.string.features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date),
                    buttonText = getString(Res.string.features_acceptance__ok)
                )
                showDialog(Dialog.Alert(config = alert))
            }
        } else {
            newFilter.dateTo = event.date
            updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
        }
    }

    /**
     * Each keystroke stores the query and rebuilds the filtered supplier list from the full list.
     */
    private fun handleSearchEvent(event: DSFilterComponent.Intent.Search) {
        search = event.searchQuery
        updateState {
            it.copy(
                uiState = createSuppliersListPage(search, suppliers),
                isSearchActive = true,
                searchQuery = event.searchQuery
            )
        }
    }

    private fun handleOnDateFromRemoved() {
        newFilter.dateFrom = null
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    private fun handleOnDateToRemoved() {
        newFilter.dateTo = null
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    /**
     * When there are unsaved edits, the user must choose between applying them and discarding
     * them. Without edits the screen closes at once.
     */
    private fun handleCloseEvent() {
        if (newFilter != currentFilter) {
            launch {
                val confirmation = DialogConfig.Confirmation(
                    title = getString(Res.string.features_acceptance__choose_filter_question),
                    message = getString(Res.string.features_acceptance__filters_will_be_lost_if_not_confirmed),
                    positiveButtonText = getString(Res.string.features_acceptance__apply_action),
                    negativeButtonText = getString(Res.string.features_acceptance__reset)
                )

                showDialog(
                    Dialog.Confirmation(
                        config = confirmation,
                        onPositiveButtonClicked = { onConfirm() },
                        onNegativeButtonClicked = { onCancel() }
                    )
                )
            }
        } else {
            // The route is sent before newFilter is reset, so the edit state of the closing screen
            // is also put back to the baseline.
            route(DSFilterComponent.Route.Close)
            newFilter = currentFilter.copy()
            updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
        }
    }

    private fun handleChooseSupplierEvent() {
        // The list reopens with whatever search text is still stored. The searchQuery field in the
        // state is left as it was.
        updateState { it.copy(uiState = createSuppliersListPage(search, suppliers), isSearchActive = true) }
    }

    private fun handleRemoveSupplierEvent() {
        newFilter.supplier = null
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    private fun handleRemoveProductNameEvent() {
        newFilter.productName = null
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    /**
     * Only newFilter is cleared. currentFilter is kept, so the main page can report that the
     * filter has changed and Close will still ask for confirmation.
     */
    private fun handleResetAllEvent() {
        newFilter.clearAll()
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    private fun handleBackEvent() {
        search = ""
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter), isSearchActive = false, searchQuery = "") }
    }

    private fun handleSaveEvent() {
        // The edited filter object itself is routed out. No copy is made.
        route(DSFilterComponent.Route.ApplyFilter(newFilter))
    }

    private fun handleProductNameClick() {
        // Opens the product name child, starting from the current name or an empty string when
        // none is set.
        val initial = newFilter.productName.orEmpty()
        productNameNavigation.navigate(
            transformer = { initial },
            onComplete = { _, _ -> }
        )
    }

    /**
     * Every field shown comes from newFilter. The only use of currentFilter is to decide
     * isFilterChanged.
     */
    private fun createMainPage(
        currentFilter: DSFilter,
        newFilter: DSFilter
    ): DSFilterUIState {
        return DSFilterUIState.MainPage(
            dateFrom = newFilter.dateFrom,
            dateTo = newFilter.dateTo,
            supplier = newFilter.supplier,
            productName = newFilter.productName,
            filtersCount = newFilter.filtersCount,
            isFilterChanged = newFilter != currentFilter
        )
    }

    private fun createSuppliersListPage(
        search: String,
        suppliers: List<Supplier>
    ): DSFilterUIState {
        // This is a case-insensitive substring match, so an empty search keeps every supplier. For
        // example, "mil" matches "Milk Co". Each match is rebuilt with selected set only when its
        // name equals newFilter.supplier. Note that this reads the newFilter field, not a
        // parameter.
        val filteredList = suppliers.filter { it.name.contains(search, ignoreCase = true) }
            .map { Supplier(it.name, selected = it.name == newFilter.supplier) }
        return DSFilterUIState.SuppliersList(filteredList)
    }

    /**
     * The positive answer of the close dialog applies the edits through the same route as Save,
     * then refreshes the main page.
     */
    private fun onConfirm() {
        route(
            DSFilterComponent.Route.ApplyFilter(newFilter)
        )
        updateState { it.copy(uiState = createMainPage(currentFilter, newFilter)) }
    }

    /**
     * The negative answer closes the screen and drops the edits, just like closing without
     * changes.
     */
    private fun onCancel() {
        route(DSFilterComponent.Route.Close)
        newFilter = currentFilter.copy()
        updateState {
            it.copy(uiState = createMainPage(currentFilter, newFilter))
        }
    }

    /**
     * Keeps the base handling and also logs the failure at debug level under this component's tag.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    // Runs the block with the loading indicator; a failure is logged, shown as an error and passed to onError.
    internal fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> T
    ): Job {
        // The block is called with the component itself as its CoroutineScope receiver, not with
        // the launched coroutine. Work it starts is therefore tied to the component.
        return launch {
            val result = try {
                withLoading { block(this@DefaultDSFilterComponent) }
                Result.success(Unit)
            } catch (t: Throwable) {
                // Every failure is logged before it is sorted, including cancellations.
                Logger.e(t) { "" }
                // If this coroutine was itself cancelled, ensureActive rethrows, and no error is
                // shown. A cancellation coming only from inside the block is treated as an
                // ordinary failure.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // A success produces no throwable, so showError and onError run only for failures.
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                showError(showConfig, throwable)
                onError(throwable)
            }
        }
    }

    /**
     * The finally block clears the loading flag even when the block throws. Because the function
     * is inline, the block may suspend when it is called from a coroutine.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Only the isLoading flag changes. The page content and search fields are kept.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
