package ru.x5.una.features.onboarding.presentation.screen.bar.model

import ru.x5.una.base.ui.BaseUiState

/**
 * Состояние онбординга: слайды в порядке показа (пусто, пока не загружены).
 */
data class OnboardingBarUIState(
    val slides: List<UiOnboardingSlide> = emptyList(),
) : BaseUiState
