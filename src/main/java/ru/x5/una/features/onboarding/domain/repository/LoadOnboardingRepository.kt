/*
 * Abstraction for one suspending load step that returns nothing; the implementation decides where
 * the loaded data goes.
 */
package ru.x5.una.features.onboarding.domain.repository

interface LoadOnboardingRepository {

    suspend fun load()
}
