/*
 * Immutable slide record holding an id, a name, a media URL and its MIME type.
 */
package ru.x5.una.features.onboarding.domain.model

class OnboardingSlide(
    val id: Int,
    val name: String,
    val url: String,
    val mime: String
)
