/*
 * Converts the provider's EnvironmentType into UiBackendEnvironment one to one. Being an object of
 * a function type, it is called like a function, as the view model does when it reads the saved
 * environment.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper

import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.providers.environment.model.EnvironmentType

/**
 * This object represents backend environment mapper which maps [EnvironmentType] to [UiBackendEnvironment]
 */
object UiBackendEnvironmentMapper :
    (EnvironmentType) -> UiBackendEnvironment {

    /**
     * The view model's onBackendEnvironmentSelect holds the reverse mapping, so both must change
     * together when a constant is added.
     */
    override fun invoke(environmentType: EnvironmentType): UiBackendEnvironment =
        when (environmentType) {
            EnvironmentType.TEST -> UiBackendEnvironment.TEST
            EnvironmentType.PRE_PROD -> UiBackendEnvironment.PRE_PROD
            EnvironmentType.PROD -> UiBackendEnvironment.PROD
        }
}
