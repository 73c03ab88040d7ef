/*
 * Wraps a Koin scope lookup as a no-argument function, so each call resolves a ReassignUseCase
 * from the given scope with the stored qualifier and parameters.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.task.common.domain.ReassignUseCase

class ReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ReassignUseCase> {

    override fun invoke(): ReassignUseCase = scope.get(qualifier, parameters)
}
