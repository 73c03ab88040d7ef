/*
 * Holds a composable top app bar as a shared lambda value. It is a centre-aligned bar with the
 * same debug-title string that DefaultTopAppBar uses, but it has no subtitle.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.auth.keycloak.presentation.R
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar

internal object ComposableSingletons {
    // Top app bar of the environment selection screen
    val topAppBar: @Composable () -> Unit = {
        UnaCenterAlignedTopAppBar(
            title = AnnotatedString(stringResource(R.string.features_auth_keycloak__env_una_debug_title))
        )
    }
}
