/*
 * Creates a GetActDisagreementCountsUseCase whose one dependency is looked up in the Koin scope by
 * the constructor's parameter type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.sections.domain.GetActDisagreementCountsUseCase

class GetActDisagreementCountsUseCaseFactory : Function2<Scope, ParametersHolder, GetActDisagreementCountsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetActDisagreementCountsUseCase {
        return GetActDisagreementCountsUseCase(scope.get())
    }
}
