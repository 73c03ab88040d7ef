/*
 * Supplies ObserveSupportRequestsVisibilityUseCase from Koin as a zero-argument function, so the
 * lookup happens only when the provider is actually called rather than at construction.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveSupportRequestsVisibilityUseCase

// Берёт зависимость из scope компонента, если он есть, иначе из корневого scope
internal class ObserveSupportRequestsVisibilityInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ObserveSupportRequestsVisibilityUseCase> {

    override operator fun invoke(): ObserveSupportRequestsVisibilityUseCase {
        // Which scope is used is decided per call from the component's runtime type; qualifier and
        // parameters are forwarded untouched, and since nothing is remembered, calling twice
        // performs two separate Koin resolutions.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<ObserveSupportRequestsVisibilityUseCase>(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get<ObserveSupportRequestsVisibilityUseCase>(qualifier, parameters)
        }
    }
}
