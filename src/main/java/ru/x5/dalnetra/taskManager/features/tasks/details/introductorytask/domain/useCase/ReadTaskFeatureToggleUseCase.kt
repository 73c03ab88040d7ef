/*
 * Reports whether the task manager's ReadTask feature flag is enabled, passing false as the second
 * argument to isEnabled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class ReadTaskFeatureToggleUseCase(
    private val featureFlags: FeatureFlags
) {

    suspend operator fun invoke(): Boolean {
        return featureFlags.isEnabled(TaskManagerFeatures.ReadTask, false)
    }

}
