/*
 * Summary returned by UpdateProductListUseCase after scanned products are saved to a task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

@Deprecated("")
data class UpdateProductListResult(
    val invalidProductsCount: Int,
    val scannedProductCount: Int,
    val resolvedProductPluList: List<String>
)
