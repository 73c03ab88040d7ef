/*
 * Converts an API slide response into the domain slide model, copying each field across with no
 * checks or defaults.
 */
package ru.x5.dalnetra.aura.features.onboarding.data.api.mapper

import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingSlideResponse
import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide

fun OnboardingSlideResponse.asModel(): OnboardingSlide {
    // imageUrl feeds lottieAnimationUrl; the middle and footer descriptions become summary and
    // description.
    return OnboardingSlide(
            id = id,
            isViewed = markViewed,
            lottieAnimationUrl = imageUrl,
            title = title,
            summary = middleDescription,
            description = footerDescription
    )
}
