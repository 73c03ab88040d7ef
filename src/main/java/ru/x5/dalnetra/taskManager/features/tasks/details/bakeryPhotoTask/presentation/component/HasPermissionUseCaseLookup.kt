/*
 * Supplies a HasPermissionUseCase lazily, pulling it from the captured Koin scope on every
 * invocation of this zero-argument function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> HasPermissionUseCase {
    /**
     * The parameters definition, when present, is handed to Koin so it can build injection
     * parameters for this lookup.
     */
    override fun invoke(): HasPermissionUseCase = scope.get(qualifier, parameters)
}
