/*
 * Turns a Koin scope, an optional qualifier and an optional parameters supplier into a function.
 * Each time it is called, the function resolves BoundVeterinaryCertificatesUseCase from that
 * scope, never at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.BoundVeterinaryCertificatesUseCase

class InjectBoundVeterinaryCertificatesUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BoundVeterinaryCertificatesUseCase {

    override operator fun invoke(): BoundVeterinaryCertificatesUseCase = scope.get(
        clazz = BoundVeterinaryCertificatesUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
