/*
 * Resolves ObserveReferralLinkUseCase lazily through Koin, so the receiver can put off getting the
 * use case until it calls this function.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.ObserveReferralLinkUseCase

class ObserveReferralLinkUseCaseInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ObserveReferralLinkUseCase {

  /**
   * The type check runs on every call; a KoinScopeComponent reads from its bound scope, otherwise
   * the root scope of that component's Koin instance is used.
   */
  override fun invoke(): ObserveReferralLinkUseCase = if (component is KoinScopeComponent)
    component.scope.get(ObserveReferralLinkUseCase::class, qualifier, parameters)
  else
    component.getKoin().scopeRegistry.rootScope.get(ObserveReferralLinkUseCase::class, qualifier, parameters)
}
