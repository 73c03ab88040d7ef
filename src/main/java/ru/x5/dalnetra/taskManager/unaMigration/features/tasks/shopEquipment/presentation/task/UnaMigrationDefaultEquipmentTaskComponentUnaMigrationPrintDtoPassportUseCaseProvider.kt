/*
 * Gives the equipment task lazy access to the passport printing use case by resolving it from the
 * stored Koin scope on invocation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase.UnaMigrationPrintDtoPassportUseCase

class UnaMigrationDefaultEquipmentTaskComponentUnaMigrationPrintDtoPassportUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UnaMigrationPrintDtoPassportUseCase {
    /**
     * Each call repeats the lookup; any caching comes from the Koin definition, not from this
     * provider.
     */
    override fun invoke(): UnaMigrationPrintDtoPassportUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
