/*
 * Decompose MVI screen component for one scanned barcode. It keeps the loaded product and its
 * stacks in `productData`, labels each stack as normal, markdown or write-off by comparing its
 * days before expiry with the product's markdown days, and loads movement history into state with
 * loading and error flags. Markdown actions check the product's restrictions, then either show an
 * error dialog or hand the product to the markdown basket or a markdown-application route. State
 * changes go through `updateState`, navigation through `route`, and coroutines through the
 * component's `launch`.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__ok
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_not_found_gk
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductItemStackState
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.GkProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.ProductTypeMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiMovementItemsMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiMovement
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * `barcode` may be null; the markdown flow treats a null barcode or a null barcode value as a
 * reason to refuse.
 */
public class DefaultSingleScanComponent(
    context: ComponentContext,
    val barcode: UiBarcode?,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
) : DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>(
    context = context,
    initialState = SingleScanComponent.State.Initial,
    logger = Logger,
    coroutineContext = coroutineContext,
), SingleScanComponent {

    /**
     * Stays null until a product is stored; both markdown handlers return without doing anything
     * while it is null.
     */
    private var productData: ProductWithStacks? = null

    /**
     * Both strings come from suspend resource lookups, so this must run inside a coroutine; the
     * alert is shown without a title.
     */
    private suspend fun handleEmptyGKProductError() {
        val message = getString(Res.string.common_scanner__product_not_found_gk)
        val primaryButtonText = getString(Res.string.common_scanner__ok)
        // Both confirming and dismissing the alert leave the screen
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(null, message, primaryButtonText),
                { route(SingleScanComponent.Route.Back) },
                { route(SingleScanComponent.Route.Back) },
            )
        )
    }

    /**
     * Changes the original stack objects in place, filling only states that are still null, then
     * returns a copy whose stacks are sorted by days before expiry in ascending order. `sortedBy`
     * puts null days first, so days [5, null, -1] become [null, -1, 5].
     */
    private fun processProductData(
        data: ProductWithStacks,
    ): ProductWithStacks {
        data.stacks.forEach { stack ->
            if (stack.state == null) {
                stack.state = updateProductItemStackState(
                    daysNumberBeforeExpire = stack.daysNumberBeforeExpire,
                    markDownDaysFromGk = data.product.markdownDays,
                )
            }
        }
        return data.copy(
            stacks = data.stacks.sortedBy { it.daysNumberBeforeExpire }
        )
    }

    /**
     * With markdown days 3: 10 gives NORMAL, 3 and 1 give MARKDOWN, and 0 or a negative number
     * gives WRITE_OFF. With markdown days 0 the range 1..0 is empty, so 1 gives NORMAL and 0 gives
     * WRITE_OFF; null days give no state.
     */
    private fun updateProductItemStackState(
        daysNumberBeforeExpire: Int?,
        markDownDaysFromGk: Int,
    ): ProductItemStackState? {
        return when {
            daysNumberBeforeExpire == null -> null
            daysNumberBeforeExpire > markDownDaysFromGk -> ProductItemStackState.NORMAL
            daysNumberBeforeExpire in 1..markDownDaysFromGk -> ProductItemStackState.MARKDOWN
            else -> ProductItemStackState.WRITE_OFF
        }
    }

    /**
     * Sets the loading flag before the request, then wraps the outcome in a `Result` so that both
     * branches clear the loading flag.
     */
    private fun fetchMovements(plu: String) {
        launch {
            updateState {
                copy(movement = UiMovement(isLoading = true))
            }

            try {
                Result.success(loadMovementItemsUseCase.invoke(plu))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must not be reported as a load failure
                if (throwable is CancellationException) {
                    // `ensureActive` throws again when the job is really cancelled, so no failure
                    // state is written; a `CancellationException` raised while the job is still
                    // active is treated as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }.onSuccess { items ->
                updateState {
                    val uiMovementItems = UiMovementItemsMapper(items)
                    copy(movement = UiMovement(uiMovementItems, isLoading = false))
                }
            }.onFailure { error ->
                updateState {
                    // The error message may be null when the throwable has none.
                    copy(movement = UiMovement(isLoading = false, error = UiError(message = error.message)))
                }
            }
        }
    }

    /**
     * Runs in a coroutine because the message lookups and the basket save suspend.
     */
    private fun handleMarkdownClick() {
        launch {
            val data = productData ?: return@launch

            val restrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                productWithoutPlu = data.product.plu == null,
                productType = ProductTypeMapper(data.product.markdownProductType),
                productAllowedByRestriction = data.product.isCreateMarkdownAllowed ?: false,
                price = data.product.sellingPrice,
                minRetailPrice = data.product.minRetailPrice
            )

            // A product that passes every restriction is still refused when the barcode has no
            // value.
            if (!restrictions.markdownAllowed() || barcode?.value == null) {
                val error = getMessageProductCanNotBeDiscounted()
                // The branches are checked in order: missing PLU, then system ban, zero price,
                // then missing minimum retail price. For example, a product with a PLU that passes
                // every restriction but has no barcode value falls to the last branch and gets the
                // not-found message.
                val message = when {
                    data.product.plu == null -> getMessageProductNotFound()
                    restrictions.notAllowedBySystem -> getMessageProductNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    restrictions.notAllowedByZeroPrice -> getMessageProductWithZeroPriceNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    restrictions.notAllowedByWithoutMinRetailPrice -> getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                        productPlu = data.product.plu.orEmpty(), productName = data.product.name ?: "—"
                    )

                    else -> getMessageProductNotFound()
                }

                // Shows the chosen message together with the "cannot be discounted" text, then
                // returns before anything is saved.
                showErrorDialog(message, error)
                return@launch
            }
            // `barcode` is known to be non-null here because the check above returned when its
            // value was null.
            saveToMarkdownBasketAndRedirect(GkProductMapper(data.product), barcode)
        }
    }

    /**
     * Builds a one-product application from the stored product, marked as created without a
     * barcode, and passes only the shelf-life value and the unit code.
     */
    private fun onMarkdownApplicationClick() {
        val parameters = productData?.product ?: return

        route(
            SingleScanComponent.Route.MarkdownIndigoCreate(
                MarkdownIndigoApplicationCreationParameters(
                    products = arrayListOf(
                        MarkdownIndigoApplicationCreationParameters.Product(
                            name = parameters.name,
                            plu = parameters.plu,
                            categoryName = parameters.categoryName,
                            shelfLife = parameters.shelfLife?.value,
                            unit = parameters.unit.code,
                            quantity = parameters.stock,
                            sellingPrice = parameters.sellingPrice,
                            promotion = getPromotion(parameters.promotion)
                        )
                    ),
                    createWithoutBarcode = true
                )
            )
        )
    }

    /**
     * On error a snackbar offers retry, and retry calls this same handler again.
     */
    private fun onWriteOffClick() {
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry {
                onWriteOffClick()
            },
        ) {
        }
    }

}
