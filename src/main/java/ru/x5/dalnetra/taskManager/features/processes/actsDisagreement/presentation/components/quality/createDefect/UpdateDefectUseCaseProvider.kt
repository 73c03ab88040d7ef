/*
 * Gives callers a deferred way to obtain an UpdateDefectUseCase: invoking it queries Koin right
 * then, preferring the component's scope over the root one. The constructor arguments fix which
 * definition and parameters every call uses.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UpdateDefectUseCase

internal class UpdateDefectUseCaseProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> UpdateDefectUseCase {
        
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        override operator fun invoke(): UpdateDefectUseCase {
                // Shadowing the property with a local lets the is-check narrow its type for the
                // scope access.
                val component = component
                // Lookup is repeated on each call, so callers that need one instance should keep
                // the returned value.
                return if (component is KoinScopeComponent) component.scope.get(
                    UpdateDefectUseCase::class,
                    qualifier,
                    parameters
                ) else component.koin.scopeRegistry.rootScope.get(
                    UpdateDefectUseCase::class,
                    qualifier,
                    parameters
                )
        }
}
