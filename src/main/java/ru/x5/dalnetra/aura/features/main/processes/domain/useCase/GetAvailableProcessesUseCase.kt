/*
 * Returns the repository processes that pass platform, permission and feature-flag filtering, all
 * on Dispatchers.Default. Each process is first mapped to a typed migration process, and the three
 * filters run in sequence, each on the previous one's output. The surviving migration processes
 * are traced back to their types, and the original repository processes with those types are
 * returned.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.model.mapper.UnaProcessMapper
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.ProcessesBlockRepository
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByFeatureFlagUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPermissionUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPlatformUseCase

class GetAvailableProcessesUseCase(
    private val processesBlockRepository: ProcessesBlockRepository,
    private val filterProcessesByPlatformUseCase: FilterProcessesByPlatformUseCase,
    private val filterProcessesByPermissionUseCase: FilterProcessesByPermissionUseCase,
    private val filterProcessesByFeatureFlagUseCase: FilterProcessesByFeatureFlagUseCase
) {
    suspend operator fun invoke(onlyPrimary: Boolean): List<Process> = withContext(Dispatchers.Default) {
        val processes = processesBlockRepository.getProcesses(onlyPrimary)
        // mapNotNull drops any process the mapper yields null for, so such a process can never
        // reach the result.
        val migrationProcessesWithType = processes.mapNotNull(UnaProcessMapper::invoke)
        val migrationProcessesList = migrationProcessesWithType.map { (_, migrationProcess) -> migrationProcess }
        val availableProcessesByPlatform = filterProcessesByPlatformUseCase(migrationProcessesList)
        val availableProcessesByPermission = filterProcessesByPermissionUseCase(availableProcessesByPlatform)
        val availableProcessesByFeatureFlag = filterProcessesByFeatureFlagUseCase(availableProcessesByPermission)
        // Each remaining process is resolved back to the type of the first mapped entry with the same id
        val availableProcessesTypes = availableProcessesByFeatureFlag.mapTo(HashSet()) { filteredProcess ->
            migrationProcessesWithType
                .first { (_, migrationProcess) -> migrationProcess.id == filteredProcess.id }
                .first
        }
        // Matching by type rather than id keeps every repository process whose type survived, in
        // repository order; for example two processes sharing a kept type both return.
        processes.filter { it.type in availableProcessesTypes }
    }
}
