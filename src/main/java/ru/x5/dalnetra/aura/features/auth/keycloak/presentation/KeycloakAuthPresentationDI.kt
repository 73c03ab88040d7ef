/*
 * Registers the Keycloak authorization use cases with Koin so that code running in a
 * DefaultKeycloakAuthComponent scope can resolve them.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.DefaultKeycloakAuthComponent
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GenerateKeycloakAuthorizationUrlUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GenerateKeycloakCodeVerifierUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GetAndSaveTokensUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GetTokensUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.ProcessInterceptedKeycloakUrlUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.SaveTokensUseCase

val keycloakAuthPresentationModule = module {

    // Each open DefaultKeycloakAuthComponent scope holds its own instances, which are dropped when
    // that scope closes.
    scope<DefaultKeycloakAuthComponent> {
        // scopedOf calls the constructor, resolving its parameters through Koin, then reuses that
        // instance within the scope.
        scopedOf(::GenerateKeycloakCodeVerifierUseCase)
        scopedOf(::GenerateKeycloakAuthorizationUrlUseCase)
        scopedOf(::ProcessInterceptedKeycloakUrlUseCase)
        scopedOf(::GetTokensUseCase)
        scopedOf(::SaveTokensUseCase)
        scopedOf(::GetAndSaveTokensUseCase)
    }
}
