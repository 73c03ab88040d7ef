/*
 * Resolves a SearchOrgUnitsUseCase from Koin on each call and passes the optional qualifier and
 * parameters through. It uses the component's scope when the component is scoped and the root
 * scope in every other case.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SearchOrgUnitsUseCase

internal class SearchOrgUnitsUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SearchOrgUnitsUseCase {
    override fun invoke(): SearchOrgUnitsUseCase =
        if (component is KoinScopeComponent) {
            // Scoped components look the use case up in their own scope.
            component.scope.get(
                clazz = SearchOrgUnitsUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // Unscoped components use the root scope, and the lookup repeats on every invocation
            // rather than being cached.
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = SearchOrgUnitsUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
}
