/*
 * Shows a confirmation screen that lists ready inventory products as checkable cards grouped by
 * category, and sends the checked ones onward. Once, on first start, coroutines begin collecting
 * the product and category flows. Each product emission replaces the product list, marks every
 * product checked and rebuilds the cards. Check intents edit the shared set of checked ids and
 * rebuild cards through updateCardsState. Sending marks the checked products DONE, calls the send
 * use case and, only after it succeeds, the update use case, which routes to Finish.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProductState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SendToGkUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeOnReadyProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.UpdateProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm.InventoryConfirmComponent.Effect
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm.InventoryConfirmComponent.Intent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm.InventoryConfirmComponent.Route
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm.InventoryConfirmComponent.State
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.AdditionalData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.AdditionalType
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardItemData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalConfirmScreenResult
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/**
 * Starts from a default State; routes such as Back and Finish are handed to onRoute.
 */
class DefaultInventoryConfirmComponent internal constructor(
    componentContext: ComponentContext,
    onRoute: (InventoryConfirmComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, State(), onRoute),
    InventoryConfirmComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    /**
     * The use cases are resolved from the component's scope, while the telemetry recorder above
     * comes from the global injection context.
     */
    private val subscribeCategoriesUseCase: SubscribeCategoriesUseCase by scope.inject()
    private val subscribeOnReadyProductsUseCase: SubscribeOnReadyProductsUseCase by scope.inject()
    private val sendToGkUseCase: SendToGkUseCase by scope.inject()
    private val updateProductsUseCase: UpdateProductsUseCase by scope.inject()

    private val categories = mutableListOf<CategoryEntity>()
    /**
     * Replaced whole on each flow emission; it is the source for both the cards and the list that
     * is sent.
     */
    private var products: List<InventoryLocalProduct> = emptyList()
    /**
     * A var because each product emission swaps in a fresh set of all ids, which discards any
     * unchecks the user made before.
     */
    private var checkedIds = mutableSetOf<String>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // The one-time flag means the subscriptions are launched on the first start only, not
        // again after a stop and restart.
        doOnStart(true) { handleInit() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            is Intent.CheckEvent -> handleCheckEvent(intent)
            Intent.CheckAll -> handleCheckAll()
            Intent.SendToGK -> handleSendToGK()
            Intent.UncheckAll -> handleUncheckAll()
        }
    }

    /**
     * The map returns the same instances after setting their state, so the DONE mark also shows in
     * products before anything is sent.
     */
    private fun handleSendToGK() {
        val finalItems = products
            .filter { checkedIds.contains(it.id) }
            .map {
                it.state = InventoryLocalProductState.DONE
                it
            }
        // With no checked ids the filter above matched nothing, so no product was changed before
        // this return.
        if (checkedIds.isEmpty()) return
        launch {
            // The loading flag stays on through both use cases; only a failure or the finalize
            // success path clears it.
            updateState { it.copy(isLoading = true) }
            // Failures are logged; a cancellation is rethrown only if this coroutine was cancelled
            val result = try {
                sendToGkUseCase(finalItems)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            // Success does not clear loading here, because finalize launches a second coroutine
            // that keeps the flag set until the update finishes.
            result
                .onSuccess { finalize(finalItems) }
                .onFailure { updateState { it.copy(isLoading = false) } }
        }
    }

    /**
     * Stores the products already marked DONE and, on success, finishes the screen with a positive
     * result.
     */
    private fun finalize(products: List<InventoryLocalProduct>) {
        launch {
            val result = try {
                updateProductsUseCase.invoke(products)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess {
                    // The route is issued before loading is cleared, so the flag is still on when
                    // Finish is emitted.
                    route(Route.Finish(InventoryLocalConfirmScreenResult(true)))
                    updateState { it.copy(isLoading = false) }
                }
                .onFailure { updateState { it.copy(isLoading = false) } }
        }
    }

    private fun handleCheckAll() {
        // Ids that are already checked are ignored by the set, so repeated CheckAll intents leave
        // it unchanged.
        checkedIds.addAll(products.map { it.id })
        updateState { updateCardsState(it) }
    }

    private fun handleUncheckAll() {
        checkedIds.clear()
        updateState { updateCardsState(it) }
    }

    private fun handleCheckEvent(event: Intent.CheckEvent) {
        // Removing an id that is not checked does nothing, yet the cards are still rebuilt.
        if (event.isChecked) checkedIds.add(event.id)
        else checkedIds.remove(event.id)
        updateState { updateCardsState(it) }
    }

    internal fun handleInit() {
        // Each subscription runs in its own coroutine, so the endless collection of one never
        // blocks the other.
        subscribeOnCategories()
        subscribeOnProducts()
    }

    private fun subscribeOnProducts() {
        launch {
            subscribeOnReadyProductsUseCase().collect { productList ->
                products = productList
                // A new emission rechecks every product, including ones the user had unchecked.
                checkedIds = productList.map { it.id }.toMutableSet()
                updateState { updateCardsState(it) }
            }
        }
    }

    private fun subscribeOnCategories() {
        launch {
            subscribeCategoriesUseCase().collect { categoryList ->
                categories.clear()
                categories.addAll(categoryList)
            }
        }
    }

    /**
     * Builds the cards from products and checkedIds and returns a copy of the state. With no
     * products it returns the state unchanged, so earlier cards stay. Example: two products in
     * category id 1 named Milk give the title "Milk(2)".
     */
    internal fun updateCardsState(state: State): State {
        if (products.isEmpty()) return state
        // distinct compares whole category values, while the count and filter below match on id
        // only.
        val categories = products.map { it.category }.distinct()
        val cards = categories.map { category ->
            val count = products.count { it.category.id == category.id }
            ExpandedCheckableCardData(
                title = category.name + "(${count})",
                items = products.filter { it.category.id == category.id }.map { item ->
                    val difference = item.stock?.let { stock -> item.currentStock?.let { currentStock -> currentStock - stock } }
                    ExpandedCheckableCardItemData(
                        id = item.id,
                        plu = item.plu,
                        photoPath = item.photos?.photoThumbnail,
                        name = item.name,
                        unit = item.unit,
                        additionalData = difference?.let {
                            AdditionalData(
                                additionalData = buildString {
                                    val weight = when (item.unit) {
                                        // toInt truncates toward zero, so a piece difference of
                                        // -2.7 is shown as -2.
                                        ProductUnit.ST, ProductUnit.UP -> difference.toInt().toString()
                                        ProductUnit.KG -> weightFormatter().format(difference)
                                    }
                                    // Only positive values get a plus sign, since negatives
                                    // already carry a minus; zero has no sign.
                                    append(if (difference > 0f) "+$weight" else weight)
                                    // runBlocking blocks the calling thread for each item to fetch
                                    // the unit's text.
                                    append(runBlocking { item.unit.getString() })
                                },
                                type = if (difference > 0f) AdditionalType.SUCCESS else AdditionalType.ERROR
                            )
                        } ?: AdditionalData(additionalData = "", type = AdditionalType.DEFAULT),
                        isChecked = checkedIds.contains(item.id)
                    )
                }
            )
        }
        // The rebuilt cards replace the previous data entirely.
        return state.copy(data = cards)
    }


}
