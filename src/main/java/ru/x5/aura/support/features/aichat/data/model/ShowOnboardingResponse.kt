/*
 * Serializable holder for one nullable onboarding flag, where null stays distinct from false.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ShowOnboardingResponse(
    val showOnboarding: Boolean?,
)
