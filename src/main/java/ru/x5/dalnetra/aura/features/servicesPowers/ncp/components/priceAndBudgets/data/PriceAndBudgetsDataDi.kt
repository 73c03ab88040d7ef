/*
 * Registers a factory inside the consumables Koin scope that builds price-and-budgets repositories
 * for three order kinds: auto order, manual order and manual order request. Callers resolve the
 * factory from that scope and then call one of its methods with an id. Each call constructs a new
 * repository bound to that id. Because the binding uses factory rather than single, every
 * resolution also yields a fresh factory object.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.consumablesScopeQualifier
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.autoOrder.PriceAndBudgetsAutoOrderComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manual.PriceAndBudgetsManualOrderComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manualRequest.PriceAndBudgetsManualOrderRequestComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory

val priceAndBudgetsComponentDataModule = module {
    scope(consumablesScopeQualifier) {
        // Repositories are resolved lazily from the consumables scope when a factory method is called
        factory<PriceAndBudgetsComponentRepositoryFactory> {
            object : PriceAndBudgetsComponentRepositoryFactory {
                /**
                 * Needs only the auto order API, and the id is passed through unchanged.
                 */
                override fun createForAutoOrder(autoOrderId: String): PriceAndBudgetsComponentRepository {
                    return PriceAndBudgetsAutoOrderComponentRepository(
                        autoOrderId = autoOrderId,
                        autoOrderApi = get()
                    )
                }

                /**
                 * The manual order and manual order request variants both take a budget id, the
                 * budget API and the store info storage. They differ only in the basket API:
                 * basketApi here, tshdBasketApi for the request variant.
                 */
                override fun createForManualOrder(budgetId: String): PriceAndBudgetsComponentRepository {
                    return PriceAndBudgetsManualOrderComponentRepository(
                        budgetId = budgetId,
                        basketApi = get(),
                        budgetApi = get(),
                        storeInfoStorage = get()
                    )
                }

                override fun createForManualOrderRequest(budgetId: String): PriceAndBudgetsComponentRepository {
                    return PriceAndBudgetsManualOrderRequestComponentRepository(
                        budgetId = budgetId,
                        budgetApi = get(),
                        tshdBasketApi = get(),
                        storeInfoStorage = get()
                    )
                }
            }
        }
    }
}
