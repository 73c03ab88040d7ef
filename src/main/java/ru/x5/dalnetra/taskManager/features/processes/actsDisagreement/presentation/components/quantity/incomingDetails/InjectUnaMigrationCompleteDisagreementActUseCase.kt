/*
 * Works as a function value that resolves the complete-act use case from a Koin scope on each
 * call, using the qualifier and parameters it was built with. The use case is looked up only when
 * the function is invoked, not when this object is created.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationCompleteDisagreementActUseCase

class InjectUnaMigrationCompleteDisagreementActUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UnaMigrationCompleteDisagreementActUseCase {
    override fun invoke(): UnaMigrationCompleteDisagreementActUseCase {
        // A null qualifier resolves the default definition. Whether repeated calls return the same
        // instance depends on how the use case is declared in the scope.
        return  scope.get(
            clazz = UnaMigrationCompleteDisagreementActUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
