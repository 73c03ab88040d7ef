/*
 * Creates a GetIncomingReportsUseCase for a Koin definition, resolving its
 * IncomingReportsRepository from the scope it is given and returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepository
import ru.x5.mrm.acceptance.domain.printReports.GetIncomingReportsUseCase

/**
 * Factory to create [GetIncomingReportsUseCase]
 */
class GetIncomingReportsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The params holder is unused, and each call builds a new use case around whatever repository
     * the scope resolves; resolution fails when no IncomingReportsRepository is bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetIncomingReportsUseCase(scope.get<IncomingReportsRepository>())
    }
}
