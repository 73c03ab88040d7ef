/*
 * Checks a counted quantity and stores it for one product through LocalInventoryRepository,
 * stamping it with the current local date-time and the NOT_SENT status. The outcome is returned as
 * a Result rather than thrown. Errors, including the failed check, are logged and become a
 * failure, while cancellation of the caller is still propagated.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus

internal class UpdateProductLocalQuantityUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(
        taskId: String,
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPack: Int?
    ): Result<Unit> = try {
        // Either value alone passes, e.g. units 2.5 with pack null; if both are null this throws
        // IllegalArgumentException, which the catch returns as a failure.
        require(countedQtyUnits != null || countedQtyPack != null) { NULL_QTY_ERROR_MESSAGE }
        coroutineScope {
            localInventoryRepository.updateProductLocalQuantity(
                taskId = taskId,
                productId = productId,
                countedQtyUnits = countedQtyUnits,
                countedQtyPack = countedQtyPack,
                updatedInClientAt = LocalDateTime.now(),
                localInventoryTaskProductSyncStatus = LocalInventoryTaskProductSyncStatus.NOT_SENT,
            )
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrows if the calling coroutine itself has been cancelled
        if (e is CancellationException) {
            // If the caller is still active, a CancellationException from the repository is not
            // rethrown and is returned as a failure.
            coroutineContext.ensureActive()
        }
        Result.failure(e)
    }
}
