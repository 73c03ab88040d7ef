/*
 * Looks up a product by barcode through the pallet positions repository and returns the
 * repository's answer unchanged, which may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.GkProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletPositionsRepository

@Deprecated("")
class FetchProductFromGkUseCase(
    private val repository: PalletPositionsRepository
) {

    /**
     * A null result comes straight from the repository; this use case adds no fallback or
     * validation of the barcode.
     */
    suspend operator fun invoke(barcode: String): GkProduct? = repository.fetchProductFromGk(barcode)
}
