/*
 * Provides a FileProvider on demand by resolving it from the captured Koin scope whenever the
 * function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.core.utils.io.FileProvider

class FileProviderLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FileProvider {
    /**
     * A null qualifier or null parameters are passed straight through to Koin's scope lookup.
     */
    override fun invoke(): FileProvider = scope.get(qualifier, parameters)
}
