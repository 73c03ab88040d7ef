/*
 * Resolves the print settings subscription use case from a Koin scope only when the returned
 * function is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase

class UnaMigrationDefaultEquipmentTaskComponentSubscribePrintSettingsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribePrintSettingsUseCase {
    /**
     * Passes qualifier and parameters through unchanged, so null values fall back to the default
     * definition with no parameters.
     */
    override fun invoke(): SubscribePrintSettingsUseCase {
        return scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
