/*
 * Resolves an AutoOpenActiveOrNewDialogInteractor from Koin each time it is invoked, choosing the
 * lookup scope from the component it was built with. The file-level opt-in is there because the
 * code reads koin.scopeRegistry, which Koin marks as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.AutoOpenActiveOrNewDialogInteractor

/**
 * Typed as Function0<Any?>, so a caller gets an untyped result and must cast it to the interactor
 * itself.
 */
class AutoOpenActiveOrNewDialogInteractorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            scope.get(clazz = AutoOpenActiveOrNewDialogInteractor::class,
                qualifier = qualifier,
                parameters = parameters)
        } else {
            // A component without its own scope falls back to the root scope, so definitions
            // scoped elsewhere are not reached from this branch.
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = AutoOpenActiveOrNewDialogInteractor::class,
                qualifier = qualifier,
                parameters = parameters)
        }
    }
}
