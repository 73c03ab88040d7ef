/*
 * Asks the repository to classify a barcode and translates its answer into the domain BarcodeType
 * through BarcodeTypeMapper.
 */
package ru.x5.mrm.checks.markingCheck.domain

import ru.x5.mrm.checks.markingCheck.data.MarkingCheckRepository
import ru.x5.mrm.checks.markingCheck.domain.model.BarcodeType
import ru.x5.mrm.checks.markingCheck.domain.model.mapper.BarcodeTypeMapper

class GetBarcodeTypeUseCase(private val repository: MarkingCheckRepository) {
    suspend operator fun invoke(barcode: String): BarcodeType = BarcodeTypeMapper(repository.getBarcodeType(barcode))
}
