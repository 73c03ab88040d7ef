/*
 * Declares the MVI contract for a list of cart goods that can also open a month-picker bottom
 * sheet. The state holds the goods groups, and `updateItems` lets the parent push a new list into
 * it. The UI sends two intents: picking a month for one supplier, and changing the quantity of one
 * product. It emits no one-off effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth.ChooseMonthBottomSheetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ExpandableProductListComponent : MviComponent<ExpandableProductListComponent.Intent, ExpandableProductListComponent.State, NoEffect> {

    /**
     * Holds the month-picker bottom sheet; under Decompose slot rules, the child is null while no
     * sheet is shown.
     */
    val chooseMonthBottomSheetSlot: Value<ChildSlot<*, ChooseMonthBottomSheetComponent>>

    data class State(val items: List<UiCartGoods> = emptyList()) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries the supplier code so the month choice can be tied to that supplier;
         * `selectedMonth` is nullable.
         */
        data class ChooseMonth(
            val supplierCode: SupplierCode,
            val selectedMonth: Int?
        ) : Intent

        data class ChangeQuantity(
            val newQuantity: Int,
            val goods: UiGoods
        ) : Intent
    }

    /**
     * Replaces the shown goods with a list supplied from outside the component.
     */
    fun updateItems(items: List<UiCartGoods>)
}
