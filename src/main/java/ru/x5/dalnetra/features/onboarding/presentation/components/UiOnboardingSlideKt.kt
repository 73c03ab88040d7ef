/*
 * Converts a domain onboarding slide into its UI model, passing title, animation URL, summary and
 * description by position, so their order must match the UI constructor.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide

fun OnboardingSlide.asUi(): UiOnboardingSlide = UiOnboardingSlide(title, lottieAnimationUrl, summary, description)
