/*
 * Lazily resolves AddStampListUseCase from a Koin scope, using the qualifier and parameter
 * supplier captured at construction. Because it implements () -> AddStampListUseCase, it can be
 * passed wherever such a factory is expected.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase

internal class AddStampListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddStampListUseCase {

    /**
     * Every call does a fresh scope lookup; whether it yields a new instance depends on how the
     * definition is declared.
     */
    override fun invoke(): AddStampListUseCase {
        return scope.get(
            clazz = AddStampListUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
