package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

/**
 * UseCase получения актуального списка заявок для графика переучета.
 *
 * @param repository репозитоий операции
 */
class SubscribeOnScheduleUseCase(
    private val repository: MarkdownIndigoRepository
) {

    /**
     * Подписка на данные для графика переучета.
     */
    operator fun invoke(): Flow<List<MarkdownScheduleItem>> = repository.subscribeOnSchedule()
}
