/*
 * Resolves an OrderDetailsInteractor from the held Koin scope on every invocation, with the stored
 * qualifier and parameter factory, returned as Any?.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetailsInteractor

class OrderDetailsInteractorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? = scope.get(OrderDetailsInteractor::class, qualifier, parameters)
}
