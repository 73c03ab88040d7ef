/*
 * Lazily obtains a LoadTaskUseCase from the captured Koin scope through a plain Kotlin function
 * type, so consumers depend only on that function type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.LoadTaskUseCase

class UnaMigrationDefaultEquipmentTaskComponentLoadTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoadTaskUseCase {
    /**
     * Whether the same instance comes back each time depends on its Koin module declaration.
     */
    override fun invoke(): LoadTaskUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
