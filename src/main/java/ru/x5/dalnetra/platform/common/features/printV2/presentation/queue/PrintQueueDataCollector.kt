/*
 * Applies each queue emission to the component. It stores the settings, keeps price tags only for
 * positions still queued, and lays the user's chosen layouts and their printers over them. It then
 * re-sorts the positions with their layout fields and sets hasQueueData before calling
 * updateReadiness.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper.resolveNormalPrinter
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintQueueData

internal class PrintQueueDataCollector(
    private val component: DefaultPrintQueueComponent
) : FlowCollector<PrintQueueData> {

    override suspend fun emit(data: PrintQueueData) {
        component.printSettings = data.printSettings
        val itemIds = component.items.map { it.id }.toSet()
        // Tags for positions that were deleted or printed are dropped. A remembered choice also
        // gets its printer from the new settings.
        component.priceTags = data.priceTags.filter { itemIds.contains(it.id) }.map { tag ->
            component.selectedLayouts[tag.id]?.let { layout ->
                tag.copy(
                    currentPrinter = resolveNormalPrinter(layout, tag.isItemWithScaleButton, data.printSettings),
                    currentLayout = layout
                )
            } ?: tag
        }
        // Sorted by the sort held in state. Each position then takes its layout type and name from
        // its tag, or nulls if it has none.
        component.items = component.sort(component.items).map { item: UiPrintQueuePosition ->
            val tag = component.priceTags.find { it.id == item.id }
            item.copy(
                layoutCode = tag?.currentLayout?.type,
                layoutName = tag?.currentLayout?.name
            )
        }
        // Queue is ready only when every visible item has a price tag with a named, coded layout
        component.hasQueueData = component.priceTags.size == itemIds.size && component.priceTags.all {
            it.currentLayout?.name.isNullOrBlank().not() && it.currentLayout?.layoutCode.isNullOrBlank().not()
        }
        component.updateReadiness()
    }

}
