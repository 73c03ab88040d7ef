/*
 * Exposes the repository's DataMatrix check as a callable use case with no logic of its own, so
 * the result depends entirely on the bound repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository.MarkingCheckProductRepository

/**
 * @feature Способ проверки товара при помощи маркировки.
 * @module
 */
@Deprecated("")
internal class CheckDataMatrixUseCase(
    private val repository: MarkingCheckProductRepository,
) {

    /**
     * The code string is forwarded as is, with no trimming or validation here.
     */
    suspend operator fun invoke(dataMatrix: String): ProductMarking =
        repository.checkDataMatrix(dataMatrix)
}
