/*
 * Supplies a PrintDocumentUseCase on demand as a no-argument function. Each invocation resolves it
 * from Koin using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.PrintDocumentUseCase

internal class PrintDocumentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintDocumentUseCase {
    /**
     * A scope component resolves from its own scope. Any other component falls back to its Koin
     * root scope.
     */
    override operator fun invoke(): PrintDocumentUseCase = if (component is KoinScopeComponent) {
        component.scope.get(PrintDocumentUseCase::class, qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(PrintDocumentUseCase::class, qualifier, parameters)
    }
}
