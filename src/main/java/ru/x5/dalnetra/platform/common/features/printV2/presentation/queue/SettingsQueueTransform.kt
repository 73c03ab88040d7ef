/*
 * On each settings emission, marks the queue data as stale, shows loading, and forwards the queue
 * flow built from the current price tags and the new settings.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintQueueData
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings

internal class SettingsQueueTransform(
    private val component: DefaultPrintQueueComponent
) {

    suspend operator fun invoke(collector: FlowCollector<PrintQueueData>, settings: PrintSettings) {
        component.hasQueueData = false
        with(component) { updateStateBy(SetLoadingStateUpdate) }
        // Uses the priceTags held now, including the chosen layouts.
        val queueDate = component.subscribeOnQueueData.invoke(component.priceTags, settings)
        collector.emitAll(queueDate)
    }

}
