/*
 * Runs after the layouts slot navigation finishes and reports the chosen layout to the queue
 * component as a LayoutSelected intent.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

internal class LayoutSelectedCallback(
    private val component: DefaultPrintQueueComponent,
    private val config: DefaultPrintQueueComponent.Config,
    private val layout: Layout
) : Function2<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?, Unit> {
    override fun invoke(
        newConfiguration: DefaultPrintQueueComponent.Config?,
        oldConfiguration: DefaultPrintQueueComponent.Config?
    ) {
        // The id comes from the config captured at construction, not from the navigation
        // arguments. That config must be Config.Layouts, otherwise the cast throws
        // ClassCastException.
        component.handleIntent(
            PrintQueueComponent.Intent.LayoutSelected(
                (config as DefaultPrintQueueComponent.Config.Layouts).id,
                layout
            )
        )
    }
}
