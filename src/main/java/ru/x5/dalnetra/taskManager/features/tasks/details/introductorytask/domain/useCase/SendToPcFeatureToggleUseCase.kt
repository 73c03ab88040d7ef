/*
 * Reports whether sending introductory-task data to a PC is allowed by asking the injected feature
 * flags about the IctSendToPc toggle.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

/**
 * Проверяет, доступна ли отправка данных на ПК через feature-toggle.
 */
class SendToPcFeatureToggleUseCase(
    private val featureFlags: FeatureFlags
) {
    suspend operator fun invoke(): Boolean {
        // The Boolean comes straight from isEnabled, with false passed as its second argument.
        return featureFlags.isEnabled(
            TaskManagerFeatures.IctSendToPc,
            false
        )
    }
}
