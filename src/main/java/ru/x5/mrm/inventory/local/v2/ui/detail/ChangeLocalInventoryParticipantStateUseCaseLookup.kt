/*
 * Wraps a Koin scope lookup for ChangeLocalInventoryParticipantStateUseCase as a Function0, so
 * callers get the use case only when they invoke it, not when this object is built.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryParticipantStateUseCase

class ChangeLocalInventoryParticipantStateUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<ChangeLocalInventoryParticipantStateUseCase?> {
    override operator fun invoke(): ChangeLocalInventoryParticipantStateUseCase? {
        // A null qualifier selects the unqualified definition, and null parameters mean no
        // injection arguments. Whether a new instance is returned depends on how the use case is
        // registered.
        @Suppress("UNCHECKED_CAST") val result = scope.get<ChangeLocalInventoryParticipantStateUseCase>(
            ChangeLocalInventoryParticipantStateUseCase::class, qualifier, parameters
        )
        return result
    }
}
