/*
 * Maps a domain onboarding slide to the screen's slide, copying only its url.
 */
package ru.x5.una.features.onboarding.presentation.screen.bar.model.mapper

import ru.x5.una.features.onboarding.domain.model.OnboardingSlide
import ru.x5.una.features.onboarding.presentation.screen.bar.model.UiOnboardingSlide

/**
 * A stateless object that is itself a function, so it can be passed straight to map.
 */
object UiOnboardingSlideMapper : (OnboardingSlide) -> UiOnboardingSlide {
    override fun invoke(slide: OnboardingSlide) = UiOnboardingSlide(url = slide.url)
}
