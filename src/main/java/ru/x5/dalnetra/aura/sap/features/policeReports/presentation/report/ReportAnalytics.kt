/*
 * Sends click analytics for the report details screen through PoliceAnalytics. Lifecycle events
 * are forwarded to a ComponentLifecycleAnalytics built from the same analytics object and SCREEN,
 * so lifecycle and click events carry the same screen. Each click method builds one event with
 * WidgetEvents.clicked, sets the fragment to SCREEN and names a widget constant, then hands the
 * event to sendEvent. Only changeItemQuantityClick attaches attributes.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.IncidentAnalyticsItem
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceButton
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceCard
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceScreen

/**
 * The `by` clause forwards every ComponentLifecycleAnalyticEvents member to an instance created
 * once, when this object is constructed.
 */
class ReportAnalytics(private val analytics: PoliceAnalytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    /**
     * One WidgetEvents instance per ReportAnalytics is shared by every click method.
     */
    private val widgetEvents = WidgetEvents()

    fun suggestedIncidentClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceCard.SuggestedIncident
        )
    )

    /**
     * The item is packed into a single string under the key "item". For example, plu 123 with
     * newQuantity 5 is sent as "plu=123, newQuantity=5".
     */
    fun changeItemQuantityClick(item: IncidentAnalyticsItem) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = PoliceButton.ChangeItemQuantity,
                attributes = {
                    set(ATTRIBUTE_ITEM, "plu=${item.plu}, newQuantity=${item.newQuantity}")
                }
            )
        )
    }

    fun printClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceButton.Print
        )
    )

    fun createDocumentClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceButton.CreateDocument
        )
    )

    /**
     * This method is logged as the PoliceButton.CuspText widget.
     */
    fun cuspNumberAdd() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceButton.CuspText
        )
    )

    fun sendToApprovalClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceButton.SendToApproval
        )
    )

    /**
     * This method is logged as the PoliceButton.CancelSuggestion widget.
     */
    fun cancelApprovalClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = PoliceButton.CancelSuggestion
        )
    )

    /**
     * The back button uses the shared Button.Back rather than a police-specific button, so it is
     * tagged like back presses on other screens but with this screen as the fragment.
     */
    fun backClick() = analytics.sendEvent(
        event = widgetEvents.clicked(
            fragment = SCREEN,
            widget = Button.Back
        )
    )

    private companion object {

        // SCREEN is read both in the class header's delegation and by each event. Changing it
        // retags lifecycle and click events together.
        val SCREEN = PoliceScreen.ReportDetails

        private const val ATTRIBUTE_ITEM = "item"
    }
}
