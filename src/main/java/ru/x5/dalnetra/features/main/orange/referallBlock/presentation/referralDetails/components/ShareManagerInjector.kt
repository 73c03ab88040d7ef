/*
 * Provides ShareManager from Koin on each invocation, using the component's scope when it has one
 * and the root scope otherwise.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.platform.core.ui.share.ShareManager

/**
 * Holds only the lookup inputs; no ShareManager is stored, so whether calls return the same object
 * depends on how the definition is registered.
 */
class ShareManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ShareManager {

    override fun invoke(): ShareManager = if (component is KoinScopeComponent)
        component.scope.get(ShareManager::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(ShareManager::class, qualifier, parameters)
}
