/*
 * Wraps a Koin scope so that invoking the provider yields GetWriteOffPositionsUseCase, resolved by
 * class and the optional qualifier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase

// Resolves the use case from the Koin scope when first requested.
class GetWriteOffPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetWriteOffPositionsUseCase?> {
    /**
     * Looks up again on each call; the scope must still be open, since Koin refuses lookups on a
     * closed scope.
     */
    override operator fun invoke(): GetWriteOffPositionsUseCase {
        return scope.get<GetWriteOffPositionsUseCase>(
            GetWriteOffPositionsUseCase::class,
            qualifier,
            parameters
        )
    }
}
