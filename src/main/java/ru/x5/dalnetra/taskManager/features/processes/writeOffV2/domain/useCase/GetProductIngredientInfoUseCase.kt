/*
 * Returns the ingredient stock the repository reports for a barcode; despite the class name, the
 * result is that single Float.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetProductIngredientInfoUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(barcode: String): Float {
        return writeOffRepository.fetchProductIngredientStock(barcode)
    }
}
