package ru.x5.mrm.rollcages.manage.domain.rollcage

import ru.x5.mrm.rollcages.manage.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.manage.domain.rollcage.mapper.DataRollCageWithProductsToRollCageWithProductsMapper
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageWithProducts

/**
 * Интерактор для работы с РК: получение и обновление
 */
class RollCageInteractor(
    private val repository: RollCageRepository
) {

    /** Загрузить данные по ротационной клетке */
    suspend fun fetchRollCage(number: String): RollCageWithProducts =
        DataRollCageWithProductsToRollCageWithProductsMapper(repository.fetchRollCage(number))

    /** Изменить статус ротационной клетки */
    suspend fun updateRollCage(
        rollCageNumber: String,
        status: RollCageStatus
    ): RollCageStatus = RollCageStatus.of(repository.updateRollCageStatus(rollCageNumber, status.value))

}
