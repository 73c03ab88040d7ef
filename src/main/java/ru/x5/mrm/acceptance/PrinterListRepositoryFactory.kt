/*
 * Creates a PrinterListRepository for a Koin definition, backed by a GkKtorApi resolved from the
 * supplied scope, and returns it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.printReports.repository.PrinterListRepository
import ru.x5.mrm.gk.GkKtorApi

/**
 * Factory to create [PrinterListRepository]
 */
class PrinterListRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only the scope is used; each call builds a new repository and fails if GkKtorApi cannot be
     * resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PrinterListRepository(scope.get<GkKtorApi>())
    }
}
