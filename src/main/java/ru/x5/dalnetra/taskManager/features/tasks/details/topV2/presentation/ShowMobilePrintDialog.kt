/*
 * Builds and shows a mobile print dialog for one product with the chosen printer and layout.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.createMobilePrintDialog

private suspend fun DefaultTopTaskV2Component.showMobilePrintDialog(
    selectedPrinter: Printer,
    selectedLayout: Layout,
    uiTopTaskProduct: UiTopTaskProduct,
) {
    // Print first hides the dialog, then prints the product's price tag with the same printer and
    // layout. Cancel only hides the dialog.
    val dialog = createMobilePrintDialog(
        selectedPrinter = selectedPrinter,
        layout = selectedLayout,
        onPrintClick = {
            hideDialog()
            printPriceTagOnMobilePrinter(uiTopTaskProduct, selectedPrinter, selectedLayout)
        },
        onCancel = { hideDialog() }
    )

    showDialog(dialog)
}
