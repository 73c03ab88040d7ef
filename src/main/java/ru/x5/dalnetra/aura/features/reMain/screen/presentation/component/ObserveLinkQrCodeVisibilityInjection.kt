/*
 * Looks up ObserveLinkQrCodeToStoreVisibilityUseCase in Koin whenever it is invoked, letting
 * callers hold a plain () -> use case provider instead of the instance itself, with the lookup
 * deferred until first needed.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLinkQrCodeToStoreVisibilityUseCase

// Берёт зависимость из scope компонента, если он есть, иначе из корневого scope
internal class ObserveLinkQrCodeVisibilityInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ObserveLinkQrCodeToStoreVisibilityUseCase> {

    override operator fun invoke(): ObserveLinkQrCodeToStoreVisibilityUseCase {
        // The KoinScopeComponent check is made on every call; qualifier and nullable parameters
        // reach Koin as given, and no result is stored, so the returned instance depends only on
        // how the definition is declared in Koin.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<ObserveLinkQrCodeToStoreVisibilityUseCase>(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get<ObserveLinkQrCodeToStoreVisibilityUseCase>(qualifier, parameters)
        }
    }
}
