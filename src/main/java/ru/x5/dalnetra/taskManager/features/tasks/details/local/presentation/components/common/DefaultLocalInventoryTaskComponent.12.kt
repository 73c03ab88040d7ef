/*
 * Keeps a local inventory task in a state flow and turns a quantity edit for one product, matched
 * by PLU, into a new product list plus a quantity-change patch job. updateLocalQuantity rewrites
 * the matching product through copyAndTransform, marks it NOT_SENT with a fresh recount date, and
 * passes the new value to updateProductQuantityRemote. That method looks up the product id and
 * stores a patch job in checkDiffPatchJobs under the PLU. handleNonFirstRecount runs the recount
 * sync for the same task on the IO dispatcher and sends failures to handleErrors.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

@Suppress("LongParameterList")
class DefaultLocalInventoryTaskComponent(
    private val taskId: String,
) : DefaultBaseScreenComponent<
    LocalInventoryTaskComponent.Intent,
    LocalInventoryTaskComponent.State,
    LocalInventoryTaskComponent.Effect,
    LocalInventoryTaskComponent.Route,
    >(),
    LocalInventoryTaskComponent {

    /**
     * Null until a task is loaded. updateLocalQuantity and updateProductQuantityRemote return
     * early while it is null, but handleNonFirstRecount asserts it is non-null.
     */
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)
    /**
     * Keyed by PLU, so all patch jobs for one product share a single slot.
     */
    private val checkDiffPatchJobs = JobReferenceMap<String, Job>()

    private suspend fun handleNonFirstRecount() {
        try {
            withContext(Dispatchers.IO) {
                // Throws if no task is loaded yet, and the catch below handles that like any other
                // failure.
                val localInventoryTask = localInventoryTaskFlow.value!!
                val inventoryId = localInventoryTask.inventoryId

                getSyncProductRecountUseCase().invoke(taskId, inventoryId)
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            // If this coroutine was cancelled, ensureActive rethrows, so cancellation propagates
            // instead of being reported through handleErrors.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            handleErrors(e, redraw = false)
        }
    }

    private fun updateLocalQuantity(plu: String, transform: (Double) -> Double) {
        localInventoryTaskFlow.update { task ->
            val products = localInventoryTaskFlow.value?.products ?: return

            // Only the product whose PLU equals plu goes through this lambda. All other products
            // are kept unchanged and in order.
            val updatedProducts = products.copyAndTransform(plu = plu) { product ->
                val currentValue = product.countedQuantityUnits ?: 0.0
                val updatedValue = transform(currentValue)
                // Because update and copyAndTransform are inline, this return leaves
                // updateLocalQuantity entirely, so the flow keeps its value and no patch is
                // scheduled. For example, a count of 3.0 with a transform giving 3.0 stops here. A
                // null count with a transform giving 0.0 does not stop, because 0.0 differs from
                // null, so 0.0 is stored.
                if (updatedValue == product.countedQuantityUnits) return
                product.copy(
                    countedQuantityUnits = updatedValue,
                    lastRecountDate = LocalDateTime.now(),
                    recountSyncStatus = LocalInventoryTaskProductSyncStatus.NOT_SENT,
                )
            }
            val updatedProduct = updatedProducts.firstOrNull { it.plu == plu } ?: return
            val updatedValue = updatedProduct.countedQuantityUnits ?: 0.0
            // The patch carries the value read back from the new list, with 0.0 used in place of
            // null.
            updateProductQuantityRemote(plu = plu, updatedValue = updatedValue)
            task?.copy(products = updatedProducts)
        }
    }

    @Suppress("NestedBlockDepth")
    private inline fun List<LocalInventoryTaskProduct>.copyAndTransform(
        plu: String,
        transform: (LocalInventoryTaskProduct) -> LocalInventoryTaskProduct,
    ): List<LocalInventoryTaskProduct> {
        return map {
            when (it.plu) {
                plu -> transform(it)
                else -> it
            }
        }
    }

    /**
     * Generic form of the same copy: items that match predicate are replaced by transform, and the
     * rest are kept, with order preserved.
     */
    private inline fun <T> List<T>.copyAndTransform(predicate: (T) -> Boolean, transform: (T) -> T): List<T> {
        return map {
            when (predicate(it)) {
                true -> transform(it)
                else -> it
            }
        }
    }

    private fun updateProductQuantityRemote(plu: String, updatedValue: Double?) {
        val localInventoryTask = localInventoryTaskFlow.value ?: return
        val inventoryId = localInventoryTask.inventoryId
        val productId = localInventoryTask.products
            .find { it.plu == plu }
            ?.id

        // Nothing is scheduled when no product in the task has this PLU.
        productId?.let {
            val productQuantityDiffPatch = LiProductQuantityChanges(
                productId = it,
                quantityUnits = updatedValue,
                countedDate = LocalDateTime.now(),
            )

            // The job built by productUpdateJob for this patch is put into the map under the PLU
            // through exchange.
            checkDiffPatchJobs.exchange(plu, productUpdateJob(inventoryId, productQuantityDiffPatch, plu))
        }
    }
}
