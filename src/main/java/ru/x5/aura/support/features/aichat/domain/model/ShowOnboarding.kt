/*
 * Wraps a single flag telling whether onboarding should be shown.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class ShowOnboarding(
    val showOnboarding: Boolean
)
