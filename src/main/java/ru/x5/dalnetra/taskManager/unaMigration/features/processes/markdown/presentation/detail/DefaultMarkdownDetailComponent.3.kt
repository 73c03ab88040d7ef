package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.orDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

@Deprecated("")
class DefaultMarkdownDetailComponent(
) : DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>(),
    MarkdownDetailComponent {

    private suspend fun loadProductByPlu(plu: String, markFlag: Boolean, quantity: Float?, dataMatrix: String?) {
        // A missing product, or one whose plu is null, falls through to the not-found error in the
        // run block below.
        getProductFromGkUseCase(plu)?.takeIf { it.plu != null }?.let { gkProduct ->
            val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct)

            // Only the first matching restriction is shown. The system restriction is checked
            // before zero price, and zero price before a missing minimum retail price.
            when {
                markdownRestrictions.notAllowedBySystem -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    // This returns from loadProductByPlu, not just from the when, so a restricted
                    // product is never added or initialised.
                    return
                }
                markdownRestrictions.notAllowedByZeroPrice -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    return
                }
                markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                    val errorTitle = getString(Res.string.markdown__product_сan_not_be_discounted)
                    val errorMessage = getString(
                        Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                        gkProduct.plu ?: "",
                        gkProduct.name.orDummy,
                    )
                    showErrorMessage(
                        title = errorTitle,
                        message = errorMessage,
                    )
                    return
                }
            }

            // Reached only when none of the three restrictions applies.
            val markdownTypedProduct = addOrUpdateMarkdownProductWithoutQrUseCase(
                gkProduct,
                markFlag,
            )

            // A product loaded by plu has no basket id. The scanned quantity and data matrix are
            // passed through.
            init(
                markdownBasketProductId = null,
                markdownTypedProduct = markdownTypedProduct,
                quantity = quantity,
                dataMatrix = dataMatrix,
            )
        } ?: run {
            showErrorMessage(
                message = getString(Res.string.markdown__product_not_found_gk),
            )
        }
    }

    private var currentProduct: MarkdownTypedProduct? = null
    private var isInitialProductReady = false

    private var isExpirationDateTask = false
    private fun handleInit(event: Intent.Init) {
        // Opening from an intent always clears the expiration-date task flag. Quantity and data
        // matrix default to null.
        isExpirationDateTask = false
        init(event.markdownBasketProductId, event.markdownTypedProduct)
    }

    private fun init(markdownBasketProductId: String?, markdownTypedProduct: MarkdownTypedProduct, quantity: Float? = null, dataMatrix: String? = null) {
        // Cleared on every init so that readiness from a previously loaded product does not carry
        // over.
        isInitialProductReady = false
        launch {
        }
    }

    private fun setInitialExpirationDatesFieldVisibility() {
        // Marked products, piece or weight, hide the expiration-date field. Every other product
        // shows it, and so does a null currentProduct.
        val isExpirationDateVisible = when (currentProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct,
            is MarkdownTypedProduct.WeightMarkedProduct -> false
            else -> true
        }

        isExpirationDateVisible(isExpirationDateVisible)
    }

    companion object
}
