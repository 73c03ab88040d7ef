/*
 * Gives a () -> GetReferralDetailsConfigurationUseCase backed by Koin, choosing the lookup scope
 * at call time from the kind of component it was given.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.GetReferralDetailsConfigurationUseCase

/**
 * A null qualifier selects the unqualified definition, and null parameters mean no injection
 * parameters are supplied.
 */
class GetReferralDetailsConfigurationUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetReferralDetailsConfigurationUseCase {

    /**
     * Koin raises an error here if no matching definition can be found for this type and
     * qualifier.
     */
    override fun invoke(): GetReferralDetailsConfigurationUseCase = if (component is KoinScopeComponent)
        component.scope.get(GetReferralDetailsConfigurationUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(GetReferralDetailsConfigurationUseCase::class, qualifier, parameters)
}
