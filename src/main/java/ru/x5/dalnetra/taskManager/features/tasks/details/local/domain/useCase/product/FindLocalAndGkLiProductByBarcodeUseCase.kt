/*
 * Resolves a barcode to a task product in two stages: first a lookup within the task, then, on a
 * miss, the gk search, whose PLU must match a product already in the stored task info. A miss at
 * either stage throws a BarcodeSearchException subtype rather than returning null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductFromBarcode

class FindLocalAndGkLiProductByBarcodeUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
) {
    suspend operator fun invoke(taskId: String, barcode: String): LiProductFromBarcode {
        val localSearchResult = localInventoryRepository.findProductByBarcode(taskId, barcode)
        if (localSearchResult != null) {
            return LiProductFromBarcode(localInventoryTaskProduct = localSearchResult)
        }

        // Reached only when the task lookup found nothing; the result here supplies only the PLU
        // and the gk product part.
        val gkSearchResult = localInventoryRepository.gkSearchProductByBarcode(barcode = barcode)
            ?: throw BarcodeSearchException.NotFoundLocalAndInGk(barcode = barcode)

        val task = localInventoryRepository.getFromDbLocalInventoryTaskInfo(taskId = taskId)
        // A missing task or a null product list counts as no PLU match, so it also raises
        // ProductDoesNotBelongToTask.
        val localProduct = task?.products?.find { it.plu == gkSearchResult.plu }
            ?: throw BarcodeSearchException.ProductDoesNotBelongToTask(
                barcode = barcode,
                plu = gkSearchResult.plu
            )

        return LiProductFromBarcode(
            localInventoryTaskProduct = localProduct,
            localInventoryGkProduct = gkSearchResult
        )
    }
}
