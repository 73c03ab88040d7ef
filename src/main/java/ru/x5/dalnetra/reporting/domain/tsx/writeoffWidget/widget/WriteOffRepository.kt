package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget

/**
 * The result is never null; absent data is expressed only through nullable fields.
 */
interface WriteOffRepository {
    /**
     * Загружает данные виджета «Списания».
     * Контракт — в терминах доменной модели.
     */
    suspend fun getWriteOff(): WriteOffDomainModel
}
