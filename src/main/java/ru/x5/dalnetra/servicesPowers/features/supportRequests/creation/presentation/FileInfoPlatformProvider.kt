/*
 * Defers the lookup of FileInfoPlatform to call time: each invocation asks the Koin scope for it
 * with the stored qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform

private class FileInfoPlatformProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FileInfoPlatform {
    override fun invoke(): FileInfoPlatform {
        return scope.get(FileInfoPlatform::class, qualifier, parameters)
    }
}
