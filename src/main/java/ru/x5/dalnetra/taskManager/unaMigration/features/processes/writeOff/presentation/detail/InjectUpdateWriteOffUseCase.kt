/*
 * Resolves an UpdateWriteOffUseCase from a Koin scope each time it is invoked, forwarding the
 * stored qualifier and optional parameters supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffUseCase

private class InjectUpdateWriteOffUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateWriteOffUseCase {
    /**
     * Every invocation queries the scope again.
     */
    override fun invoke(): UpdateWriteOffUseCase = scope.get(
        clazz = UpdateWriteOffUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
