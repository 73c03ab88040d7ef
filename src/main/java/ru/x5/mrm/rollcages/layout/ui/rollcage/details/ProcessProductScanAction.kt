/*
 * Handles one scanned barcode on the roll cage details screen. A product already on the cage is
 * highlighted. Otherwise the product is fetched while a loading state is shown. An unknown product
 * leads to a simple dialog. A fetched product that is on the cage is highlighted, and any other
 * fetched product gets a confirmation dialog that can open the add-product sheet.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsRouteEvent
import ru.x5.una.features.scan.common.ui.model.UiBarcode

internal class ProcessProductScanAction(
    private val rollCage: RollCageWithProducts,
    private val viewModel: RollCageDetailsViewModel,
    private val barcode: UiBarcode
) {
    suspend operator fun invoke() {
        // The scanned barcode value is used directly as the PLU.
        val plu = barcode.value
        // The cage's own products are checked first, so a product already listed is highlighted
        // without calling the product interactor.
        val foundedProduct = rollCage.products.find { it.plu == plu }
        if (foundedProduct != null) {
            viewModel.postUiState(
                viewModel.stateManager.updateProductHighlight(
                    plu = foundedProduct.plu
                )
            )
        } else {
            // Loading is shown only around the fetch. The finally block clears it even when
            // fetchProduct throws, and the exception then leaves invoke.
            viewModel.postLoadingState(state = true)
            val product = try {
                viewModel.productInteractor.fetchProduct(plu)
            } finally {
                viewModel.postLoadingState(state = false)
            }

            // A null result means the product is unknown, and only a simple dialog is posted.
            if (product == null) {
                viewModel.postUiMessage(
                    UiMessage.SimpleDialog(
                        message = viewModel.stateManager.productNotFoundGk
                    )
                )
            } else if (rollCage.products.any { it.plu == product.plu }) {
                // This branch covers a fetched PLU that differs from the scanned value but matches
                // a cage item. For example, the barcode finds no local match, yet it resolves to a
                // product whose PLU is on the cage, so that item is highlighted.
                viewModel.postUiState(
                    viewModel.stateManager.updateProductHighlight(
                        plu = product.plu
                    )
                )
            } else {
                // Product exists but is not on this roll cage: offer to add it
                viewModel.postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = viewModel.stateManager.productNotFoundOnRc,
                        positiveButton = viewModel.stateManager.add,
                        positiveButtonCallback = {
                            viewModel.postRouteEvent(
                                RollCageDetailsRouteEvent.AddProductBottomSheet(
                                    product = product
                                )
                            )
                        },
                        negativeButton = viewModel.stateManager.cancel
                    )
                )
            }
        }
    }
}
