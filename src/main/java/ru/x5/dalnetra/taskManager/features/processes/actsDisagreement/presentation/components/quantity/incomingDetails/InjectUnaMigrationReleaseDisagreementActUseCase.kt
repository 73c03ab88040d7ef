/*
 * Same pattern as the complete-act injector, but for the release-act use case: a function value
 * holding a scope, an optional qualifier and optional parameters. It performs the Koin lookup each
 * time it is called.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationReleaseDisagreementActUseCase

class InjectUnaMigrationReleaseDisagreementActUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UnaMigrationReleaseDisagreementActUseCase {
    override fun invoke(): UnaMigrationReleaseDisagreementActUseCase {
        // Each invocation asks the scope again, so parameters supplied by the definition are
        // evaluated per call.
        return  scope.get(
            clazz = UnaMigrationReleaseDisagreementActUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
