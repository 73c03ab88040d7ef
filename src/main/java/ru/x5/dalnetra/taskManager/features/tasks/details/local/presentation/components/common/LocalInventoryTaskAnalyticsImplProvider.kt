/*
 * Supplies LocalInventoryTaskAnalyticsImpl from Koin on demand. It asks for the concrete
 * implementation class, so a definition must be registered under that exact type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalyticsImpl

class LocalInventoryTaskAnalyticsImplProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            // The parameters lambda is forwarded to Koin without being called here. Koin decides
            // whether and when to evaluate it.
            component.scope.get(LocalInventoryTaskAnalyticsImpl::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(LocalInventoryTaskAnalyticsImpl::class, qualifier, parameters)
        }
    }

}
