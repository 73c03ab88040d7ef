/*
 * Removes processes whose feature flag is off, keeping the remaining entries in their input order;
 * only APPEALS_TO_GOVERNMENT currently depends on a flag.
 */
package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

class FilterProcessesByFeatureFlags(
    private val featureFlags: FeatureFlags
) {

    suspend operator fun invoke(
        processes: List<UnaMigrationProcess>,
    ): List<UnaMigrationProcess> {
        // The flag is checked inside the filter lambda, so it is queried once for each matching
        // process.
        return processes.filter { process -> isProcessEnabled(process) }
    }

    /**
     * A null type falls into the else branch, so untyped processes are always kept.
     */
    private suspend fun isProcessEnabled(process: UnaMigrationProcess): Boolean {
        return when (process.type) {
            UnaMigrationProcessType.APPEALS_TO_GOVERNMENT ->
                featureFlags.isEnabled(AuraFeatures.AppealsToGovernment)

            // Остальные процессы всегда активны
            else -> true
        }
    }
}
