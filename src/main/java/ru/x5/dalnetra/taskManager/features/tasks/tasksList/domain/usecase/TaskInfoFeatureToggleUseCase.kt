/*
 * Reports whether the ItcTask feature flag is enabled, passing false as the second argument to
 * FeatureFlags.isEnabled; GetHiddenTaskTypesUseCase uses a false result to hide INFO_CENTER tasks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

internal class TaskInfoFeatureToggleUseCase(
    private val featureFlags: FeatureFlags,
) {
    suspend operator fun invoke(): Boolean {
        return featureFlags.isEnabled(TaskManagerFeatures.ItcTask, false)
    }
}
