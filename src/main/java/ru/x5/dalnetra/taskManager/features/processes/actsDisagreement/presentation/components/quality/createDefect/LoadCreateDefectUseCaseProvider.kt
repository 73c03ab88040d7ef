/*
 * A function object that resolves LoadCreateDefectUseCase from Koin on each call, using the given
 * qualifier and optional parameter factory. It uses the component's own scope when there is one
 * and falls back to the root scope of its Koin instance otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.LoadCreateDefectUseCase

class InstanceOfTypeLoadCreateDefectUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> LoadCreateDefectUseCase {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LoadCreateDefectUseCase {
        // A scope-aware component resolves through its own scope, so scoped definitions win over
        // root ones.
        return if (component is KoinScopeComponent) {
            component.scope.get<LoadCreateDefectUseCase>(qualifier, parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes straight to the
            // root scope of the Koin instance.
            component.getKoin().scopeRegistry.rootScope.get<LoadCreateDefectUseCase>(qualifier, parameters)
        }
    }
}
