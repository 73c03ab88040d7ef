/*
 * Supplies SaveActDisagreementDetailsEditUseCase on demand as a no-argument function, resolving it
 * through Koin from the component's scope or the root scope each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SaveActDisagreementDetailsEditUseCase

/**
 * Nothing is resolved when this is built; every invoke performs a new Koin lookup with the stored
 * qualifier and parameters.
 */
class InjectSaveActDisagreementDetailsEditUseCase(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SaveActDisagreementDetailsEditUseCase {
    override fun invoke(): SaveActDisagreementDetailsEditUseCase {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val koinScope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // With both arguments null this resolves the default, parameterless definition, and Koin
        // throws when none is registered.
        return koinScope.get(qualifier, parameters)
    }
}
