/*
 * Resolves a DownloadPdfUseCase through Koin on each call. The Function0 shape lets this provider
 * stand in for a plain lambda, and the constructor arguments are forwarded as they are.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DownloadPdfUseCase

// Resolves from the component's own scope when it has one, otherwise from the root scope
class DownloadPdfUseCaseProvider(
  private val thisInject: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * A null qualifier selects the definition declared without one, and a null parameters lambda
     * supplies no injection parameters.
     */
    override fun invoke() : Any? {
        val instance =  if (thisInject is KoinScopeComponent) {
          thisInject.scope.get<DownloadPdfUseCase>(qualifier, parameters)
        } else {
          thisInject.getKoin().scopeRegistry.rootScope.get<DownloadPdfUseCase>(qualifier, parameters)
        }

        return(instance)
    }
}
