/*
 * Creates a lazy delegate that resolves GetOrgUnitChildrenUseCase from Koin once, on first access,
 * with the given qualifier and parameters.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitChildrenUseCase

/**
 * Делегат для GetOrgUnitChildrenUseCase.
 */
private fun GetOrgUnitChildrenUseCaseProvider(
    component: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): Lazy<GetOrgUnitChildrenUseCase> = lazy {
    // Scope components resolve from their own scope, and any other component falls back to the
    // root scope of its Koin instance.
    if (component is KoinScopeComponent) {
        component.scope.get<GetOrgUnitChildrenUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get<GetOrgUnitChildrenUseCase>(qualifier, parameters)
    }
}
