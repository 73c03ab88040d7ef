/*
 * Supplies a Context on demand: each invoke fetches it from the stored Koin scope using the
 * qualifier and parameters given at construction.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import android.content.Context
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class ContextProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Context> {
    public override operator fun invoke(): Context = scope.get(qualifier, parameters)
}
