/*
 * Resolves a GetOrgUnitsByLevelUseCase from Koin on every invocation and forwards the optional
 * qualifier and parameters. Components that carry a scope resolve through it, and other components
 * resolve through the root scope.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitsByLevelUseCase

internal class GetOrgUnitsByLevelUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetOrgUnitsByLevelUseCase {
    override fun invoke(): GetOrgUnitsByLevelUseCase =
        if (component is KoinScopeComponent) {
            // Resolving through the component's scope lets scoped definitions take part.
            component.scope.get(
                clazz = GetOrgUnitsByLevelUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // The root scope is the fallback here. Because each call performs a fresh lookup, the
            // definition's kind decides whether instances are shared.
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = GetOrgUnitsByLevelUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
}
