/*
 * Wraps the Koin lookup of SendProductsForRecountUseCase in a function object so callers can fetch
 * it on demand. The stored qualifier and parameters are forwarded unchanged on every call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.SendProductsForRecountUseCase

internal class InjectSendProductsForRecountUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> SendProductsForRecountUseCase) {
    override fun invoke(): SendProductsForRecountUseCase {
        // Scope-aware components look the use case up in their own scope, and plain components
        // fall back to the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get<SendProductsForRecountUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<SendProductsForRecountUseCase>(qualifier, parameters)
        }
    }
}
