/*
 * Provides FetchActDisagreementDetailsUseCase lazily as a function value: each call picks a Koin
 * scope from the given component and resolves the use case there.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase

/**
 * Lookup is deferred to invoke, not done at construction, so the definition only needs to be
 * registered by the time the function is first called.
 */
class InjectFetchActDisagreementDetailsUseCase(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FetchActDisagreementDetailsUseCase {
    override fun invoke(): FetchActDisagreementDetailsUseCase {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val koinScope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition and null parameters pass none; Koin
        // throws if no matching definition exists.
        return koinScope.get(qualifier, parameters)
    }
}
