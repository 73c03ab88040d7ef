/*
 * Sets out what the products bottom sheet keeps and accepts: its state is just the current product
 * list, and the sheet reports user actions as intents. DefaultProductsComponent implements it, and
 * the sheet content renders State and sends Intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product

interface ProductsComponent :
    ScreenMviComponent<ProductsComponent.Intent, ProductsComponent.State, UiEffect, UiRoute> {

    /**
     * Defaults to an empty list; the component fills it from its constructor argument.
     */
    data class State(
        val products: List<Product> = emptyList(),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismiss : Intent
        /**
         * Products are identified by plu alone; the component removes the first product with this
         * plu.
         */
        data class DeleteProduct(val plu: String) : Intent
    }
}
