/*
 * Calls the local inventory use cases that localInventoryDomainModule registers, taking each from
 * Koin and invoking it as a function against the env backend. It checks both the mapped results
 * and the requests that were recorded. The single test runs listing, reading and creating in that
 * order. The final unfiltered count of 3 includes the inventory created earlier, so the steps
 * depend on each other.
 */
package ru.x5.mrm.inventory.local.v2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.local.v2.domain.localInventoryDomainModule
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.useCase.CreateLocalInventoryUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoriesUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryUseCase
import ru.x5.mrm.testing.MrmScreenRule

/** The local inventories at GK (the backend stand-in), through the use cases its screens use, as its Koin module builds them. */
@RunWith(RobolectricTestRunner::class)
class LocalInventoryDataTest {

    @get:Rule
    val env = MrmScreenRule(localInventoryDomainModule)

    @Test
    fun theOpenInventoriesAreListedOneIsReadWithItsPositionsAndANewOneIsMadeByHand() = runBlocking {
        // Asks for the open and started inventories; only LI-8101 comes back, and it is STARTED
        // with 2 positions.
        val open = getKoin().get<LoadLocalInventoriesUseCase>()(listOf(LocalInventoryState.OPEN, LocalInventoryState.STARTED))
        assertEquals(listOf("LI-8101"), open.map { it.documentNumber })
        assertEquals(LocalInventoryState.STARTED, open.single().state)
        assertEquals(2, open.single().positionsNumber)
        // Each requested state is expected as its own status parameter in the query.
        val query = env.backend.calls.first { it.path == "mrm-gk/api/inventories/local-inventories" }.query.orEmpty()
        assertTrue(query, "status=OPEN" in query && "status=STARTED" in query)

        // Positions keep the order 5001 then 5003. The last one is counted in KG, has a stock of
        // 4.5 and has no counted quantity yet.
        val inventory = getKoin().get<LoadLocalInventoryUseCase>()(8101)
        assertEquals(listOf("5001", "5003"), inventory.positions.map { it.plu })
        val cheese = inventory.positions.last()
        assertEquals(ProductUnit.KG, cheese.unit)
        assertEquals(4.5f, cheese.stock)
        assertEquals(null, cheese.countedQuantity)

        // Only a name is passed; the type and state come back as MANUAL and OPEN.
        val created = getKoin().get<CreateLocalInventoryUseCase>()("Frozen food")
        assertEquals(LocalInventoryType.MANUAL, created.type)
        assertEquals(LocalInventoryState.OPEN, created.state)
        // Inventories made here are sent as made by hand.
        val sent = env.backend.calls.single { it.method == "POST" }.body
        assertTrue(sent, "\"origin\":\"MANUAL\"" in sent && "\"name\":\"Frozen food\"" in sent)
        // Without a status filter every inventory is listed, the new one too.
        assertEquals(3, getKoin().get<LoadLocalInventoriesUseCase>()(emptyList()).size)
    }
}
