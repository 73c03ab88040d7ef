/*
 * Drives a screen for editing one markdown product, holding a working copy in currentProduct next
 * to an originalProduct snapshot. Price and quantity intents change the working copy in place, and
 * back navigation compares it with the snapshot to decide whether to ask before leaving. Creation
 * first passes check(), then builds the list of marked products with expiration dates and hands
 * it, the product and this component to the injected createMarkdownProduct action. Neither product
 * field is assigned here, so every handler returns or does nothing while currentProduct is null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_from_markdown_description
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save_changes_title
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.State

@Deprecated(message = "")
@Inject
class DefaultMarkdownDetailComponent(
    @Assisted componentContext: AppComponentContext,
    @Assisted override val args: Args,
    @Assisted private val createMarkdownProduct: CreateMarkdownProductAction,
    private val getAppTypedSettingsUseCase: GetAppTypedSettingsUseCase,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
), MarkdownDetailComponent {

    private var currentProduct: MarkdownTypedProduct? = null
    private var originalProduct: MarkdownTypedProduct? = null

    private fun update() {
        // Nothing is rendered until a product is present; the price bounds are recomputed from the
        // working copy on every call.
        val currentProduct = currentProduct ?: return
        val (minMarkdownPrice, maxMarkdownPrice) = getMarkdownPriceBounds(currentProduct)
        update(currentProduct, minMarkdownPrice, maxMarkdownPrice)
    }

    // Asks for confirmation before leaving when the product has unsaved changes.
    private fun handleBackClick() {
        // Uses equality between snapshot and working copy; when both are null they count as equal
        // and the screen closes without asking.
        if (originalProduct != currentProduct) {
            launch {
                showConfirmation(
                    getString(Res.string.markdown__quit_without_save_changes_title),
                    getString(Res.string.markdown__quit_from_markdown_description),
                    getString(Res.string.markdown__quit_without_save),
                    { route(Route.Back) },
                )
            }
        } else {
            route(Route.Back)
        }
    }

    private fun handlePriceChange(intent: Intent.PriceChange) {
        val currentProduct = currentProduct ?: return
        // Writes straight into the working product and emits no new state, so the change shows up
        // in the unsaved-changes check but not in the UI until something else updates it.
        currentProduct.product.markdownPrice = intent.price
    }

    private fun handleQuantityChange(intent: Intent.QuantityChange) {
        // Piece products store the quantity through toInt, while weight and weight-marked products
        // keep the value as given; any other product type, or a null product, is left unchanged.
        when(val typed = currentProduct) {
            is MarkdownTypedProduct.PieceProduct -> typed.quantity = intent.quantity?.toInt()
            is MarkdownTypedProduct.WeightMarkedProduct -> typed.quantity = intent.quantity
            is MarkdownTypedProduct.WeightProduct -> typed.quantity = intent.quantity
        }
    }

    private fun handleCreate() {
        launch {
            // Creation happens only when check() returns true; otherwise nothing is sent.
            if (check()) {
                createMarkdown()
            }
        }
    }

    suspend fun createMarkdown() {
        val markedProductWithExpirationDateList =
            if (isExpirationDatesPermissionGranted()) {
                getMarkedProductWithExpirationDateList()
            } else {
                emptyList()
            }

        // The permission check runs before this null check, so a missing product still costs that
        // check but creates nothing.
        val currentProduct = this.currentProduct ?: return
        // The action runs in its own coroutine, so createMarkdown returns before creation
        // finishes.
        launch {
            createMarkdownProduct(
                currentProduct,
                this@DefaultMarkdownDetailComponent,
                markedProductWithExpirationDateList,
            )
        }
    }

    private fun getMarkedProductWithExpirationDateList(): List<MarkedProductWithExpirationDate> {
        val product = currentProduct ?: return emptyList()
        // Piece-marked products already carry their own list, which is passed through unchanged.
        return if (product is MarkdownTypedProduct.PieceMarkedProduct) {
            product.markedProductWithExpirationDateList
        } else {
            // Only a completed Date state yields a date; any other text-field state gives null.
            val expirationDate = state.value.expirationDate.let { (it as? HaloDateTextFieldState.Date)?.date }
            when (product) {
                is MarkdownTypedProduct.WeightMarkedProduct -> listOf(
                    MarkedProductWithExpirationDate(
                        plu = product.product.plu,
                        controlNumber = product.scannedCis?.value,
                        expirationDate = if (product.expirationDateUserInputRequired) {
                            // A user-entered date replaces the product's own date only when the
                            // product requires input.
                            expirationDate
                        } else {
                            product.expirationDate
                        },
                    )
                )

                else -> listOf(
                    MarkedProductWithExpirationDate(
                        plu = product.product.plu,
                        controlNumber = null,
                        expirationDate = expirationDate,
                    )
                )
            }
        }
    }
}
