package ru.x5.una.features.processes.common.domain.repository

import ru.x5.una.features.processes.common.domain.model.Process

/**
 * Единый репозиторий процессов.
 */
interface ProcessesCommonRepository {

    /**
     * Получить список доступных пользователю процессов.
     */
    suspend fun getAvailableProcesses(): List<Process>

    /**
     * Получить список всех процессов.
     */
    suspend fun getAllProcesses(): List<Process>

    /**
     * Загрузить список доступных пользователю процессов.
     */
    suspend fun fetchAll(primaryOnly: Boolean = false): List<Process>

    /**
     * Обновить порядок основных процессов.
     */
    suspend fun updateFavoriteOrder(
        orders: Map<@JvmSuppressWildcards Int, Int>
    ): List<Process>
}
