/*
 * Resolves SubscribeOnActDisagreementDetailsEditUseCase lazily through Koin whenever the returned
 * function is called, choosing the component's own scope or the root scope.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsEditUseCase

/**
 * Implementing a function type lets callers treat this as a provider; each invoke repeats the
 * lookup instead of caching a resolved instance here.
 */
class InjectSubscribeOnActDisagreementDetailsEditUseCase(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SubscribeOnActDisagreementDetailsEditUseCase {
    override fun invoke(): SubscribeOnActDisagreementDetailsEditUseCase {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val koinScope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // Null qualifier and parameters resolve the default definition without injected
        // parameters; an unregistered type causes Koin to throw.
        return koinScope.get(qualifier, parameters)
    }
}
