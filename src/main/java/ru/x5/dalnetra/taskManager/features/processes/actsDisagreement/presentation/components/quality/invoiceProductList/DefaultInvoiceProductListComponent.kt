/*
 * A screen component that shows one invoice's pallets and products, with a client-side search
 * filter and per-pallet expand state applied before the data reaches State. On the first start it
 * runs a one-shot load, which shows a retrying snackbar on error, and at the same time subscribes
 * to the invoice flow. Each emission is stored unfiltered in sourceInvoice, and the current query
 * and opened pallets are then applied to it. Search and pallet intents change UI state and rebuild
 * the view from sourceInvoice. A product click opens a defect list child in a slot, and that
 * child's create-defect route is passed on to this component's route.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Pallet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.LoadInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.DefaultDefectListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.DefectListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent.State

@Suppress("DEPRECATION")
@Deprecated("")
internal class DefaultInvoiceProductListComponent(
    componentContext: ComponentContext,
    private val actId: Long,
    private val invoiceId: Long,
    onRoute: (InvoiceProductListComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), InvoiceProductListComponent {

    /**
     * Resolved lazily from Koin, so the first access in the init block below is where the recorder
     * is obtained.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val logger = Logger.withTag("InvoiceProductListComponent")

    private val loadInvoiceProductListUseCase: LoadInvoiceProductListUseCase by inject()
    private val subscribeOnInvoiceProductListUseCase: SubscribeOnInvoiceProductListUseCase by inject()

    // Latest unfiltered invoice from the subscription; search filters are applied to it.
    private var sourceInvoice: InvoiceWithPalletList? = null

    /**
     * Drives a single slot, so at most one defect list child exists at a time.
     */
    private val defectsNavigation = SlotNavigation<DefectList>()

    /**
     * With a null serializer the slot configuration is not saved, so an open defect list is not
     * restored after state restoration. handleBackButton lets a back press dismiss the child
     * before this screen handles it.
     */
    override val defectsSlot: Value<ChildSlot<DefectList, DefaultDefectListComponent>> = childSlot(
        source = defectsNavigation,
        serializer = null,
        key = "DefectsListKey",
        handleBackButton = true,
    ) { config, childContext ->
        DefaultDefectListComponent(
            componentContext = childContext,
            actId = config.actId,
            productId = config.productId,
            palletNumber = config.palletNumber,
        ) { route ->
            when (route) {
                is DefectListComponent.Route.OpenCreateDefect -> {
                    // Dismiss first so the defect list is closed when the parent navigates to the
                    // create-defect screen.
                    defectsNavigation.dismiss()
                    this@DefaultInvoiceProductListComponent.route(
                        Route.OpenCreateDefect(
                            actId = route.actId,
                            defectId = route.defectId,
                            productId = route.productId,
                            palletNumber = route.palletNumber,
                        )
                    )
                }

                is DefectListComponent.Route.Close -> defectsNavigation.dismiss()
            }
        }
    }

    init {
        // isOneTime keeps later restarts of the lifecycle from loading and subscribing again.
        doOnStart(isOneTime = true) { handleIntent(Intent.Init) }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Init -> handleInit()
            Intent.BackClick -> route(Route.Back)
            // Done has no separate handling and leaves the screen the same way as Back.
            Intent.DoneClick -> route(Route.Back)

            Intent.SearchOpenClick -> updateState { it.copy(isSearchMode = true) }
            Intent.SearchCloseClick -> {
                // Clearing the query makes filterInvoice return the full invoice. Pallets opened
                // during the search stay open, because applyUiToPallets recorded them in
                // openedPalletIds.
                updateState { it.copy(isSearchMode = false, searchQuery = "") }
                updateInvoiceWithCurrentUiState()
            }

            is Intent.SearchInputChange -> {
                updateState { it.copy(searchQuery = intent.query) }
                updateInvoiceWithCurrentUiState()
            }

            is Intent.PalletClick -> {
                // toggle pallet openness
                val opened = state.value.openedPalletIds.toMutableSet()
                // Example: opened {1, 2} with a click on 2 gives {1}, and a click on 3 gives {1,
                // 2, 3}.
                if (opened.contains(intent.palletId)) opened.remove(intent.palletId)
                else opened.add(intent.palletId)
                updateState { it.copy(openedPalletIds = opened) }
                updateInvoiceWithCurrentUiState()
            }

            is Intent.ProductClick -> handleProductClick(intent.productId, intent.palletId)
        }
    }

    private fun handleInit() {
        handleLoad()
        subscribeOnInvoice()
    }

    private fun handleLoad() {
        // The retry action calls handleLoad again, so each retry repeats the whole load, including
        // the loading flag.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleLoad() }) {
            updateState { it.copy(isLoading = true) }
            try {
                // The return value is not used; the displayed invoice comes only from the
                // subscription.
                loadInvoiceProductListUseCase.invoke(invoiceId)
            } finally {
                // The finally block clears the loading flag on success, on failure and on
                // cancellation.
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun subscribeOnInvoice() {
        launch {
            subscribeOnInvoiceProductListUseCase.invoke(actId, invoiceId)
                .collect { invoice ->
                    sourceInvoice = invoice
                    // This raw invoice is replaced at once by the filtered and expanded version
                    // computed on the next line.
                    updateState { it.copy(invoice = invoice) }
                    updateInvoiceWithCurrentUiState()
                }
        }
    }

    private fun handleProductClick(productId: Long, palletId: Long) {
        // The search is done in the displayed, possibly filtered invoice. If no pallet with that
        // id is shown, the click does nothing.
        val pallet = state.value.invoice?.pallets?.firstOrNull { it.id == palletId }
        val palletNumber = pallet?.number ?: return
        defectsNavigation.activate(DefectList(productId = productId, actId = actId, palletNumber = palletNumber))
    }

    private fun updateInvoiceWithCurrentUiState() {
        (sourceInvoice ?: state.value.invoice)?.let {
            val filteredInvoice: InvoiceWithPalletList = filterInvoice(
                it = it,
                query = state.value.searchQuery,
            )
            // The pallets are mapped after filtering, so isOpen is set only on pallets that
            // survive the query.
            val pallets = applyUiToPallets(
                pallets = filteredInvoice.pallets,
                query = state.value.searchQuery,
                opened = state.value.openedPalletIds,
            )
            // In search mode, applyUiToPallets has already written openedPalletIds before this
            // update replaces the invoice.
            updateState {
                it.copy(
                    invoice = filteredInvoice.copy(
                        pallets = pallets
                    )
                )
            }
        }
    }

    private fun filterInvoice(
        it: InvoiceWithPalletList,
        query: String,
    ): InvoiceWithPalletList {
        // A blank query, including one with only spaces, returns the invoice unchanged, so every
        // pallet is kept.
        if (query.isBlank()) return it
        // The match ignores case and looks at name or plu. Example: the query "MIL" keeps a
        // product named "Milk". A pallet with no matching product is removed completely.
        val q = query.lowercase()
        return it.copy(
            pallets = it.pallets.map { pallet ->
                pallet.copy(
                    products = pallet.products.filter { product -> product.name.lowercase().contains(q) || product.plu.lowercase().contains(q) }
                )
            }.filter { pallet -> pallet.products.isNotEmpty() }
        )
    }

    // Marks pallets as opened: all of them while searching (and stores them as opened), otherwise those in [opened].
    private fun applyUiToPallets(
        pallets: List<Pallet>,
        query: String,
        opened: Set<Long>
    ): List<Pallet> = if (query.isNotBlank()) {
        // Example: opened {1} and a search showing pallets 2 and 3 store {1, 2, 3}. Earlier ids
        // are kept, never removed.
        val openAll = opened.toMutableSet()
        val list = pallets.map { pallet ->
            openAll.add(pallet.id)
            pallet.copy(isOpen = true)
        }
        updateState { it.copy(openedPalletIds = openAll) }
        list
    } else pallets.map { pallet ->
        pallet.copy(isOpen = pallet.id in opened)
    }


    /**
     * Slot configuration carrying the arguments for DefaultDefectListComponent. The pallet is
     * identified by its number, not its id.
     */
    @Serializable
    internal data class DefectList(
        val productId: Long,
        val actId: Long,
        val palletNumber: String,
    )
}
