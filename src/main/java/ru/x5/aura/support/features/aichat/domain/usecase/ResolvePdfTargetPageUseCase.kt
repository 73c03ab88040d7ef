/*
 * Gates a PDF target page behind the PdfTargetPage feature flag, which is read on each call with
 * false as its fallback. The pure resolvePdfTargetPage then decides whether the page is kept.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiChatFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class ResolvePdfTargetPageUseCase(
    private val featureFlags: FeatureFlags,
) {
    suspend operator fun invoke(targetPage: Int?): Int? {
        val isFeatureEnabled = featureFlags.isEnabled(
            feature = AiChatFeatures.PdfTargetPage,
            default = false,
        )
        return resolvePdfTargetPage(
            featureEnabled = isFeatureEnabled,
            targetPage = targetPage,
        )
    }
}
