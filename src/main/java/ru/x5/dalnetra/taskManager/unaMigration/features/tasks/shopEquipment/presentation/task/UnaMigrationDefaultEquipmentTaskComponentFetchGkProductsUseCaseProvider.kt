/*
 * Supplies FetchGkProductsUseCase lazily: the stored scope, qualifier and parameters are used only
 * when the function is invoked, not when the provider is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.FetchGkProductsUseCase

class UnaMigrationDefaultEquipmentTaskComponentFetchGkProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FetchGkProductsUseCase {
    /**
     * Koin evaluates the parameters definition, if given, during this resolution.
     */
    override fun invoke(): FetchGkProductsUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
