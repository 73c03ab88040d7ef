/*
 * Wraps a Koin scope lookup in a function object. SubscribeOnTaskUseCase is then resolved on
 * demand each time it is invoked, using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.SubscribeOnTaskUseCase

class SubscribeOnTaskUseCaseProvider (
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnTaskUseCase {
    /**
     * Whether repeated calls return one shared instance or new ones depends on how the definition
     * is registered in Koin.
     */
    override fun invoke(): SubscribeOnTaskUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
