/*
 * Wraps a Koin lookup of SaveSelectedOrgUnitUseCase as a no-argument function, forwarding the
 * optional qualifier and parameters to every resolution.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.SaveSelectedOrgUnitUseCase

/**
 * Получает [SaveSelectedOrgUnitUseCase] из скоупа компонента, а если его нет — из корневого скоупа Koin.
 */
internal class SaveSelectedOrgUnitUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> SaveSelectedOrgUnitUseCase {
    /**
     * Nothing is resolved at construction; each call chooses the component's own scope when it has
     * one and the root scope otherwise.
     */
    override fun invoke(): SaveSelectedOrgUnitUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
