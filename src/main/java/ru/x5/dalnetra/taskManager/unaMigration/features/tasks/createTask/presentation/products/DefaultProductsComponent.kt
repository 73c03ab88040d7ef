/*
 * Runs the products bottom sheet: it starts from the product list passed in, keeps it in screen
 * state and handles the intents from the sheet. A delete takes the product out of that state and
 * sends the new list to the parent through onUpdateProductList. The sheet closes either on an
 * explicit Dismiss or on its own after the last product is deleted. Screen lifecycle telemetry
 * starts recording as soon as the component is created.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product

internal class DefaultProductsComponent(
    products: List<Product>,
    componentContext: ComponentContext,
    private val onDismiss: () -> Unit,
    private val onUpdateProductList: (List<Product>) -> Unit,
) : DefaultScreenMviComponent<ProductsComponent.Intent, ProductsComponent.State, UiEffect, UiRoute>(
    componentContext,
    ProductsComponent.State(products = products),
    {}
), ProductsComponent {

    // Recorder is supplied by Koin when first read, which here happens in init.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    // Dismiss and DeleteProduct are the only intents, so this when covers the sealed interface
    // completely.
    override fun handleIntent(intent: ProductsComponent.Intent) {
        when (intent) {
            ProductsComponent.Intent.Dismiss -> onDismiss()
            is ProductsComponent.Intent.DeleteProduct -> handleDelete(intent)
        }
    }

    // Even a plu that matches nothing updates the state and calls the callback, passing an
    // unchanged copy of the list.
    private fun handleDelete(intent: ProductsComponent.Intent.DeleteProduct) {
        // A fresh copy is edited, so the list held in the old state is never changed in place.
        val products = state.value.products.toMutableList()
        // find returns the first match, so at most one product is removed per intent even if plu
        // values repeat.
        val product = state.value.products.find { it.plu == intent.plu }
        if (product != null) {
            products.remove(product)
        }
        // The state changes first, then the parent is told and only then does the sheet close.
        updateState { it.copy(products = products) }
        onUpdateProductList.invoke(products)
        // Example: from the list [PLU, PLU 2], deleting PLU leaves one product and the sheet stays
        // open; deleting PLU 2 next leaves none and closes it.
        if (products.isEmpty()) {
            onDismiss()
        }
    }
}
