/*
 * Creates a lazy delegate that resolves DeleteEmployeeUseCase from the given Koin scope on first
 * read, forwarding qualifier and parameters, while the mode sets Kotlin's lazy thread-safety
 * behaviour.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.DeleteEmployeeUseCase

internal fun injectDefault3(
    scope: Scope,
    qualifier: Qualifier?,
    mode: LazyThreadSafetyMode,
    parameters: ParametersDefinition?,
): Lazy<DeleteEmployeeUseCase> {
    val defaultValueFunction = { scope.get<DeleteEmployeeUseCase>(qualifier, parameters) }
    return lazy(mode = mode, initializer = defaultValueFunction)
}
