/*
 * Resolves a GetWriteOffDefectsUseCase from a Koin scope when invoked, passing along the stored
 * qualifier and optional parameters supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDefectsUseCase

private class InjectGetWriteOffDefectsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetWriteOffDefectsUseCase {
    /**
     * Every invocation asks the scope again, with no caching here.
     */
    override fun invoke(): GetWriteOffDefectsUseCase = scope.get(
        clazz = GetWriteOffDefectsUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
