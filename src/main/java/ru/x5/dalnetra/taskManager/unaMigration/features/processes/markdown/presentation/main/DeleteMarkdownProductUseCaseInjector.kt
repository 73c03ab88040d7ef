/*
 * Resolves a DeleteMarkdownProductUseCase from Koin each time it is called, so the lookup is
 * deferred to first use. The file-level opt-in allows reaching the registry's root scope below.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownProductUseCase

internal class DeleteMarkdownProductUseCaseInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> Any?) {
  /**
   * The qualifier selects among several definitions of the same type, and the parameters lambda is
   * only handed on, so null means no injected arguments. Callers cast the Any? result.
   */
  override fun invoke(): Any? =
      if (thisInject is KoinScopeComponent) {
        this.thisInject.scope.get<DeleteMarkdownProductUseCase>(qualifier, parameters)
      } else {
        this.thisInject.getKoin().scopeRegistry.rootScope.get<DeleteMarkdownProductUseCase>(qualifier,
            parameters)
      }
}
