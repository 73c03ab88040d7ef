/*
 * Turns each screen action into an analytics event. The click methods send a widget-clicked event
 * with their own TopTaskV2Button value through sendWidgetClickedEvent, inherited from
 * TaskCommonAnalyticsImpl, which receives TopTaskV2Screen at construction. The scan method instead
 * builds a navigation event from ScannerNavigation to TopTaskV2Screen and sends it directly.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.events.NavigationEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.TopTaskV2Button
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.TopTaskV2Screen
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.scanner.ScannerNavigation

/**
 * The screen handed to the base class for the events it sends.
 */
private val SCREEN = TopTaskV2Screen

class TopTaskV2AnalyticsImpl(
    analytics: Analytics,
) : TaskCommonAnalyticsImpl(analytics, SCREEN), TopTaskV2Analytics {

    /**
     * Builds the navigation event sent after a successful scan.
     */
    private val navigationEvents: NavigationEvents = NavigationEvents()

    override fun scannerButtonClicked() {
        sendWidgetClickedEvent(TopTaskV2Button.Scanner)
    }

    override fun notOnShelfButtonClicked() {
        sendWidgetClickedEvent(TopTaskV2Button.NotOnShelf)
    }

    override fun notInStockButtonClick() {
        sendWidgetClickedEvent(TopTaskV2Button.NotInStock)
    }

    override fun isInStockButtonClick() {
        sendWidgetClickedEvent(TopTaskV2Button.IsInStock)
    }

    override fun putOnShelfFinishedButtonClick() {
        sendWidgetClickedEvent(TopTaskV2Button.PutOnShelfFinished)
    }

    override fun autoAdaptationConfirmed() {
        sendWidgetClickedEvent(TopTaskV2Button.AutoAdaptationConfirm)
    }

    override fun autoAdaptationDeclined() {
        sendWidgetClickedEvent(TopTaskV2Button.AutoAdaptationDecline)
    }

    override fun productPhotoClicked() {
        sendWidgetClickedEvent(TopTaskV2Button.ProductPhoto)
    }

    override fun productPrintButtonClicked() {
        // The print button is reported as AddToPrintQueue whether the product is then queued or
        // printed on a mobile printer.
        sendWidgetClickedEvent(TopTaskV2Button.AddToPrintQueue)
    }

    override fun movementsButtonClicked() {
        sendWidgetClickedEvent(TopTaskV2Button.Movements)
    }

    override fun successfulScanNavigationToTopTask() {
        // Sent directly through analytics rather than as a widget click.
        analytics.sendEvent(navigationEvents.navigateTo(ScannerNavigation, TopTaskV2Screen))
    }
}
