/*
 * Turns a Koin scope, qualifier and parameter definition into a callable that yields
 * FinishLocalInventoryCountingUseCase when invoked.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.FinishLocalInventoryCountingUseCase

class FinishLocalInventoryCountingUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<FinishLocalInventoryCountingUseCase?> {
    override operator fun invoke(): FinishLocalInventoryCountingUseCase? {
        // Resolution happens only here. If the scope is closed or no definition matches, Koin
        // throws an exception instead of this method returning null.
        @Suppress("UNCHECKED_CAST") val result = scope.get<FinishLocalInventoryCountingUseCase>(
            FinishLocalInventoryCountingUseCase::class, qualifier, parameters
        )
        return result
    }
}
