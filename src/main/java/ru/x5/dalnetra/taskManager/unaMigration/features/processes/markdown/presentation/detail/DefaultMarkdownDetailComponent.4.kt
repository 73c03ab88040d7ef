/*
 * Holds the markdown product being edited and re-validates its first scanned CIS or alcohol stamp
 * through the detail scan checker. Each marked branch of firstCisOrStampValidation clears the
 * product's scanned codes and calls update(). It then runs the check between withLoadingStart and
 * withLoadingEnd and turns the result into state or effects. On Success the product is replaced,
 * on Message an error is shown, and on NoExpirationDate a bottom-sheet effect is posted for CIS
 * types. Unmarked weight and piece products skip the checker and only take the entered quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import java.util.LinkedHashSet
import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.features.scanner.domain.BarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanCheckerResult

@Deprecated(message = "")
class DefaultMarkdownDetailComponent : DefaultScreenMviComponent<
    MarkdownDetailComponent.Intent,
    MarkdownDetailComponent.State,
    MarkdownDetailComponent.Effect,
    MarkdownDetailComponent.Route,
>, MarkdownDetailComponent {

    /**
     * The product the checks act on. It is replaced by the checker's typedProduct on every
     * Success, and while it is null firstCisOrStampValidation returns at once.
     */
    internal var currentProduct: MarkdownTypedProduct? = null

    // Re-checks the first scanned CIS or alcohol stamp of the current product;
    // for unmarked products only the entered quantity is applied.
    internal suspend fun firstCisOrStampValidation(quantity: Float? = null, dataMatrix: String? = null) {
        // With no product, nothing is cleared, no loading state starts and no effect is posted.
        val product = currentProduct ?: return
        when (product) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // takeIf turns an empty set into null, so first() never throws; the code taken is
                // the first in the set's iteration order.
                val scannedCis = product.scannedCises.takeIf { it.isNotEmpty() }?.first()
                // Every scanned CIS is dropped, but only the first one is checked again, so the
                // rest are lost whatever the result.
                product.scannedCises = LinkedHashSet()
                update()
                // A passed dataMatrix takes priority over the stored CIS. If both are null, the
                // set stays cleared and loading never starts.
                val barcode = if (dataMatrix == null) scannedCis?.value else dataMatrix
                barcode?.let {
                    try {
                        // The try/finally pairs the start with withLoadingEnd, so loading also
                        // ends if the check throws or the coroutine is cancelled.
                        updateState { withLoadingStart }
                        val result = getDetailScanChecker().checkCis(it, product)
                        when (result) {
                            is DetailScanCheckerResult.Success<*> -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                // currentProduct stays unchanged here; the sheet gets the
                                // checker's CIS and product instead.
                                postEffect(MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet(result.cis, result.typedProduct))
                            }
                        }
                    } finally {
                        updateState { withLoadingEnd }
                    }
                }
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                val scannedCis = product.scannedCis
                // The quantity is saved before the check so it can be put back after a re-check of
                // the stored CIS.
                val productQuantity = product.quantity
                product.scannedCis = null
                update()
                val barcode = if (dataMatrix == null) scannedCis?.value else dataMatrix
                barcode?.let {
                    try {
                        updateState { withLoadingStart }
                        // A fresh dataMatrix goes through the generic check as a DATA_MATRIX
                        // Barcode, while the stored CIS goes through checkCis.
                        val result = if (dataMatrix != null) {
                            getDetailScanChecker().check(
                                Barcode(dataMatrix, BarcodeFormat.DATA_MATRIX, false),
                                product
                            )
                        } else {
                            getDetailScanChecker().checkCis(it, product)
                        }

                        when (result) {
                            is DetailScanCheckerResult.Success<*> -> {
                                currentProduct = result.typedProduct
                                // The saved quantity is restored only when the stored CIS was
                                // re-checked. For example, 1.25 entered before the check stays
                                // 1.25 even if the checker's product holds another value, whereas
                                // a new dataMatrix keeps the checker's quantity.
                                if (dataMatrix == null && currentProduct is MarkdownTypedProduct.WeightMarkedProduct)
                                    (currentProduct as MarkdownTypedProduct.WeightMarkedProduct).quantity = productQuantity
                                // This is called before update(), so the field change comes ahead
                                // of that update.
                                showExpirationDateFieldIfWeightMarkedProduct(result.typedProduct)
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                postEffect(MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet(result.cis, result.typedProduct))
                            }
                        }
                    } finally {
                        updateState { withLoadingEnd }
                    }
                }
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                // The alcohol branches ignore both dataMatrix and quantity and only re-check the
                // stored stamp.
                val scannedAlcoholStamp = product.scannedStamps.takeIf { it.isNotEmpty() }?.first()
                product.scannedStamps = LinkedHashSet()
                update()
                scannedAlcoholStamp?.let {
                    try {
                        updateState { withLoadingStart }
                        val result = getDetailScanChecker().checkAlcoholStamp(it.value, product)
                        when (result) {
                            is DetailScanCheckerResult.Success<*> -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> Unit
                        }
                    } finally {
                        updateState { withLoadingEnd }
                    }
                }
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // This takes the first stamp of the first scanned set. An empty set list or a set
                // with no stamps gives null, so the only thing that happens is the clearing.
                val scannedAlcoholStamp =
                    product.scannedStampsInSets.takeIf { it.isNotEmpty() }?.first()?.alcoholStamps?.firstOrNull()
                product.scannedStampsInSets = LinkedHashSet()
                update()
                scannedAlcoholStamp?.let {
                    try {
                        updateState { withLoadingStart }
                        val result = getDetailScanChecker().checkAlcoholStamp(it.value, product)
                        when (result) {
                            is DetailScanCheckerResult.Success<*> -> {
                                currentProduct = result.typedProduct
                                update()
                            }

                            is DetailScanCheckerResult.Message -> {
                                showErrorMessage(result.title, result.message.orEmpty())
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> Unit
                        }
                    } finally {
                        updateState { withLoadingEnd }
                    }
                }
            }

            is MarkdownTypedProduct.WeightProduct -> {
                // A null quantity leaves the product's value as it was, but update() still runs.
                quantity?.let { product.quantity = it }
                update()
            }

            is MarkdownTypedProduct.PieceProduct -> {
                // toInt truncates toward zero, so an entered 2.7 becomes 2.
                quantity?.let { product.quantity = it.toInt() }
                update()
            }
        }
    }

}
