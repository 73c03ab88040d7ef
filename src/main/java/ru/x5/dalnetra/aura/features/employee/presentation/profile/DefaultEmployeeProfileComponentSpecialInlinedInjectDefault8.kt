/*
 * Creates a lazy delegate that resolves RootNavigation from the given Koin scope on first read,
 * forwarding qualifier and parameters, while the mode sets Kotlin's lazy thread-safety behaviour.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.navigation.RootNavigation

internal fun injectDefault7(
    scope: Scope,
    qualifier: Qualifier?,
    mode: LazyThreadSafetyMode,
    parameters: ParametersDefinition?,
): Lazy<RootNavigation> {
    val defaultValueFunction = { scope.get<RootNavigation>(qualifier, parameters) }
    return lazy(mode = mode, initializer = defaultValueFunction)
}
