@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase

/**
 * Resolves [AddOrUpdateMarkdownProductUseCase] from the component's own scope, or from the root scope
 * of its Koin instance when the component has no scope.
 */
public fun DefaultSingleScanComponentInject8(thisInject: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): () -> AddOrUpdateMarkdownProductUseCase = {
      if (thisInject is KoinScopeComponent) {
        // The lookup happens inside the returned lambda, on every invocation, rather than up
        // front. Koin throws if the type and qualifier match nothing.
        thisInject.scope.get<AddOrUpdateMarkdownProductUseCase>(qualifier = qualifier, parameters = parameters)
      
      } else {
        // Without a scope of its own, the component sees only root-scope definitions. Anything
        // declared only in a child scope fails here.
        thisInject.getKoin().scopeRegistry.rootScope.get<AddOrUpdateMarkdownProductUseCase>(qualifier = qualifier, parameters = parameters)
      
      }
    }
