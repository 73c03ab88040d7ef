/*
 * Declares the contract for an auto-order edit-and-approve screen. It is an MVI component with
 * Nothing as its intent type, so no intents can be sent to it, and it emits NoEffect. Its only own
 * state is an optional budget-exceed banner. The screen is built from four child components:
 * availability, price and budgets, product list and the approval bottom bar. The interface also
 * acts as a ProductsStateHolder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface EditAndApproveAutoOrderComponent :
    MviComponent<Nothing, EditAndApproveAutoOrderComponent.State, NoEffect>,
    ProductsStateHolder {
    
    val orderAvailabilityComponent: OrderAvailabilityComponent
    
    val priceAndBudgetsComponent: PriceAndBudgetsComponent
    
    val productListComponent: ProductListComponent
    
    val bottomBarComponent: ApproveOrderActionComponent
    
    /**
     * Defaults to no banner, so a fresh State shows nothing until a description is supplied.
     */
    data class State(
        val budgetExceedBanner: BudgetExceedBanner? = null,
    ) : UiState
    
    data class BudgetExceedBanner(
        val description: String,
        val testTag: String = "ConsumablesAutoOrder_BudgetExceedBanner",
    )
}
