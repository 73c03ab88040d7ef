/*
 * Works as a function that, on each call, fetches a ReassignUseCase from the held Koin scope,
 * using the optional qualifier and parameters.
 */
package ru.x5.mrm.manualTask.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.task.common.domain.ReassignUseCase

class ReassignUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> ReassignUseCase {
    override fun invoke(): ReassignUseCase = scope.get<ReassignUseCase>(qualifier, parameters)
}
