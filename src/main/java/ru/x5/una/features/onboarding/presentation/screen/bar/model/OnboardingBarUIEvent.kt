package ru.x5.una.features.onboarding.presentation.screen.bar.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class OnboardingBarUIEvent : BaseUiEvent {
    /** Загрузить слайды. */
    object Init : OnboardingBarUIEvent()

    /** Онбординг пройден: отметить слайды прочитанными. */
    object Complete : OnboardingBarUIEvent()
}
