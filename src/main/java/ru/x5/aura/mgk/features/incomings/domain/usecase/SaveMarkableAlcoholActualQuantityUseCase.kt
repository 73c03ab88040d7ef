package ru.x5.aura.mgk.features.incomings.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Сохранить фактическое количество и дату производства позиции с акцизом [article] на приемке [incomingId].
 *
 * @return обновленный экземпляр позиции с акцизом.
 */
class SaveMarkableAlcoholActualQuantityUseCase(private val repository: IncomingsRepository) {
    /**
     * Quantity and production date go in one repository call, so both are saved together. Zero or
     * negative quantities are not rejected here.
     */
    suspend operator fun invoke(
        incomingId: Long,
        article: String,
        actualQuantity: Double,
        productionDate: LocalDate?
    ): MarkableAlcoholPositionItem {
        return repository.saveMarkableAlcoholPositionActualQuantity(
            incomingId,
            article,
            actualQuantity,
            productionDate,
        )
    }
}
