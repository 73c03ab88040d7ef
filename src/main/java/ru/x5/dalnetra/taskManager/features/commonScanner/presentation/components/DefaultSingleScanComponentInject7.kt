@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics.SingleScanComponentAnalytics

/**
 * Resolves [SingleScanComponentAnalytics] from the component's own scope, or from the root scope
 * of its Koin instance when the component has no scope.
 */
public fun DefaultSingleScanComponentInject7(thisInject: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): () -> SingleScanComponentAnalytics = {
      if (thisInject is KoinScopeComponent) {
        // Nothing is resolved until the returned lambda is called, and each call performs a fresh
        // lookup. A missing definition makes Koin throw.
        thisInject.scope.get<SingleScanComponentAnalytics>(qualifier = qualifier, parameters = parameters)
      
      } else {
        // The fallback reads the root scope alone. A definition registered only inside some child
        // scope cannot be resolved on this branch.
        thisInject.getKoin().scopeRegistry.rootScope.get<SingleScanComponentAnalytics>(qualifier = qualifier, parameters = parameters)
      
      }
    }
