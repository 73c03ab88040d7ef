/*
 * Fetches a LoadUserCategoriesUseCase from Koin on each invoke, so repeated calls repeat the
 * lookup. The stored qualifier and parameters lambda go unchanged to the lookup.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase.LoadUserCategoriesUseCase

class LoadUserCategoriesUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LoadUserCategoriesUseCase?> {
    override fun invoke(): LoadUserCategoriesUseCase? {
        // A KoinScopeComponent is served from its own scope; any other component is served from
        // the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
