/*
 * Supplies a DigitalCoreReassignUseCase by asking Koin each time it is called, picking either the
 * component's scope or the root scope depending on the component's type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.manualTask.domain.useCase.digitalCore.DigitalCoreReassignUseCase

class DigitalCoreReassignUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DigitalCoreReassignUseCase> {

    override fun invoke(): DigitalCoreReassignUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: DigitalCoreReassignUseCase = if (component is KoinScopeComponent) {
            // A null qualifier selects the unqualified definition; the parameters lambda, when
            // given, builds the arguments handed to that definition.
            component.scope.get(DigitalCoreReassignUseCase::class, qualifier, parameters)
        } else {
            // Every non-scoped component goes through its Koin instance's root scope.
            component.getKoin().scopeRegistry.rootScope.get(
                DigitalCoreReassignUseCase::class,
                qualifier,
                parameters
            )
        }
        return instance
    }
}
