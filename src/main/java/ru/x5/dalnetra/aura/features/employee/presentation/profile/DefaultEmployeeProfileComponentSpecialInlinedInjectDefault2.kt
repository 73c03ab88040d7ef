/*
 * Creates a lazy delegate that resolves SubscribeOnEmployeeUseCase from the given Koin scope on
 * first read, forwarding qualifier and parameters, while the mode sets Kotlin's lazy thread-safety
 * behaviour.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeUseCase

internal fun injectDefault1(
    scope: Scope,
    qualifier: Qualifier?,
    mode: LazyThreadSafetyMode,
    parameters: ParametersDefinition?,
): Lazy<SubscribeOnEmployeeUseCase> {
    val defaultValueFunction = { scope.get<SubscribeOnEmployeeUseCase>(qualifier, parameters) }
    return lazy(mode = mode, initializer = defaultValueFunction)
}
