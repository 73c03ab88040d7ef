/*
 * Wraps scope.get for UpdatePackingListUseCase in a no-argument function. The function keeps the
 * scope, qualifier and parameters supplier from construction, and each call performs the lookup.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingListUseCase

class InjectUpdatePackingListUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdatePackingListUseCase {

    override operator fun invoke(): UpdatePackingListUseCase = scope.get(
        clazz = UpdatePackingListUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
