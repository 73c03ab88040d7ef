/*
 * Drives the top-task details screen: it reacts to product barcode scans, photo, movements and
 * print button clicks, filter changes and print results, and turns them into dialogs, status
 * updates, navigation routes and print-queue changes. Most handlers read the current screen state,
 * where task products come from the loaded task data and are absent while it is not loaded. The
 * selected shelf-status filter lives in its own flow. Printed products leave the print queue,
 * which is also what the print screen receives.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__ok
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__product_not_found_gk
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_product_from_task_list
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.dialogBarcodeNotAllowed
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class DefaultTopTaskV2Component(
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(),
    TopTaskV2Component {

    /**
     * Starts at the Default filter; handleFilterClick replaces the value wholesale with whatever
     * filter was clicked.
     */
    private val filterFlow = MutableStateFlow<FilterByProductStatusShelf>(FilterByProductStatusShelf.Default)

    /**
     * Checks run in a fixed order, each ending the scan with a dialog: the product is unknown,
     * then a price-tag scan of a product not sold by KG, then a product absent from the task; only
     * a product passing all three is marked CHECKED_IN_STOCK.
     */
    private suspend fun processUiBarcode(barcode: UiBarcode, isPriceTag: Boolean) {
        val fetchProductGkUseCase = getFetchProductGkUseCase()
        val product = fetchProductGkUseCase(barcode.value)

        val taskProducts = state.value.uiTopTask.dataOrNull()?.products
        // Computed before the null check below; when the product is null this match is never used
        // because that branch returns first.
        val uiTopTaskProductFromTask = taskProducts?.find { it.plu == product?.plu }

        if (product == null) {
            val message = getString(Res.string.features_tasks_details_top_v2__product_not_found_gk)
            val okText = getString(Res.string.features_tasks_details_top_v2__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    message = message,
                    buttons = listOf(BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() }))
                )
            )
            return
        }

        // Only weighted products may be scanned from a price tag
        if (isPriceTag && product.unit != ProductUnit.KG) {
            showDialog(dialogBarcodeNotAllowed { hideDialog() })
            return
        }

        // Also reached when task data is not loaded, since taskProducts is then null and the
        // lookup yields null.
        if (uiTopTaskProductFromTask == null) {
            val message = getString(Res.string.features_tasks_details_top_v2__scan_product_from_task_list)
            val okText = getString(Res.string.features_tasks_details_top_v2__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    message = message,
                    buttons = listOf(BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() }))
                )
            )
            return
        }

        // A product with no known stock is recorded with a quantity of 0f.
        setProductStatus(
            uiTopTaskProductFromTask.id,
            TopTaskProductStatusShelf.CHECKED_IN_STOCK,
            uiTopTaskProductFromTask.stock ?: 0f
        )
    }

    private fun handleProductImageClick(uiTopTaskProduct: UiTopTaskProduct) {
        getTopTaskV2Analytics().productPhotoClicked()
        // Analytics is logged even when the task data is missing and no gallery opens.
        val products = state.value.uiTopTask.dataOrNull()?.products ?: return
        route(
            Route.GalleryScreen(
                products.map { it.photo?.fullSize.orEmpty() },
                products.indexOf(uiTopTaskProduct)
            )
        )
    }

    private fun handlePrintQueueResult(printedPluList: List<String>) {
        // Drops every queued entry whose plu was printed, so several entries sharing one plu all
        // leave together.
        updateStateBy {
            copy(printQueue = printQueue.filterNot { product -> product.plu in printedPluList })
        }
    }

    private fun handleFilterClick(filterByProductStatusShelf: FilterByProductStatusShelf) {
        filterFlow.update { filterByProductStatusShelf }
    }

    private fun handlePrintQueueButtonClick() {
        // The whole current queue goes to the print screen; entries are removed only later, when a
        // print result arrives.
        val printParams = PrintPriceTagParams(
            productList = state.value.printQueue
        )
        route(Route.PrintPriceTagScreen(printParams))
    }

    private fun handleMovementsButtonClick(plu: String) {
        getTopTaskV2Analytics().movementsButtonClicked()
        route(Route.MovementsScreen(plu))
    }

    private fun handleProductPrintButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            getTopTaskV2Analytics().productPrintButtonClicked()

            val printerParams = state.value.printData
            val printer = printerParams?.selectedPrinter

            // Печать одного товара через 1 принтер за 1 раз
            // Отложить товар в печать/очередь печати
            if (printer != null && printer.type == PrinterType.MOBILE) {
                launch { printOnMobile(printer, printerParams?.selectedLayout, this@DefaultTopTaskV2Component, uiTopTaskProduct) }
            } else {
                addProductToPrintQueue(uiTopTaskProduct)
            }
        }
    }

}
