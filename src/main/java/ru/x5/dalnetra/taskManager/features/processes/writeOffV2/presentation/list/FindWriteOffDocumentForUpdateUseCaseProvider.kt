/*
 * Gives FindWriteOffDocumentForUpdateUseCase as a no-argument function. Each call asks Koin again,
 * so nothing is cached here, and whether the same instance returns depends on how it is declared.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase

/**
 * A null qualifier selects the unqualified definition. The parameters lambda, when given, is
 * handed to Koin as is, to supply definition parameters when the use case is resolved.
 */
internal class FindWriteOffDocumentForUpdateUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FindWriteOffDocumentForUpdateUseCase> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override operator fun invoke(): FindWriteOffDocumentForUpdateUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            qualifier = qualifier,
            parameters = parameters
        )
}
