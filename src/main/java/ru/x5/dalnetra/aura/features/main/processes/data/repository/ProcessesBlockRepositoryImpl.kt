/*
 * Fetches the process list from ProcessesApi on the IO dispatcher and converts it with
 * ProcessMapper. The onlyPrimary flag is passed straight through to the request.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.main.processes.data.api.ProcessesApi
import ru.x5.dalnetra.aura.features.main.processes.data.mapper.ProcessMapper
import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.ProcessesBlockRepository

class ProcessesBlockRepositoryImpl(
    private val processesApi: ProcessesApi
) : ProcessesBlockRepository {

    override suspend fun getProcesses(onlyPrimary: Boolean): List<Process> = withContext(Dispatchers.IO) {
        // Filtering by onlyPrimary is left to the API call, and the mapper keeps every returned
        // entry.
        val response = processesApi.fetchAll(onlyPrimary)
        ProcessMapper(response)
    }
}
