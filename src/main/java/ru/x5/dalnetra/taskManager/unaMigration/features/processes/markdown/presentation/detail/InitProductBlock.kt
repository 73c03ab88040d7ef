/*
 * Suspend block that prepares the product for the markdown detail component: it picks or loads the
 * product, keeps an editable copy, sets up expiration date fields and runs the first CIS or stamp
 * check, then hands the outcome to GK error handling.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

internal class InitProductBlock(
    private val markdownBasketProductId: String?,
    private val component: DefaultMarkdownDetailComponent,
    private val markdownTypedProduct: MarkdownTypedProduct?,
    private val quantity: Float?,
    private val dataMatrix: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            // Without a basket id a passed-in product is used as not from the basket; if both are
            // null, originalProduct and isFromBasket keep their previous values.
            if (markdownBasketProductId == null) {
                if (markdownTypedProduct != null) {
                    component.originalProduct = markdownTypedProduct
                    component.isFromBasket = false
                }
            } else {
                val markdownTypedProductFetched =
                    component.loadMarkdownTypedProductUseCase(markdownBasketProductId)
                component.originalProduct = markdownTypedProductFetched
                component.isFromBasket = true
            }
            // A shallow copy, so edits go to currentProduct while originalProduct keeps the loaded
            // values.
            component.currentProduct = component.originalProduct?.copy()

            if (component.isExpirationDatesPermissionGranted()) {
                component.setInitialExpirationDatesFieldVisibility()
            }
            component.firstCisOrStampValidation(quantity, dataMatrix)
            // Set last, so it becomes true only when a product exists and every earlier step
            // finished without throwing.
            component.isInitialProductReady = component.currentProduct != null
        }.onFailure {
            Logger.e("", it)
            // Rethrows if the failure came from cancellation of this coroutine
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
        }
        // Success or failure goes to legacyHandleGkError, with ErrorSnackbarHandler as the action
        // for handled GK errors.
        result.legacyHandleGkError(
            action = ErrorSnackbarHandler(component)
        )
    }

}
