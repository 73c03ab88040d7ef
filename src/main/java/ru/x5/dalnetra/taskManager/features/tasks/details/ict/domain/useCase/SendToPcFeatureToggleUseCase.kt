/*
 * Reports whether the ICT send-to-PC feature flag is on, by asking the shared flag service.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class SendToPcFeatureToggleUseCase(
    private val featureFlags: FeatureFlags,
) {
    suspend operator fun invoke(): Boolean {
        // False is passed as the default for the flag service to use when it has no value for this
        // feature.
        return featureFlags.isEnabled(
            feature = TaskManagerFeatures.IctSendToPc,
            default = false,
        )
    }
}
