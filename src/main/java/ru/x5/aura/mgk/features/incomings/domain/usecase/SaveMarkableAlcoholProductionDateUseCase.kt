package ru.x5.aura.mgk.features.incomings.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Обновить дату производства на позиции с акцизом с артикулом [article] на приемке [incomingId].
 *
 * @return обновленный экземпляр позиции с акцизом.
 */
class SaveMarkableAlcoholProductionDateUseCase(private val repository: IncomingsRepository) {
    /**
     * Only the production date is passed, not the quantity. Use
     * SaveMarkableAlcoholActualQuantityUseCase when both must be saved in one call.
     */
    suspend operator fun invoke(
        incomingId: Long,
        article: String,
        productionDate: LocalDate
    ): MarkableAlcoholPositionItem {
        return repository.saveMarkableAlcoholPositionProductionDate(incomingId, article, productionDate)
        }
}
