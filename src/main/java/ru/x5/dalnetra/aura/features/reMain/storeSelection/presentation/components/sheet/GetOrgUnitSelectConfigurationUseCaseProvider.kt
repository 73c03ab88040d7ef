/*
 * Serves as a function that resolves a GetOrgUnitSelectConfigurationUseCase from Koin each time it
 * is called, passing the optional qualifier and parameter factory through to the lookup.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitSelectConfigurationUseCase

/**
 * Получает [GetOrgUnitSelectConfigurationUseCase] из скоупа компонента, а если его нет — из корневого скоупа Koin.
 */
internal class GetOrgUnitSelectConfigurationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> GetOrgUnitSelectConfigurationUseCase {
    /**
     * Nothing is cached, so every call repeats the lookup; a scoped component is searched in its
     * own scope, and any other component goes to its Koin instance's root scope.
     */
    override fun invoke(): GetOrgUnitSelectConfigurationUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
