/*
 * Fetches LoadLocalInventoryParticipantsUseCase from a Koin scope whenever the object is invoked,
 * so the dependency is resolved at first use rather than when the lookup is created.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryParticipantsUseCase

class LoadLocalInventoryParticipantsUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<LoadLocalInventoryParticipantsUseCase?> {
    override operator fun invoke(): LoadLocalInventoryParticipantsUseCase? {
        // Each call repeats the scope lookup. Caching, if any, comes only from the use case's Koin
        // definition.
        @Suppress("UNCHECKED_CAST") val result = scope.get<LoadLocalInventoryParticipantsUseCase>(
            LoadLocalInventoryParticipantsUseCase::class, qualifier, parameters
        )
        return result
    }
}
