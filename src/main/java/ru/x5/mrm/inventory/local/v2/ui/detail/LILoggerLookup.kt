/*
 * Exposes a Koin lookup for LILogger as a zero-argument function, resolving it from the stored
 * scope with the stored qualifier and parameters.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.localInventoryLogger.LILogger

class LILoggerLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<LILogger?> {
    override operator fun invoke(): LILogger? {
        // The parameters lambda, if given, is passed to Koin for the definition to consume when
        // the logger is created.
        @Suppress("UNCHECKED_CAST") val result = scope.get<LILogger>(
            LILogger::class, qualifier, parameters
        )
        return result
    }
}
