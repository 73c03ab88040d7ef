package ru.x5.aura.mgk.features.movementsparticipants.domain.usecase

import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.aura.mgk.features.movementsparticipants.domain.repository.GoodsMovementParticipantRepository

/**
 * UseCase для получения списка поставщиков у которых наименование или код
 * содержат переданное значение
 * @param goodsMovementParticipantRepository Репозиторий участников движений товара
 */
class GetSuppliersByNameOrIdUseCase(
    private val goodsMovementParticipantRepository: GoodsMovementParticipantRepository
) {
    /**
     * @param nameOrIdContains Кусок наименования или кода
     */
    suspend operator fun invoke(
        nameOrIdContains: String,
        prerequisites: List<Supplier.Prerequisites> = emptyList()
    ): List<Supplier> {
        // Arguments pass through unchanged. The default empty prerequisites list adds no extra
        // conditions, so callers may omit it. How an empty search string is handled is up to the
        // repository.
        return goodsMovementParticipantRepository.getSuppliersByNameOrId(
            nameOrIdContains = nameOrIdContains,
            prerequisites = prerequisites
        )
    }
}
