@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase

/**
 * Resolves [SubscribeOnPrintersUseCase] from the component's own scope, or from the root scope
 * of its Koin instance when the component has no scope.
 */
public fun DefaultSingleScanComponentInject5(thisInject: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): () -> SubscribeOnPrintersUseCase = {
      if (thisInject is KoinScopeComponent) {
        // Resolution runs each time the returned lambda is invoked, not when this function is
        // called. Koin throws if no definition matches the type and qualifier.
        thisInject.scope.get<SubscribeOnPrintersUseCase>(qualifier = qualifier, parameters = parameters)
      
      } else {
        // Only definitions visible from the root scope are found here. A type declared solely in a
        // child scope fails on this path.
        thisInject.getKoin().scopeRegistry.rootScope.get<SubscribeOnPrintersUseCase>(qualifier = qualifier, parameters = parameters)
      
      }
    }
