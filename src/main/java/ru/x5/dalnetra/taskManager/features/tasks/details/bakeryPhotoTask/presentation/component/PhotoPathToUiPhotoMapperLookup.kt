/*
 * Resolves a PhotoPathToUiPhotoMapper from a Koin scope whenever this provider function is called,
 * keeping the scope, qualifier and parameters fixed at construction time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper.PhotoPathToUiPhotoMapper

class PhotoPathToUiPhotoMapperLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PhotoPathToUiPhotoMapper {
    /**
     * Every call performs a fresh scope lookup, so the instance lifetime follows the Koin
     * definition rather than this wrapper.
     */
    override fun invoke(): PhotoPathToUiPhotoMapper = scope.get(qualifier, parameters)
}
