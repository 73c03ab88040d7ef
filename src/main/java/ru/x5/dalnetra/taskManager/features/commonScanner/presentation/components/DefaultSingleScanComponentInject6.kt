@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase

/**
 * Resolves [AddToPrintQueueUseCase] from the component's own scope, or from the root scope
 * of its Koin instance when the component has no scope.
 */
public fun DefaultSingleScanComponentInject6(thisInject: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): () -> AddToPrintQueueUseCase = {
      if (thisInject is KoinScopeComponent) {
        // The lookup is deferred to each call of the returned lambda. Koin throws when no
        // definition matches the type and qualifier given.
        thisInject.scope.get<AddToPrintQueueUseCase>(qualifier = qualifier, parameters = parameters)
      
      } else {
        // Components without a scope resolve from the root scope only, so definitions living in
        // child scopes are not reachable here.
        thisInject.getKoin().scopeRegistry.rootScope.get<AddToPrintQueueUseCase>(qualifier = qualifier, parameters = parameters)
      
      }
    }
