/*
 * Holds the cart's product groups in MVI state and handles two intents: changing one product's
 * quantity and opening a bottom sheet for picking a month. A quantity change calls the suspending
 * updateItemCount with the product's identifiers, then rebuilds the groups from the returned total
 * cost and publishes them both to its own state and to onUpdateItems. The month sheet lives in a
 * child slot driven by a SlotNavigation. Picking a month closes the sheet and reports the supplier
 * code and date through onMonthChanged. Failures from the update are logged and passed to onError.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth.ChooseMonthBottomSheetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth.DefaultChooseMonthBottomSheetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultExpandableProductListComponent(
    componentContext: ComponentContext,
    private val months: StateFlow<List<UiAvailableBudget>>,
    private val updateItemCount: suspend (String, Int, String, Int) -> UpdatedCartItem,
    private val onUpdateItems: (List<UiCartGoods>) -> Unit,
    private val onMonthChanged: (SupplierCode?, LocalDate?) -> Unit,
    private val onError: (Throwable) -> Unit,
) : ExpandableProductListComponent,
    DefaultMviComponent<ExpandableProductListComponent.Intent, ExpandableProductListComponent.State, NoEffect>(
        componentContext,
        ExpandableProductListComponent.State()
    ) {

    /**
     * Every quantity-change launch shares this reference through eagerlyExclusive, which decides
     * how a new launch treats one still running.
     */
    private val updateQuantityJob: JobReference<Job> =
        jobReference()

    /**
     * Calling activate on this navigation shows the sheet, and calling dismiss closes it. No other
     * path changes the slot.
     */
    private val chooseMonthBottomSheetNavigation = SlotNavigation<ChooseMonthBottomSheetConfig>()

    /**
     * The slot starts empty because the initial configuration is null. The config is serializable
     * so the slot can be restored, and the back button is handled by the slot. Both callbacks
     * dismiss the sheet first. A selection then forwards the supplier code stored in the config.
     */
    override val chooseMonthBottomSheetSlot: Value<ChildSlot<*, ChooseMonthBottomSheetComponent>> =
        childSlot(
            source = chooseMonthBottomSheetNavigation,
            serializer = ChooseMonthBottomSheetConfig.serializer(),
            initialConfiguration = { null },
            key = "ChooseMonthSlot",
            handleBackButton = true
        ) { config, childComponentContext ->
            DefaultChooseMonthBottomSheetComponent(
                componentContext = childComponentContext,
                months = config.months,
                selectedMonth = config.selectedMonth,
                onMonthSelected = { month ->
                    chooseMonthBottomSheetNavigation.dismiss()
                    onMonthChanged(config.supplierCode, month)
                },
                onDismissed = {
                    chooseMonthBottomSheetNavigation.dismiss()
                },
            )
        }

    override fun handleIntent(intent: ExpandableProductListComponent.Intent) {
        when (intent) {
            is ExpandableProductListComponent.Intent.ChangeQuantity -> quantityChanging(
                newQuantity = intent.newQuantity,
                good = intent.goods,
            )

            is ExpandableProductListComponent.Intent.ChooseMonth -> {
                // The month list is copied from months at the moment the sheet opens. A sheet that
                // is already open does not see later changes to that flow.
                chooseMonthBottomSheetNavigation.activate(
                    ChooseMonthBottomSheetConfig(
                        supplierCode = intent.supplierCode,
                        months = months.value.mapNotNull {
                            // Budgets without a date are dropped from the list shown in the sheet.
                            it.date
                        },
                        selectedMonth = intent.selectedMonth
                    )
                )
            }
        }
    }

    private fun quantityChanging(newQuantity: Int, good: UiGoods) {
        launch(
            eagerlyExclusive(
                job = updateQuantityJob,
            )
        ) {
            try {

                // When the product has no id, its PLU is passed in that place. Arguments are, in
                // order: id or PLU, new quantity, PLU and quantum.
                val updatedItem = updateItemCount(
                    good.id ?: good.plu,
                    newQuantity,
                    good.plu,
                    good.quantum
                )

                // State is read after updateItemCount returns, so the rebuild starts from any
                // items pushed through updateItems while the request was running. Every item with
                // a matching PLU, in any group, is updated.
                val newItems = state.value.items.mapNotNull { uiGoods ->
                    val newGoods = uiGoods.goods.mapNotNull { item ->
                        if (item.plu == good.plu) {
                            // A quantity of zero or less removes the item rather than storing that
                            // count. For example, setting one of two goods in a group to 0 leaves
                            // a group with one good.
                            if (newQuantity > 0) {
                                item.copy(
                                    quantity = newQuantity,
                                    cost = updatedItem.totalCost
                                )
                            } else {
                                null
                            }
                        } else {
                            item
                        }
                    }
                    // A group whose last good was removed is dropped from the list.
                    if (newGoods.isEmpty()) {
                        null
                    } else {
                        // The group cost is the sum of its goods' costs, with a missing cost
                        // counted as zero. For example, costs of 120.0 and null give 120.0.
                        uiGoods.copy(
                            cost = newGoods.sumOf { it.cost ?: 0.0 },
                            goods = newGoods
                        )
                    }
                }

                // Local state is updated before the callback, so the parent receives the same list
                // that is now shown.
                updateItems(newItems)
                onUpdateItems(newItems)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Rethrows if the coroutine itself was cancelled
                if (throwable is CancellationException) {
                    // If this coroutine was cancelled, ensureActive rethrows and onError is
                    // skipped. A cancellation exception thrown while the coroutine is still active
                    // is reported like any other error.
                    coroutineContext.ensureActive()
                }
                onError(throwable)
            }
        }
    }

    /**
     * The parent can also call this to replace the whole list, for example after its own refresh.
     */
    override fun updateItems(items: List<UiCartGoods>) {
        updateState {
            it.copy(items = items)
        }
    }

    /**
     * Restorable sheet arguments: the supplier the choice is for, the dates to offer, and the
     * current selection.
     */
    @Serializable
    private class ChooseMonthBottomSheetConfig(
        val supplierCode: SupplierCode?,
        val months: List<LocalDate>,
        val selectedMonth: Int?,
    )
}
