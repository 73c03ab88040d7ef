/*
 * Runs the pre-obtain check for a barcode with one suspend repository call and returns its result
 * unchanged.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class ObtainCheckUseCase(
    private val repository: ObtainBagsRepository
) {
    suspend operator fun invoke(barcode: String): ObtainCheckResult =
        repository.obtainCheck(barcode)
}
