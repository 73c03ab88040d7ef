/*
 * Creates a PrintReportsStateManager for a Koin definition and returns it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.printReports.PrintReportsStateManager

/**
 * Factory to create [PrintReportsStateManager]
 */
class PrintReportsStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Neither the scope nor the parameters are read, so this only constructs a new state manager
     * each time.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PrintReportsStateManager()
}
