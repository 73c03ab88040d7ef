/*
 * Resolves a SubscribeOnApplicationUseCase from Koin on every call with the given qualifier and
 * parameters; the opt-in is required because the root-scope fallback reads Koin's internal scope
 * registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnApplicationUseCase

@Suppress("FunctionName")
class SubscribeOnApplicationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubscribeOnApplicationUseCase> {

    override fun invoke(): SubscribeOnApplicationUseCase {
        // Resolution prefers the component's own Koin scope and uses the root scope only when the
        // component is not a KoinScopeComponent.
        if (component is KoinScopeComponent) {
            return component.scope.get(qualifier, parameters)
        }
        return component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }

}
