/*
 * Creates a GetPrinterListUseCase for a Koin definition, resolving its PrinterListRepository from
 * the supplied scope and returning the result as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.printReports.repository.PrinterListRepository
import ru.x5.mrm.acceptance.domain.printReports.GetPrinterListUseCase

/**
 * Factory to create [GetPrinterListUseCase]
 */
class GetPrinterListUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are ignored; every invocation constructs a new use case, and it fails during
     * resolution if the scope has no PrinterListRepository binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPrinterListUseCase(scope.get<PrinterListRepository>())
    }
}
