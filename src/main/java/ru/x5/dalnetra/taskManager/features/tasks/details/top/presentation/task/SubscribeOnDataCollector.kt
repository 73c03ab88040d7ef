/*
 * Consumes each TopTaskWithItemsPrinter emitted for the task and writes it into the
 * DefaultTopTaskComponent, refreshing its printer, product filters and screen state. The first
 * emission only initializes the filters; later ones compute a list action from the difference
 * between old and new data, then update filters and state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction

internal class SubscribeOnDataCollector(private val component: DefaultTopTaskComponent) : FlowCollector<TopTaskWithItemsPrinter> {
    override suspend fun emit(task: TopTaskWithItemsPrinter) {
        // Stored first so the rest of this emission works with the new task on the component.
        component.wrapper = task

        // Only a mobile printer is remembered; any other selection clears it.
        component.mobilePrinter = task.selectedPrinter?.takeIf { it.type == PrinterType.MOBILE }

        // First emission: there is no earlier data to diff against, so no list action is passed
        // and the diff step is skipped.
        if (component.productFilters.isNotInitialized()) {
            component.productFilters.init(task)
            component.updateState(task, component.productFilters, hasItemsForPrint = component.getItemsForPrint().isNotEmpty())
            return
        }

        // Taken before update(task) so the comparison is against filters still built from the
        // previous emission.
        val productsListAction = component.productFilters.getDifferenceAndProductsListAction(task)
        // A highlight update keeps the current filters untouched.
        when (productsListAction) {
            is ProductsListAction.None, is ProductsListAction.ScrollToProducts -> component.productFilters.update(task)
            is ProductsListAction.ScrollToProductHighlight -> component.productFilters.update(task)
            is ProductsListAction.ScrollToProductHighlightUpdate -> {}
        }

        // hasItemsForPrint is recomputed on every emission, after wrapper and filters are
        // refreshed.
        component.updateState(task, component.productFilters, productsListAction, component.getItemsForPrint().isNotEmpty())
    }
}
