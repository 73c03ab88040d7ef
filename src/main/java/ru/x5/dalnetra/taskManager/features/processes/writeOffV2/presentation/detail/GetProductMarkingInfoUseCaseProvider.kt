/*
 * Wraps a Koin lookup of GetProductMarkingInfoUseCase as a no-argument function, and the qualifier
 * and parameters captured at construction apply to every call.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase

// Resolves from the component's own scope when it has one, otherwise from the root scope.
class GetProductMarkingInfoUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetProductMarkingInfoUseCase> {
    /**
     * The scope check runs on each call, but component is fixed, so one provider always takes the
     * same branch.
     */
    override operator fun invoke(): GetProductMarkingInfoUseCase = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        component.getKoin().get(qualifier, parameters)
    }
}
