/*
 * Provides GetProductIngredientInfoUseCase on demand by asking Koin for it, returning the untyped
 * result for the caller to cast.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductIngredientInfoUseCase

class GetProductIngredientInfoUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        // The type check runs on every call, but component is a val, so the same branch is taken
        // each time.
        return if (component is KoinScopeComponent) {
            component.scope.get(GetProductIngredientInfoUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(GetProductIngredientInfoUseCase::class, qualifier, parameters)
        }
    }
}
