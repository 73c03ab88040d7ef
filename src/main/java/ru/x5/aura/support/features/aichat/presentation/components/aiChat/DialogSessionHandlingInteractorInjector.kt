/*
 * Acts as a lazy provider for DialogSessionHandlingInteractor. Invoking it asks Koin for the
 * instance, from the component's scope when the component implements KoinScopeComponent and from
 * the root scope otherwise. Nothing is cached here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.DialogSessionHandlingInteractor

internal class DialogSessionHandlingInteractorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DialogSessionHandlingInteractor {
    override fun invoke(): DialogSessionHandlingInteractor {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = DialogSessionHandlingInteractor::class, qualifier, parameters)
        } else {
            // Components without a scope fall back to the root scope, reached through
            // scopeRegistry, the internal API this file opts into.
            component.getKoin().scopeRegistry.rootScope.get(
                DialogSessionHandlingInteractor::class,
                qualifier,
                parameters,
            )
        }
    }
}
