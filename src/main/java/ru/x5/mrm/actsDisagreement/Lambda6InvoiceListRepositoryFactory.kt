/*
 * Assembles the invoice-list repository for Koin, combining local storage through two DAOs with
 * the acts-disagreement API.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository
import ru.x5.mrm.database.dao.ActsDisagreementDao
import ru.x5.mrm.database.dao.InvoiceListDao

/** Repository for Acts */
class Lambda6InvoiceListRepositoryFactory : Function2<Scope, ParametersHolder, InvoiceListRepository> {
    /**
     * The API sits between the two DAOs in the constructor, so the lookups follow that order; the
     * parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceListRepository =
        InvoiceListRepository(
            scope.get<InvoiceListDao>(),
            scope.get<ActsDisagreementApi>(),
            scope.get<ActsDisagreementDao>()
        )
}
