/*
 * Supplies UpdateWriteOffPositionUseCase through Koin as a zero-argument function, so the
 * dependency is looked up when invoked rather than when the provider is built. Each call repeats
 * the lookup with the stored qualifier and parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffPositionUseCase

/**
 * A null qualifier or null parameters select the unqualified definition with no injection
 * parameters.
 */
public class UpdateWriteOffPositionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateWriteOffPositionUseCase {
    // Resolves from the component's own scope when it has one, otherwise from the Koin root scope.
    override fun invoke(): UpdateWriteOffPositionUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(UpdateWriteOffPositionUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope
                .get(UpdateWriteOffPositionUseCase::class, qualifier, parameters)
        }
    }
}
