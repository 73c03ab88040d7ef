/*
 * Provides TogglePinDialogUseCase through invoke, resolving it from Koin with the stored qualifier
 * and parameter factory. The lookup scope is the component's own for a KoinScopeComponent and the
 * root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.TogglePinDialogUseCase

/**
 * Holds no cached instance, so each invoke reaches Koin again and uses the component's scope as it
 * is at that moment.
 */
class TogglePinDialogUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            scope.get(clazz = TogglePinDialogUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        } else {
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = TogglePinDialogUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        }
    }
}
