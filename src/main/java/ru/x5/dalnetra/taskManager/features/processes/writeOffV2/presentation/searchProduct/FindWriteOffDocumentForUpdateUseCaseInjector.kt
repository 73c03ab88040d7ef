/*
 * Function object that resolves FindWriteOffDocumentForUpdateUseCase from Koin on each call. A
 * component that is a KoinScopeComponent supplies it from its own scope, and any other component
 * from the Koin root scope. The optional qualifier and parameters are passed either way.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase

private class FindWriteOffDocumentForUpdateUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FindWriteOffDocumentForUpdateUseCase {
    override fun invoke(): FindWriteOffDocumentForUpdateUseCase =
        when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
