/*
 * Wraps the resolution of RemoveDialogUseCase in a no-argument function, so the use case is
 * fetched at call time rather than when the wrapper is created.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.RemoveDialogUseCase

class RemoveDialogUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            // With a null qualifier this selects the default definition of the type; a qualifier
            // with no matching definition makes get throw.
            scope.get(clazz = RemoveDialogUseCase::class, qualifier = qualifier, parameters = parameters)
        } else {
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = RemoveDialogUseCase::class, qualifier = qualifier, parameters = parameters)
        }
    }
}
