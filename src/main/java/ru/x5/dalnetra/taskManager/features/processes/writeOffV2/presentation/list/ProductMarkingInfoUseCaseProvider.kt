/*
 * Supplies a GetProductMarkingInfoUseCase by resolving it from Koin on every invoke, so each call
 * performs a fresh lookup. The scope it resolves from depends on what kind of component it holds.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase

private class ProductMarkingInfoUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetProductMarkingInfoUseCase {

    override fun invoke(): GetProductMarkingInfoUseCase =
        when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }

}
