/*
 * Registers the Keycloak auth use cases with Koin inside a scope keyed to KeycloakAuthViewModel,
 * so they are resolved from that view model's scope rather than globally.
 */
package ru.x5.una.features.auth.keycloak.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.features.auth.keycloak.domain.useCase.GenerateAuthUrlUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.GenerateCodeVerifierUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.GenerateGetTokensRequestUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.GetAndSaveTokensUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.ProcessUrlUseCase
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.EnvironmentSelectionViewModel
import ru.x5.una.features.auth.keycloak.presentation.screen.KeycloakAuthViewModel

val keycloakAuthPresentationModule = module {

    // Each scoped definition yields one instance per scope, shared by every lookup within the same
    // view model scope and released when that scope closes.
    scope<KeycloakAuthViewModel> {
        // scopedOf calls the referenced constructor and resolves its parameters from Koin.
        scopedOf(::GenerateCodeVerifierUseCase)
        scopedOf(::GenerateAuthUrlUseCase)
        scopedOf(::GenerateGetTokensRequestUseCase)
        scopedOf(::ProcessUrlUseCase)
        scopedOf(::GetAndSaveTokensUseCase)
    }
    scope<EnvironmentSelectionViewModel> {
    }
}
