/*
 * Declares a suspending fetch of processes, optionally limited to primary ones.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.repository

import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process

interface ProcessesBlockRepository {
    suspend fun getProcesses(onlyPrimary: Boolean): List<Process>
}
