/*
 * Resolves a ChangeLocalInventoryNameUseCase from the captured Koin scope each time it is called
 * as a zero-argument function, passing the stored qualifier and parameter definition through
 * unchanged.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryNameUseCase

class ChangeLocalInventoryNameUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<ChangeLocalInventoryNameUseCase?> {
    override operator fun invoke(): ChangeLocalInventoryNameUseCase? {
        // Koin's get throws when no matching definition exists, so a missing binding surfaces here
        // as an exception.
        @Suppress("UNCHECKED_CAST") val result = scope.get<ChangeLocalInventoryNameUseCase>(
            ChangeLocalInventoryNameUseCase::class, qualifier, parameters
        )
        return result
    }
}
