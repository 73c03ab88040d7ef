/*
 * Combines a task and its items with print data. Each item is paired with the print entry that has
 * the same PLU and gets a flag that allows automatic adaptation. The printer and layout chosen in
 * the print data are carried over to the result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItems
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter

object TopTaskWithItemsPrinterMapper {

    operator fun invoke(
        taskWithItems: TopTaskWithItems,
        printData: PrintData,
        isFeatureAdaptionAllowed: Boolean,
    ): TopTaskWithItemsPrinter {

        val items = taskWithItems.items.map {
            // Takes the first entry with a matching PLU; the result is null when printData has no
            // item list or no entry has that PLU.
            val priceTag = printData.items?.firstOrNull { item -> item.plu == it.plu }
            // Adaptation needs both the feature switch and the item category to allow it.
            val isAutoAdaptationAllowed = isFeatureAdaptionAllowed && it.category.isAutoAdaptationAllowed
            TopTaskItemForPrint(
                item = it,
                print = priceTag,
                isAutoAdaptationAllowed = isAutoAdaptationAllowed,
            )
        }

        return TopTaskWithItemsPrinter(
            task = taskWithItems.task,
            printItems = items,
            selectedPrinter = printData.selectedPrinter,
            selectedLayout = printData.selectedLayout,
        )
    }
}
