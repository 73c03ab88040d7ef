/*
 * Sends analytics events for the consumables edit-order screen through NcpAnalytics. Lifecycle
 * events go through the ComponentLifecycleAnalytics delegate, which gets one attribute map built
 * at construction. The click and content-ready methods instead build their attributes per event
 * with the AttributesBuilderScope helpers below. Budget category, order type and period state stay
 * fixed for the instance, while the selected store is read from the StateFlow each time an event
 * is built.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Store

class EditOrderAnalytics(
    private val analytics: NcpAnalytics,
    private val selectedStore: StateFlow<Store?>,
    private val budgetCategory: UiBudgetCategory,
    private val orderType: UiOrderType,
    private val periodState: UiAutoOrderPeriodState?,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SCREEN,
    attributes = buildMap {
        put(ATTRIBUTE_TYPE, budgetCategory.name)
        put(ATTRIBUTE_ORDER_TYPE, orderType.attributeValue())
        /**
         * This map is computed once when the object is created, so lifecycle events always carry
         * the construction-time values. When periodState is null, periodOpen is left out of the
         * map entirely rather than sent as false.
         */
        periodState?.let { state ->
            put(ATTRIBUTE_PERIOD_OPEN, state is UiAutoOrderPeriodState.Open)
        }
    }
) {

    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    // Reads selectedStore.value when the event is built, so each event reports the store selected
    // at that moment. With no store selected, neither storeId nor storeName is set, and storeName
    // alone is skipped when the store has no name.
    private fun AttributesBuilderScope.setSelectedStore() = selectedStore.value?.let {
        set(ATTRIBUTE_STORE_ID, it.sapId)
        it.name?.let { name -> set(ATTRIBUTE_STORE_NAME, name) }
    }

    private fun AttributesBuilderScope.setType() {
        set(ATTRIBUTE_TYPE, budgetCategory.name)
    }

    private fun AttributesBuilderScope.setOrderType() {
        set(key = ATTRIBUTE_ORDER_TYPE, value = orderType.attributeValue())
    }

    // Matches the constructor map: a null periodState adds no periodOpen attribute, and any state
    // other than Open gives false.
    private fun AttributesBuilderScope.setPeriodOpen() {
        periodState?.let {
            set(key = ATTRIBUTE_PERIOD_OPEN, value = it is UiAutoOrderPeriodState.Open)
        }
    }

    // Sends only the store, the PLU and the old and new quantities. Unlike the approve and refuse
    // events, it carries no type, order type or period attributes.
    fun updateQuantityClick(
        plu: String,
        currentQuantity: Int,
        newQuantity: Int
    ) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = ConsumablesButton.UpdateQuantity,
                attributes = {
                    setSelectedStore()
                    set(ATTRIBUTE_PLU, plu)
                    set(ATTRIBUTE_QUANTITY_OLD, currentQuantity)
                    set(ATTRIBUTE_QUANTITY_NEW, newQuantity)
                }
            )
        )
    }

    fun addToCartButtonClick(
        plu: String,
        quantity: Int
    ) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = ConsumablesButton.AddToCart,
                attributes = {
                    setSelectedStore()
                    set(ATTRIBUTE_PLU, plu)
                    set(ATTRIBUTE_QUANTITY, quantity)
                }
            )
        )
    }

    // The whole pluToAmount map becomes the value of a single pluToAmount attribute, wrapped in a
    // one-entry map for addAll, instead of one attribute per PLU. An empty map is still passed as
    // that attribute's value.
    fun approveAutoOrderButtonClick(pluToAmount: Map<String, Int>) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = ConsumablesButton.Approve,
                attributes = {
                    setSelectedStore()
                    setType()
                    setOrderType()
                    setPeriodOpen()

                    addAll(
                        mapOf(ATTRIBUTE_PLU_TO_AMOUNT to pluToAmount)
                    )
                }
            )
        )
    }

    fun refuseSupplyButtonClick() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = ConsumablesButton.RefuseSupply,
                attributes = {
                    setSelectedStore()
                    setType()
                    setOrderType()
                    setPeriodOpen()
                }
            )
        )
    }

    // Uses a content-ready fragment event rather than a widget click, with the same store, type,
    // order type and period attributes as the approve and refuse events.
    fun orderLoaded() {
        analytics.sendEvent(
            event = fragmentEvents.contentReady(
                fragment = SCREEN,
                attributes = {
                    setSelectedStore()
                    setType()
                    setOrderType()
                    setPeriodOpen()
                }
            )
        )
    }
}
