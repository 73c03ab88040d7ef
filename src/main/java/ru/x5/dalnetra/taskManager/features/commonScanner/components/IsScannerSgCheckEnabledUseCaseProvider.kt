/*
 * Turns a Koin lookup of IsScannerSgCheckEnabledUseCase into a function with no arguments, so
 * whoever holds it can get the use case without knowing which scope holds it. The opt-in covers
 * the registry access in the fallback branch.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.IsScannerSgCheckEnabledUseCase

// Resolves from the component's own scope when it has one, otherwise from the Koin root scope.
internal class IsScannerSgCheckEnabledUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IsScannerSgCheckEnabledUseCase {
    /**
     * The scope check runs on every invocation, so a component's kind decides the source each time
     * and no result is kept.
     */
    override fun invoke(): IsScannerSgCheckEnabledUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
