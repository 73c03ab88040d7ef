/*
 * Wraps Koin resolution of UpdateActDisagreementDetailsEditUseCase in a no-argument function, so
 * the use case is looked up only when invoked, in the component's scope or the root scope.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.UpdateActDisagreementDetailsEditUseCase

/**
 * The three constructor values are captured once and reused for every lookup, which is repeated on
 * each invoke rather than cached here.
 */
class InjectUpdateActDisagreementDetailsEditUseCase(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UpdateActDisagreementDetailsEditUseCase {
    override fun invoke(): UpdateActDisagreementDetailsEditUseCase {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val koinScope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // When qualifier and parameters are null the unqualified, parameterless definition is
        // returned; Koin throws if no definition matches.
        return koinScope.get(qualifier, parameters)
    }
}
