/*
 * Declares the suspend contract for loading work processes, optionally limited to primary ones.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.api

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.ProcessResponse

interface ProcessesApi {

    /**
     * Загрузка процессов
     */
    suspend fun fetchAll(onlyPrimary: Boolean): List<ProcessResponse>
}
