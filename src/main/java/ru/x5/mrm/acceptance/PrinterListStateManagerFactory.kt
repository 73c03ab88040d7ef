/*
 * Creates a PrinterListStateManager for a Koin definition and returns it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListStateManager

/**
 * Factory to create [PrinterListStateManager]
 */
class PrinterListStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Both arguments go unused; each invocation simply constructs a new state manager with no
     * dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PrinterListStateManager()
}
