/*
 * Makes product lookup by barcode an invokable use case that delegates straight to the injected
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductSimple
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository.MarkingCheckProductRepository

/**
 * @feature Способ проверки товара при помощи маркировки.
 * @module
 */
@Deprecated("")
internal class FetchProductUseCase(
    private val repository: MarkingCheckProductRepository,
) {

    /**
     * A null result is passed through, so callers must handle a missing product; exceptions also
     * propagate unchanged.
     */
    suspend operator fun invoke(barcode: String): ProductSimple? =
        repository.fetchProduct(barcode)
}
