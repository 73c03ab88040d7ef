/*
 * Fetches SaveSelectedOrgUnitUseCase from Koin when invoked. The lookup runs in the component's
 * scope if it has one, and otherwise in the root scope. The qualifier and parameter supplier are
 * handed to get as is.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.SaveSelectedOrgUnitUseCase

internal class SaveSelectedOrgUnitUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> Any? {
    /**
     * The return type is Any?, so the caller casts the resolved use case.
     */
    override fun invoke() = if (component is KoinScopeComponent) {
        component.scope.get<SaveSelectedOrgUnitUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<SaveSelectedOrgUnitUseCase>(qualifier, parameters)
    }
}
