/*
 * Reports whether the ScannerSgCheck feature flag is enabled, passing false as the default value
 * to the flag lookup.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class IsScannerSgCheckEnabledUseCase(
    private val featureFlags: FeatureFlags
) {

    suspend operator fun invoke(): Boolean {
        return featureFlags.isEnabled(TaskManagerFeatures.ScannerSgCheck, false)
    }
}
