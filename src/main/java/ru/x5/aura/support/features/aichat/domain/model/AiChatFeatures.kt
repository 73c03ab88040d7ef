/*
 * Groups the chat's feature flags as AuraFeature objects, each keyed by its string id.
 */
package ru.x5.aura.support.features.aichat.domain.model

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

object AiChatFeatures {
    object PdfTargetPage : AuraFeature("aura-mob-3527829")
    object TtsSpeakButton : AuraFeature("aura-mob-3549825")
}
