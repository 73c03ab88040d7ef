package ru.x5.mrm.printPriceTag

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskApi
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskRepositoryImpl

/**
 * Koin factory definition that builds the price tag task repository from the API resolved in the scope.
 */
class PrintPriceTagRepositoryFactory : (Scope, ParametersHolder) -> PrintPriceTagTaskRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PrintPriceTagTaskRepositoryImpl {
        // Resolved from the given scope on every call. params is never read, so injection
        // parameters have no effect.
        val api = scope.get<PrintPriceTagTaskApi>()
        return PrintPriceTagTaskRepositoryImpl(api)
    }
}
