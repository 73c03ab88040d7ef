/*
 * Supplies an ObtainUseCase as a no-argument function. Each call resolves it from the stored Koin
 * scope with the qualifier and lazily built parameters, so the instance's lifetime follows that
 * scope's definition.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainUseCase

class ObtainUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObtainUseCase {

    override fun invoke(): ObtainUseCase {
        return scope.get(
            clazz = ObtainUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
