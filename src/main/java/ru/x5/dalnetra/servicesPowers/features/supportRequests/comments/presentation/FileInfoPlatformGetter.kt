/*
 * Adapts a Koin scope lookup into a function value, so each call resolves a FileInfoPlatform from
 * that scope again.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform

class FileInfoPlatformGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FileInfoPlatform? {
    override fun invoke(): FileInfoPlatform? {
        // Uses the qualifier and parameter factory captured at construction; Koin throws rather
        // than returning null when nothing matches.
        return scope.get<FileInfoPlatform>(qualifier, parameters)
    }
}
