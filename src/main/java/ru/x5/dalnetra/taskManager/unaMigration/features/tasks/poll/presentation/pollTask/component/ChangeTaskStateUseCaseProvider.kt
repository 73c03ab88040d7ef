/*
 * Lazily resolves a ChangeTaskStateUseCase from Koin as a plain function: each invoke repeats the
 * lookup, in the caller's own scope when it has one, and otherwise in the root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.ChangeTaskStateUseCase

internal class ChangeTaskStateUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChangeTaskStateUseCase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChangeTaskStateUseCase {
        // The qualifier and parameters pass through unchanged, so null in either gives Koin's
        // unqualified, parameterless lookup.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
