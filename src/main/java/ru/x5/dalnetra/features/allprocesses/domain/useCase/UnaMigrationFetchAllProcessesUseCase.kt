package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcesses
import ru.x5.dalnetra.features.allprocesses.domain.repository.UnaMigrationProcessesCommonRepository

/**
 * Use case for fetching and filtering all available processes.
 * Encapsulates business logic for process filtering based on platform and feature flags.
 *
 * @param repository Repository for fetching process data
 * @param filterProcessesByPlatformUseCase Use case for filtering processes by platform implementation
 * @param filterProcessesByFeatureFlagUseCase Use case for filtering processes by feature flags
 */
class UnaMigrationFetchAllProcessesUseCase(
    private val repository: UnaMigrationProcessesCommonRepository,
    private val filterProcessesByPlatformUseCase: FilterProcessesByPlatformUseCase,
    private val filterProcessesByFeatureFlagUseCase: FilterProcessesByFeatureFlagUseCase,
) {
    /**
     * Fetches all processes and applies platform-specific filtering.
     * Only processes implemented on the current platform will be included.
     *
     * @return Filtered UnaMigrationProcesses grouped by primary/secondary status
     */
    suspend operator fun invoke(): UnaMigrationProcesses {
        val allProcesses = repository.fetchAll(false)
        // Processes without a type are dropped before either filter runs.
        val nonNullTypeProcesses = allProcesses.filter { it.type != null }
        val platformFiltered = filterProcessesByPlatformUseCase(nonNullTypeProcesses)
        // Feature flags are checked only against processes that passed the platform filter.
        val flagFiltered = filterProcessesByFeatureFlagUseCase(platformFiltered)

        // sortedBy is stable, so primaries with equal primaryOrder keep their fetched order.
        val primaryFilteredProcesses = flagFiltered
            .filter(UnaMigrationProcess::isPrimary)
            .sortedBy(UnaMigrationProcess::primaryOrder)
        // Secondary processes are not sorted; they keep the order left by the filters.
        val secondaryProcesses = flagFiltered.filter { !it.isPrimary }

        return UnaMigrationProcesses(
            primary = primaryFilteredProcesses,
            other = secondaryProcesses,
        )
    }
}
