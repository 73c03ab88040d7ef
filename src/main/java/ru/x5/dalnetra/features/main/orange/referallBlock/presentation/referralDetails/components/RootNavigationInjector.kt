/*
 * Lets code take RootNavigation as a function rather than an instance, with the Koin lookup
 * happening only when that function runs.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

class RootNavigationInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RootNavigation {

    /**
     * Scope choice: a KoinScopeComponent's own scope, else the root scope; qualifier and
     * parameters are passed on as given, null included.
     */
    override fun invoke(): RootNavigation = if (component is KoinScopeComponent)
        component.scope.get(RootNavigation::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(RootNavigation::class, qualifier, parameters)
}
