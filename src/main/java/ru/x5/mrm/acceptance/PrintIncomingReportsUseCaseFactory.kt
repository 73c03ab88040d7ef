/*
 * Creates a PrintIncomingReportsUseCase for a Koin definition, resolving the same
 * IncomingReportsRepository type that the get-reports use case factory requests, and returns it as
 * Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepository
import ru.x5.mrm.acceptance.domain.printReports.PrintIncomingReportsUseCase

/**
 * Factory to create [PrintIncomingReportsUseCase]
 */
class PrintIncomingReportsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are ignored; every call resolves the repository and constructs a new use case,
     * failing if no binding exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PrintIncomingReportsUseCase(scope.get<IncomingReportsRepository>())
    }
}
