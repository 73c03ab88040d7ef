package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

class DefaultMarkdownMainComponent(

) : MarkdownMainComponent, DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>() {

    /**
     * Must be assigned before any scan is checked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var products: List<MarkdownTypedProduct>

    /**
     * Checks run in a fixed order and the first one that fails shows its message and ends the
     * scan, so a barcode never produces more than one dialog or route.
     */
    private suspend fun scanResultChecks(barcode: UiBarcode) {
        // Barcode formats that can identify a product or a price tag
        val productOrPriceTag = listOf(
            UiBarcodeFormat.CODE_128, UiBarcodeFormat.CODE_39, UiBarcodeFormat.EAN_8,
            UiBarcodeFormat.EAN_13, UiBarcodeFormat.UPC_E, UiBarcodeFormat.UPC_A,
            UiBarcodeFormat.PDF417, UiBarcodeFormat.DATA_MATRIX
        )

        if (barcode.format !in productOrPriceTag) {
            showErrorMessage(
                message = getString(Res.string.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp)
            )
            return
        }

        val gkProduct = getProductFromGkUseCase(barcode.value) ?: run {
            showErrorMessage(message = getString(Res.string.markdown__product_not_found_gk))
            return
        }

        // A product found without a PLU gets the same not-found message, because the list match
        // below goes by PLU.
        if (gkProduct.plu == null) {
            showErrorMessage(message = getString(Res.string.markdown__product_not_found_gk))
            return
        }

        // Null when the scanned product is not yet in the list; the restriction dialogs then get a
        // null productId.
        val foundProductInList = products.find { it.product.plu == gkProduct.plu }

        val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct)

        // Only the first matching restriction is reported, in the order system, zero price, then
        // missing minimum retail price.
        if (markdownRestrictions.notAllowedBySystem) {
            showNotAllowedBySystem(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        if (markdownRestrictions.notAllowedByZeroPrice) {
            showNotAllowedByZeroPrice(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        if (markdownRestrictions.notAllowedByWithoutMinRetailPrice) {
            showNotAllowedByWithoutMinRetailPrice(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        val addOrUpdateResult = addOrUpdateMarkdownProductUseCase(
            gkProduct,
            BarcodeMapper(barcode)
        )

        route(MarkdownMainComponent.Route.MarkdownDetail(addOrUpdateResult.product.id))
    }

    private fun showErrorMessage(
        title: String? = null,
        message: String
    ) {
        // The dialog is shown from a new coroutine, so this returns at once and callers still need
        // their own return.
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        title,
                        message,
                        getString(Res.string.markdown__accept)
                    )
                )
            )
        }
    }

}
