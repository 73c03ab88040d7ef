/*
 * Declares the onboarding bar screen's effects; Complete is the only one.
 */
package ru.x5.una.features.onboarding.presentation.screen.bar.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed class OnboardingBarUIEffect : BaseScreenUiEffect {
    /** Слайды отмечены прочитанными: онбординг закрывается. */
    object Complete : OnboardingBarUIEffect()
}
