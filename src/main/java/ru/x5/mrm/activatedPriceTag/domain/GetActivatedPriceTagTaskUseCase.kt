/*
 * Fetches a task's activated price tags from the repository by task id and turns that data model
 * into the domain model.
 */
package ru.x5.mrm.activatedPriceTag.domain

import ru.x5.mrm.activatedPriceTag.data.repository.PrintActivatedPriceTagRepository
import ru.x5.mrm.activatedPriceTag.domain.mapper.ActivatedPriceTagMapper
import ru.x5.mrm.activatedPriceTag.domain.model.ActivatedPriceTag

class GetActivatedPriceTagTaskUseCase(private val printActivatedPriceTagRepository: PrintActivatedPriceTagRepository) {

    suspend operator fun invoke(taskId: Long): ActivatedPriceTag {
        val item = printActivatedPriceTagRepository.getActivatedPriceTags(taskId)
        // The mapper's invoke operator also maps each nested item, so the caller gets a fully
        // converted tag.
        return ActivatedPriceTagMapper(item)
    }

}
