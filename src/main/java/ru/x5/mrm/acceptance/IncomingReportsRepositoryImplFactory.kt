/*
 * Creates an IncomingReportsRepositoryImpl for a Koin definition, backed by a PrintReportsApi
 * resolved from the supplied scope, and returns it as an untyped Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.printReports.api.PrintReportsApi
import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepositoryImpl

/**
 *  Factory to create [IncomingReportsRepositoryImpl]
 */
class IncomingReportsRepositoryImplFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only the scope is used; a new repository is built on each call, and the call fails if
     * PrintReportsApi cannot be resolved from that scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return IncomingReportsRepositoryImpl(
            scope.get<PrintReportsApi>()
        )
    }
}
