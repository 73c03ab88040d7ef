/*
 * Function-typed provider that looks up a SaveDefectUseCase in Koin every time it is called, so
 * resolution happens at call time rather than construction time.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SaveDefectUseCase

/**
 * A null qualifier selects the unqualified definition, and null parameters passes no injection
 * parameters.
 */
internal class SaveDefectUseCaseProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> SaveDefectUseCase {
        
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        override operator fun invoke(): SaveDefectUseCase {
                // The local copy is needed for the smart cast below, since is-checks on a property
                // are not used to narrow it.
                val component = component
                // Each call performs a fresh lookup; whether the same instance returns depends on
                // how the definition is registered.
                return if (component is KoinScopeComponent) component.scope.get(
                    SaveDefectUseCase::class,
                    qualifier,
                    parameters
                ) else component.koin.scopeRegistry.rootScope.get(SaveDefectUseCase::class, qualifier, parameters)
        }
}
