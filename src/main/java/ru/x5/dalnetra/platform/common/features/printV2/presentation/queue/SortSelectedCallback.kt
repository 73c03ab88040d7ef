/*
 * Runs after the sort slot navigation finishes and sends the captured sort choice to the queue
 * component as a SortSelected intent.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort

internal class SortSelectedCallback(
    private val component: DefaultPrintQueueComponent,
    private val sort: PrintQueueSort
) : Function2<DefaultPrintQueueComponent.Config?, DefaultPrintQueueComponent.Config?, Unit> {
    override fun invoke(
        newConfiguration: DefaultPrintQueueComponent.Config?,
        oldConfiguration: DefaultPrintQueueComponent.Config?
    ) {
        // Both configuration arguments are ignored. Only the sort captured at construction reaches
        // the intent.
        component.handleIntent(
            PrintQueueComponent.Intent.SortSelected(
                sort
            )
        )
    }
}
