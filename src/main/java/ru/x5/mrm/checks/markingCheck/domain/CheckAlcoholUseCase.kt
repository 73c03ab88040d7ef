/*
 * Checks an alcohol barcode, with an optional PLU, through the repository. It then converts the
 * repository's answer into a domain Product.Alcohol with AlcoholProductMapper.
 */
package ru.x5.mrm.checks.markingCheck.domain

import ru.x5.mrm.checks.markingCheck.data.MarkingCheckRepository
import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.checks.markingCheck.domain.model.mapper.AlcoholProductMapper

class CheckAlcoholUseCase(private val repository: MarkingCheckRepository) {
    suspend operator fun invoke(barcode: String, plu: String?): Product.Alcohol =
        AlcoholProductMapper(repository.checkAlcohol(barcode, plu))
}
