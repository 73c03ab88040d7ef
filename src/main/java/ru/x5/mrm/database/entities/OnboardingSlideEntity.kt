/*
 * Plain holder for one onboarding slide. Unlike a data class, it has no value equality.
 */
package ru.x5.mrm.database.entities

class OnboardingSlideEntity(
    val id: Int,
    val name: String,
    val url: String,
    val mime: String
)
