/*
 * Tests the shelf stocking flow: binding an item to a shelf, and the placement list of items
 * waiting for distribution. The bind handler records every request body in binds and answers
 * according to whether a shelf was sent. Without a shelf it asks for a quantity and a shelf scan;
 * with one it returns no affordances and the item placed on that shelf. The first test opens the
 * root directly on a binding with a barcode, receipt and pallet. The second opens it with no
 * operation, on the home screen, with the AddressStorage flag on.
 */
package ru.x5.aura.mgk.features.shelfstocking

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.DefaultShelfStockingRootComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.ShelfStockingRootComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil

@RunWith(RobolectricTestRunner::class)
class ShelfStockingTest {

    /**
     * Every bind request body, in arrival order: the first comes from the initial lookup and the
     * last from the shelf scan.
     */
    private val binds = mutableListOf<JsonObject>()
    private val gk = MgkGk().apply {
        // GK asks for a quantity and the target shelf until a shelf is given, then binds.
        on("POST", "logistics-service/api/item-storages/bind") { call ->
            val request = Json.parseToJsonElement(call.body).jsonObject.also { binds += it }
            // A missing itemStoragePlace marks a lookup rather than a finished binding.
            val shelf = request["itemStoragePlace"]?.jsonPrimitive?.content
            val affordances = if (shelf == null) {
                """[{"name":"input-quantity","enable":true,"description":null},{"name":"scan-qr-target","enable":true,"description":"Отсканируйте полку"}]"""
            } else "[]"
            // itemId echoes the requested article. quant 6.0 is the value the screen takes as its
            // prefilled quantity.
            ok("""{"affordances":$affordances,"itemInfo":{"itemId":"${request.getValue("article").jsonPrimitive.content}",
                "itemName":"Молоко 3,2%","uomCode":"ST","uomName":"шт","merchGroupId":"MG1","merchGroupName":"Молочка",
                "quant":6.0,"lastReceiptQuantity":12.0,"stock":30.0,"distributionInfo":null,
                "itemPlaces":[${if (shelf != null) """{"location":"$shelf","zone":"Зал","section":"2","shelf":3}""" else ""}]}}""")
        }
        // Every distribution search answers one item from pallet P1 of receipt J41, with 4
        // pending.
        on("POST", "logistics-service/api/item-storages/distribution/search") {
            ok("""[{"operation":"DISTRIBUTION","itemId":"4600000000017","itemName":"Молоко 3,2%","merchGroupName":"Молочка",
                "merchGroupId":"MG1","pendingDistributionQuantity":4.0,"salesAreaRemainingCapacityQuantity":2.0,
                "postingDateTime":"2026-08-02T10:00:00","documentNumber":"J41","ttn":null,"tn":null,"palletsNumbers":"P1",
                "uomName":"ШТ","uomCode":"ST","itemPlaces":[],"warehouseQuantity":4.0,"warehouseToSalesAreaCapacityQuantity":2.0}]""")
        }
    }

    @get:Rule
    val compose = createComposeRule()

    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `an item from a receipt pallet is bound to the scanned shelf and the binding is reported`() {
        startMgk(gk, listOf(commonModuleDataDI, shelfStockingModule))
        // Set by onBindingSucceeded; the test waits on it rather than on the screen's state.
        var bound = false
        val lifecycle = LifecycleRegistry()
        // As the MGK root opens an item storage binding: the item's barcode and its receipt given.
        val root = DefaultShelfStockingRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            initialOperation = Operation.INITIAL_PLACEMENT,
            initialBarcode = "4600000000017",
            receiptDocumentNumber = "J41",
            palletNumber = "P1",
            closeOnSuccessfulBinding = true,
            onBack = {},
            onBindingSucceeded = { bound = true },
        )
        lifecycle.resume()
        compose.setContent { HaloTheme { root.Content() } }
        val screen = (root.stack.active.instance as ShelfStockingRootComponent.Child.ShelfStocking).component

        // The item's own barcode is looked up at once; GK's prefilled quantity is taken.
        idleUntil { screen.state.value.itemInfo != null }
        // The binding screen draws the item and its merchandise group.
        compose.waitUntil(60_000) { shown("Молоко 3,2%") && shown("Молочка") }
        // 6.0 is GK's quant, taken as is.
        assertEquals(6.0, screen.state.value.quantity)
        // canScanQrTarget follows the scan-qr-target affordance in GK's answer.
        assertTrue(screen.state.value.canScanQrTarget)
        // single() also checks that only one bind request was sent before the shelf scan.
        assertEquals("INITIAL_PLACEMENT", binds.single().getValue("operation").jsonPrimitive.content)
        assertEquals("J41", binds.single().getValue("receiptDocumentNumber").jsonPrimitive.content)

        // The scanned code is sent as the shelf. GK then returns no affordances, and the binding
        // is reported through onBindingSucceeded.
        screen.postIntent(ShelfStockingComponent.Intent.BarcodeScanned("SHELF-7"))
        idleUntil { bound }

        val bind = binds.last()
        assertEquals("4600000000017", bind.getValue("article").jsonPrimitive.content)
        assertEquals("SHELF-7", bind.getValue("itemStoragePlace").jsonPrimitive.content)
        // The quantity is sent as 6.0, the prefilled value, because the test never changes it.
        assertEquals("6.0", bind.getValue("quantity").jsonPrimitive.content)
        assertEquals("P1", bind.getValue("palletNumber").jsonPrimitive.content)
        // The item is cleared from the screen after the successful binding.
        assertEquals(null, screen.state.value.itemInfo)
    }

    @Test
    fun `item storages open the placement list with the items waiting for distribution`() {
        // The AddressStorage flag is what the home's addressStorageEnabled reflects; the wait
        // below checks that the home has picked it up.
        startMgk(gk, listOf(commonModuleDataDI, shelfStockingModule), flags = setOf(MgkFeatures.AddressStorage))
        val lifecycle = LifecycleRegistry()
        // As the MGK root opens item storages: no operation, so the flow starts at its home.
        val root = DefaultShelfStockingRootComponent(componentContext = DefaultComponentContext(lifecycle), onBack = {})
        lifecycle.resume()
        val home = (root.stack.active.instance as ShelfStockingRootComponent.Child.Home).component
        idleUntil { home.state.value.addressStorageEnabled }

        home.postIntent(ShelfStockingHomeComponent.Intent.OpenPlacementList)
        idleUntil { root.stack.active.instance is ShelfStockingRootComponent.Child.PlacementList }
        val list = (root.stack.active.instance as ShelfStockingRootComponent.Child.PlacementList).component
        idleUntil { list.state.value.items.isNotEmpty() }
        // The list draws the waiting item's card with its PLU and pallet.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitUntil(60_000) { shown("Молоко 3,2%") && shown("4600000000017") && shown("P1") }

        val item = list.state.value.items.single()
        // The card's plu is GK's itemId.
        assertEquals("4600000000017", item.plu)
        assertEquals(Operation.DISTRIBUTION, item.operation)
        // The assertion expects шт, although GK sent ШТ.
        assertEquals("шт", item.uomName)
        assertEquals(4.0, item.pendingDistributionQuantity)
        assertFalse(list.state.value.isLoading)
    }
}
