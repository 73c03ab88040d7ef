package ru.x5.aura.mgk.features.movementsparticipants.domain.repository

import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier

/**
 * Репозиторий участников движений товара
 */
interface GoodsMovementParticipantRepository {
    /**
     * Получить набор поставщиков, у которых либо наименование, либо код
     * содержат переданное значение
     * @param nameOrIdContains Кусок наименования или кода
     * @param prerequisites Дополнительные условия, которые поставщик должен удовлетворять
     * @return Набор найденных поставщиков по переданным условиям
     */
    suspend fun getSuppliersByNameOrId(
        nameOrIdContains: String,
        prerequisites: List<Supplier.Prerequisites>
    ): List<Supplier>
}
