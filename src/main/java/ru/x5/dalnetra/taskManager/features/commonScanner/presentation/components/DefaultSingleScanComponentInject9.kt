@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetSingleScanConfigurationUseCase

/**
 * Resolves [GetSingleScanConfigurationUseCase] from the component's own scope, or from the root scope
 * of its Koin instance when the component has no scope.
 */
public fun DefaultSingleScanComponentInject9(thisInject: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): () -> GetSingleScanConfigurationUseCase = {
      if (thisInject is KoinScopeComponent) {
        // Resolution is lazy: each call of the returned lambda performs its own lookup. Koin
        // throws when no definition matches the type and qualifier.
        thisInject.scope.get<GetSingleScanConfigurationUseCase>(qualifier = qualifier, parameters = parameters)
      
      } else {
        // This branch consults only the root scope, so a definition registered only in a child
        // scope is not found.
        thisInject.getKoin().scopeRegistry.rootScope.get<GetSingleScanConfigurationUseCase>(qualifier = qualifier, parameters = parameters)
      
      }
    }
