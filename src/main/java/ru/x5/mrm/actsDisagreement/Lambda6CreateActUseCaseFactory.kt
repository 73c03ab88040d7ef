/*
 * Creates the act-creation use case for Koin and wires in the invoice-list repository from the
 * scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository
import ru.x5.mrm.actsDisagreement.domain.CreateActUseCase

/** UseCase for act creation */
class Lambda6CreateActUseCaseFactory : Function2<Scope, ParametersHolder, CreateActUseCase> {
    /**
     * Only the invoice-list repository is needed, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateActUseCase =
        CreateActUseCase(scope.get<InvoiceListRepository>())
}
