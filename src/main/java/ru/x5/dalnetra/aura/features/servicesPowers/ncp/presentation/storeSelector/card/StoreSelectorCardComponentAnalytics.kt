/*
 * Sends analytics for the store-selector card. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics with the store section as source. Two click events are built with
 * WidgetEvents and sent through NcpAnalytics. Each of these events carries categoryName under the
 * key type, so events from different categories can be told apart.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesBottomSheet
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesSection

class StoreSelectorCardComponentAnalytics(
    private val categoryName: String,
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
    attributes = mapOf(
        ATTRIBUTE_TYPE to categoryName
    )
) {
    /**
     * A single builder is reused for both click events this class sends.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Reports a tap on the store-select button, with the store section as the fragment.
     */
    fun storeSelectionClick() {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = SECTION,
            widget = ConsumablesButton.StoreSelect,
            attributes = {
                set(ATTRIBUTE_TYPE, categoryName)
            }
        ))
    }

    /**
     * Reports a store picked in the selection bottom sheet. This event uses the bottom sheet, not
     * SECTION, as its fragment, and adds the store id and name beside type, so it carries three
     * attributes.
     */
    fun storeSelected(storeId: String, storeName: String) {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = ConsumablesBottomSheet.StoreSelection,
            widget = ConsumablesCard.Store,
            attributes = {
                set(ATTRIBUTE_TYPE, categoryName)
                set(ATTRIBUTE_STORE_ID, storeId)
                set(ATTRIBUTE_STORE_NAME, storeName)
            }
        ))
    }

    companion object {
        const val TYPE_REQUEST = "REQUESTS"
    }

}

/**
 * ATTRIBUTE_TYPE is set on every event here, while the two store keys are set only by
 * storeSelected.
 */
private const val ATTRIBUTE_TYPE = "type"
private const val ATTRIBUTE_STORE_ID = "id"
private const val ATTRIBUTE_STORE_NAME = "name"

/**
 * Serves as the lifecycle source and as the fragment of the button click.
 */
private val SECTION = ConsumablesSection.StoreSection
