/*
 * Builds a new OrderDetailsRepository on each call, resolving all six constructor arguments from
 * the given Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository

class OrderDetailsRepositoryFactory12 : Function2<Scope, ParametersHolder, OrderDetailsRepository> {
    /**
     * The arguments are resolved left to right, in constructor order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderDetailsRepository = OrderDetailsRepository(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
