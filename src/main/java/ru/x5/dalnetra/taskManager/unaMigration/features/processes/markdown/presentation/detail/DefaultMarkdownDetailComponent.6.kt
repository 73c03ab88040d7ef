package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.MarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

@Deprecated(
    message = "",
)
class DefaultMarkdownDetailComponent :
    DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>(),
    MarkdownDetailComponent {

    private var currentProduct: MarkdownTypedProduct? = null

    private var isExpirationDateTask: Boolean = false

    // Validates price, quantity and expiration date of the current product and marks errors in the state.
    private suspend fun check(): Boolean {

        val markdownTypedProduct = currentProduct ?: return false
        val product = markdownTypedProduct.product

        val minMaxMarkdownPrice = getMarkdownPriceBounds(markdownTypedProduct)

        val priceError = when {
            // A missing price is reported as being below the minimum.
            product.markdownPrice == null -> MarkdownPriceErrorType.LESS_MIN_PRICE

            product.markdownPrice!! < minMaxMarkdownPrice.first -> MarkdownPriceErrorType.LESS_MIN_PRICE

            // The upper bound is exclusive and the lower bound inclusive. With a minimum of 50 and
            // a selling price of 100, 50 and 99.99 pass, but 100 is rejected.
            product.markdownPrice!! >= minMaxMarkdownPrice.second -> MarkdownPriceErrorType.MORE_MAX_PRICE

            else -> null
        }

        // A null quantity counts as an error, the same as zero or a negative value.
        val quantityError = when (markdownTypedProduct) {
            is MarkdownTypedProduct.PieceProduct -> markdownTypedProduct.quantity?.let { it <= 0 } ?: true
            is MarkdownTypedProduct.WeightProduct -> markdownTypedProduct.quantity?.let { it <= 0f } ?: true
            is MarkdownTypedProduct.PieceMarkedProduct -> markdownTypedProduct.scannedCises
                .isEmpty()

            is MarkdownTypedProduct.WeightMarkedProduct -> when {
                markdownTypedProduct.quantity?.let { it <= 0f } ?: true -> true
                markdownTypedProduct.scannedCis == null -> true
                else -> false
            }

            is MarkdownTypedProduct.AlcoholProduct -> markdownTypedProduct.scannedStamps.isEmpty()
            is MarkdownTypedProduct.AlcoholSetProduct -> markdownTypedProduct.scannedStampsInSets.isEmpty()
        }

        // The expiration date is looked at only after price and quantity pass. Any failure here
        // overwrites both error fields in the state at once.
        if (priceError != null || quantityError) {
            updateState { it.copy(priceError = priceError, quantityError = quantityError) }
            return false
        }

        val expirationDateFieldState = state.value.expirationDate

        val expirationDateError = when {
            // For weight-marked products, a date on the product or a date entered in the field is
            // enough.
            markdownTypedProduct is MarkdownTypedProduct.WeightMarkedProduct &&
                (markdownTypedProduct.expirationDate != null || expirationDateFieldState is HaloDateTextFieldState.Date) -> false

            markdownTypedProduct is MarkdownTypedProduct.PieceMarkedProduct &&
                markdownTypedProduct.markedProductWithExpirationDateList.isNotEmpty() -> false

            // An empty date field is an error only for expiration-date tasks.
            expirationDateFieldState is HaloDateTextFieldState.Empty -> isExpirationDateTask

            else -> false
        }

        // A failing date blocks only when the expiration-date permission is granted. Without it,
        // the check still returns true.
        if (expirationDateError) {
            if (isExpirationDatesPermissionGranted()) {
                updateState {
                    it.copy(
                        expirationDate = HaloDateTextFieldState.InvalidDate(""),
                    )
                }
                return false
            }

            return true
        }

        return true
    }

    // For alcohol the lower bound is not below the minimal retail price.
    private fun getMarkdownPriceBounds(
        markdownTypedProduct: MarkdownTypedProduct,
    ): Pair<Float, Float> {
        return when (markdownTypedProduct) {
            is MarkdownTypedProduct.AlcoholSetProduct,
            is MarkdownTypedProduct.AlcoholProduct,
            -> {
                // With a minimal markdown price of 80 and a minimal retail price of 100, the lower
                // bound is 100.
                maxOf(
                    markdownTypedProduct.product.minMarkdownPrice!!,
                    markdownTypedProduct.product.minRetailPrice!!,
                ) to markdownTypedProduct.product.sellingPrice!!
            }

            else -> {
                // Any missing bound throws here.
                return markdownTypedProduct.product.minMarkdownPrice!! to
                    markdownTypedProduct.product.sellingPrice!!
            }
        }
    }

    private fun handleScanClick() {
        val product = currentProduct ?: return
        route(
            MarkdownDetailComponent.Route.OpenDetailScan(
                markdownDetailScanData = MarkdownDetailScanData(
                    typedProduct = MarkdownTypedProductMapper(product),
                ),
            ),
        )
    }
}
