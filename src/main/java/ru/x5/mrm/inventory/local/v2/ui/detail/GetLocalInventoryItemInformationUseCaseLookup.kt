/*
 * Provides GetLocalInventoryItemInformationUseCase lazily. Invoking the object asks the captured
 * Koin scope for that type, using the qualifier and parameter definition fixed in the constructor.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.GetLocalInventoryItemInformationUseCase

class GetLocalInventoryItemInformationUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<GetLocalInventoryItemInformationUseCase?> {
    override operator fun invoke(): GetLocalInventoryItemInformationUseCase? {
        // The KClass argument names the requested type explicitly. The qualifier distinguishes
        // between several definitions of the same type, and null picks the default one.
        @Suppress("UNCHECKED_CAST") val result = scope.get<GetLocalInventoryItemInformationUseCase>(
            GetLocalInventoryItemInformationUseCase::class, qualifier, parameters
        )
        return result
    }
}
