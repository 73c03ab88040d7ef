/*
 * Resolves a FetchPrintersUseCase from Koin each time it is invoked, so it can be passed anywhere
 * a zero-argument provider returning the use case is expected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class FetchPrintersUseCaseFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * A component that carries its own Koin scope is asked first through that scope; otherwise
     * resolution goes to the root scope of the component's Koin instance. The same qualifier and
     * parameters are used in both cases.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get(FetchPrintersUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(FetchPrintersUseCase::class, qualifier, parameters)
        }
}
