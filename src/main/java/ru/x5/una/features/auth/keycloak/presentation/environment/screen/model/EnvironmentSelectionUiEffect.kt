/*
 * The environment-selection screen's one-shot effects; Authorization is the only case and carries
 * no data.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed interface EnvironmentSelectionUiEffect : BaseScreenUiEffect {

    data object Authorization : EnvironmentSelectionUiEffect
}
