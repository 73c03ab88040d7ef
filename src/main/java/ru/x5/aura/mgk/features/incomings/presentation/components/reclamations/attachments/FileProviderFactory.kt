/*
 * Defers FileProvider resolution to call time: each invocation asks the captured Koin scope again,
 * using the stored optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

public class FileProviderFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FileProvider {
    override operator fun invoke(): FileProvider = scope.get(FileProvider::class, qualifier, parameters)
}
