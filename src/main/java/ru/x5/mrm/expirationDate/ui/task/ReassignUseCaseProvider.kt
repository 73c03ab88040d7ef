/*
 * Resolves a ReassignUseCase from the held Koin scope on every call, using the stored qualifier
 * and parameters factory, so it can be passed wherever a () -> ReassignUseCase is expected.
 */
package ru.x5.mrm.expirationDate.ui.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.task.common.domain.ReassignUseCase

class ReassignUseCaseProvider(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
) : () -> ReassignUseCase {
override operator fun invoke(): ReassignUseCase {
        return scope.get(ReassignUseCase::class, qualifier, parameters)
}
}
