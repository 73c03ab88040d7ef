/*
 * Immutable holder for one onboarding slide's content and whether it was viewed.
 */
package ru.x5.dalnetra.aura.features.onboarding.domain.model

class OnboardingSlide(
    val id: String,
    val isViewed: Boolean,
    val lottieAnimationUrl: String,
    val title: String,
    val summary: String,
    val description: String,
)
