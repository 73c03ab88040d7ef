/*
 * Plain holder of one onboarding slide's texts and Lottie animation URL.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

class UiOnboardingSlide(
    val title: String,
    val lottieAnimationUrl: String,
    val summary: String,
    val description: String,
)
