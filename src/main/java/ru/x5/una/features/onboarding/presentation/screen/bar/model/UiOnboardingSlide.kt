package ru.x5.una.features.onboarding.presentation.screen.bar.model

/**
 * Слайд онбординга для экрана: адрес его картинки.
 */
class UiOnboardingSlide(
    val url: String,
)
