/*
 * Holds the product name being typed and hands it to the given callbacks. ProductNameChanged only
 * updates state, Apply passes the current name to onProductNameEntered, and Dismissed calls
 * onDismiss without passing a name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultProductNameComponent(
    componentContext: ComponentContext,
    initState: ProductNameComponent.State,
    private val onProductNameEntered: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<ProductNameComponent.Intent, ProductNameComponent.State, NoEffect>(componentContext, initState), ProductNameComponent {
    override fun handleIntent(intent: ProductNameComponent.Intent) {
        when (intent) {
            is ProductNameComponent.Intent.ProductNameChanged -> {
                updateState { it.copy(productName = intent.productName) }
            }
            // Reads the current state, so the name sent is the one the last ProductNameChanged
            // stored, or the value from initState if none arrived.
            ProductNameComponent.Intent.Apply -> onProductNameEntered(state.value.productName)
            ProductNameComponent.Intent.Dismissed -> onDismiss()
        }
    }
}
