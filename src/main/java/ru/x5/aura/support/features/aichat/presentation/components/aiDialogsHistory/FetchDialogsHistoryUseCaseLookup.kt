/*
 * Turns a Koin component into a deferred getter for FetchDialogsHistoryUseCase. Nothing is
 * resolved until invoke runs, and every call repeats the lookup without keeping the result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.FetchDialogsHistoryUseCase

class FetchDialogsHistoryUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * Koin's get throws when the chosen scope has no matching definition, so a missing
     * registration shows up at the first invoke rather than at construction.
     */
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            // A null qualifier selects the unqualified definition of the type.
            scope.get(clazz = FetchDialogsHistoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        } else {
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = FetchDialogsHistoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        }
    }
}
