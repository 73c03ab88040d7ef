/*
 * Exposes the repository's alcohol check as an invokable use case, so callers write
 * checkAlcohol(barcode, plu) against the injected repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcohol
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository.MarkingCheckProductRepository

/**
 * @feature Способ проверки товара при помощи маркировки.
 * @module
 */
@Deprecated("")
internal class CheckAlcoholUseCase(
    private val repository: MarkingCheckProductRepository,
) {

    /**
     * Passes both arguments unchanged, including a null plu; repository exceptions propagate to
     * the caller.
     */
    suspend operator fun invoke(barcode: String, plu: String?): ProductAlcohol =
        repository.checkAlcohol(barcode, plu)
}
