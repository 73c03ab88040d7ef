/*
 * Gives a no-argument function that fetches WhitelistUrlValidator from Koin when called, not when
 * the wrapper is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator

class InjectWhitelistUrlValidator(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> WhitelistUrlValidator) {
    /**
     * Scoped components use their own scope; other components resolve through the root scope of
     * their Koin instance.
     */
    override fun invoke(): WhitelistUrlValidator = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
