package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiChatFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class AiChatFeatureToggleUseCase constructor(
    private val featureFlags: FeatureFlags,
) {

    suspend operator fun invoke(): Boolean {
        // Reads the TtsSpeakButton flag with false as the default.
        return featureFlags.isEnabled(AiChatFeatures.TtsSpeakButton, default = false)
    }
}
