/*
 * Resolves a WebPortalSessionProvider from Koin on every call, using the stored qualifier and
 * parameters and the caller's scope when it has one.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider

internal class SpecialInjectWebPortalSessionProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = if (thisInject is KoinScopeComponent) {
        // A scope-aware caller resolves from its own scope.
        thisInject.scope.get<WebPortalSessionProvider>(qualifier, parameters)
    } else {
        // Any other Koin component falls back to the root scope.
        thisInject.getKoin().scopeRegistry.rootScope.get<WebPortalSessionProvider>(qualifier, parameters)
    }

}
