/*
 * Gives each UI environment value its on-screen label, one string resource per enum constant. Both
 * functions are composable because stringResource reads the current composition's resources, so
 * they can only be called from composable code.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.una.features.auth.keycloak.presentation.R
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment

@Composable
internal fun UiBackendEnvironment.getText() =
    when (this) {
        // With no else branch, a new UiBackendEnvironment constant fails to compile until it gets
        // a label here.
        UiBackendEnvironment.TEST -> stringResource(R.string.features_auth_keycloak__env_backend_test)
        UiBackendEnvironment.PRE_PROD -> stringResource(R.string.features_auth_keycloak__env_backend_preprod)
        UiBackendEnvironment.PROD -> stringResource(R.string.features_auth_keycloak__env_backend_prod)
    }

@Composable
internal fun UiKeycloakEnvironment.getText() =
    when (this) {
        UiKeycloakEnvironment.STAGE -> stringResource(R.string.features_auth_keycloak__env_keycloak_stage)
        UiKeycloakEnvironment.PROD -> stringResource(R.string.features_auth_keycloak__env_keycloak_prod)
    }
