/*
 * Resolves GetOrgUnitSelectConfigurationUseCase from Koin on each call. If the component is a
 * scope component, the lookup uses that component's own scope, and otherwise it uses the root
 * scope. The qualifier and the parameter supplier are passed through unchanged.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitSelectConfigurationUseCase

internal class GetOrgUnitSelectConfigurationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> Any? {
    /**
     * The result is typed Any? to fit the () -> Any? contract, so callers must cast it back to the
     * use case.
     */
    override fun invoke() = if (component is KoinScopeComponent) {
        component.scope.get<GetOrgUnitSelectConfigurationUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<GetOrgUnitSelectConfigurationUseCase>(qualifier, parameters)
    }
}
