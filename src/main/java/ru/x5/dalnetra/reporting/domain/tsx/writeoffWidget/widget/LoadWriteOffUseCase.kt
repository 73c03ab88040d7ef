package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget

/**
 * UseCase для загрузки данных виджета «Списания».
 * Возвращает доменную модель из репозитория.
 */
class LoadWriteOffUseCase(
    private val repository: WriteOffRepository
) {
    /**
     * Repository failures propagate unchanged; this use case adds no mapping or caching.
     */
    suspend operator fun invoke(): WriteOffDomainModel {
        return repository.getWriteOff()
    }
}
