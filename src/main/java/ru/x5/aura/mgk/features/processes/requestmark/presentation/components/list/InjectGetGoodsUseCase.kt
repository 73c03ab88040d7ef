/*
 * Lazily supplies GetGoodsUseCase: calling the function asks the stored Koin scope for it with the
 * held qualifier and parameters.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase

private class InjectGetGoodsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetGoodsUseCase {
    override fun invoke(): GetGoodsUseCase {
        // It is resolved on every call, so no instance is held here.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
