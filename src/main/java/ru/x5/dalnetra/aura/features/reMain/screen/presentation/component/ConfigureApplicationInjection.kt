/*
 * Resolves ConfigureApplicationUseCase from Koin on demand, so it can be passed wherever a () ->
 * ConfigureApplicationUseCase provider is expected.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase

// Берёт зависимость из scope компонента, если он есть, иначе из корневого scope
internal class ConfigureApplicationInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ConfigureApplicationUseCase> {

    override operator fun invoke(): ConfigureApplicationUseCase {
        // Both branches pass qualifier and parameters through unchanged, null included; nothing is
        // cached here, so every invoke performs a fresh Koin lookup and returns whatever that
        // definition's kind yields.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<ConfigureApplicationUseCase>(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get<ConfigureApplicationUseCase>(qualifier, parameters)
        }
    }
}
