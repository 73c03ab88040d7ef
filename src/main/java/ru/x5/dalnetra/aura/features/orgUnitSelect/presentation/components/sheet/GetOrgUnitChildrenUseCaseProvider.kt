/*
 * Resolves a GetOrgUnitChildrenUseCase from Koin each time it is invoked and passes along the
 * optional qualifier and parameters. It uses the component's own scope when it has one and the
 * root scope otherwise.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitChildrenUseCase

internal class GetOrgUnitChildrenUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetOrgUnitChildrenUseCase {
    override fun invoke(): GetOrgUnitChildrenUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = GetOrgUnitChildrenUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // Without a scope of its own, the component falls back to the root scope. Nothing is
            // cached, so a factory definition yields a new instance per call.
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = GetOrgUnitChildrenUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
}
