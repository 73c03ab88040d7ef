/*
 * Returns the first local stocktaking the repository lists for today's date, or creates one when
 * none exists. One timestamp serves as the lookup date and as the new record's creation time and
 * name.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingCreationSource
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.LocalStocktakingRepository

class GetOrCreateLocalStocktakingUseCase(
    private val localStocktakingRepository: LocalStocktakingRepository
) {

    suspend operator fun invoke(
        source: LocalStocktakingCreationSource = LocalStocktakingCreationSource.GOODS_INFO
    ): LocalStocktaking {
        // The time is taken once, so the queried date and the stored creation time come from the
        // same instant even near midnight.
        val creationDateTime = LocalDateTime.now()

        // Получаем инвентаризации за текущую дату
        val existingStocktakings = localStocktakingRepository.getInfoModeList(
            creationDate = creationDateTime.date
        )

        // Если такая уже есть, то её и возвращаем
        val existingStocktaking = existingStocktakings.firstOrNull()
        if (existingStocktaking != null) {
            return existingStocktaking
        }

        // Если нет, то создаем
        return localStocktakingRepository.create(
            creationDateTime = creationDateTime,
            name = source.getDescription(creationDateTime),
            origin = source.origin
        )
    }
}
