/*
 * Runs the markdown section's root against a fake GK with an in-memory database, reaching the list
 * screen and the creation screen through the root's stack. The fake keeps its markdowns in a
 * mutable list: a POST appends to it, so the next GET shows the created markdown, and one test
 * replaces the GET handler to answer 204. Two JUnit rules set the teardown order: the compose rule
 * (order 1) is closed before the outer rule (order 0) stops Koin and closes the database. Each
 * test calls root, which starts Koin and resumes the root, and then waits on list state and GK
 * calls. The requests are checked through gk.calls afterwards.
 */
package ru.x5.aura.mgk.features.markdown

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.MarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.MarkdownListRootComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.inMemoryDatabase
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule

@RunWith(RobolectricTestRunner::class)
class MarkdownListTest {

    /**
     * Both start INACTIVE. The list is mutable because the POST handler appends the created
     * markdown.
     */
    private val markdowns = mutableListOf(
        markdown(id = 11, article = "1000000000017", name = "Сыр Российский 200 г", status = "INACTIVE", price = 150.0),
        markdown(id = 12, article = "1000000000024", name = "Йогурт клубничный", status = "INACTIVE", price = 40.0),
    )
    private val gk = MgkGk().apply {
        // Returns every stored markdown whatever status is asked for; the status filter can be
        // seen only in the recorded query.
        on("GET", "api/markdowns") { ok("[${markdowns.joinToString(",")}]") }
        // Builds markdown 13 from the article and price in the request, stores it and answers with
        // it in a one-element array.
        on("POST", "api/markdowns") {
            val request = Json.parseToJsonElement(it.body).jsonObject
            val created = markdown(13, request.getValue("article").jsonPrimitive.content, "Кефир 1%", "INACTIVE",
                request.getValue("markdownPrice").jsonPrimitive.content.toDouble())
            markdowns += created
            ok("[$created]")
        }
        on("PUT", "api/markdowns/12") { ok("") }
        // Answers the same item for any lookup. Its 45.0 minimum and 89.99 maximum are the bounds
        // the creation test works against.
        on("GET", "api/item") {
            ok("""{"article":"1000000000031","fullName":"Кефир 1%","shortName":"Кефир","merchandiseGroupId":"MG2",
                   "merchandiseGroupName":"Молочная продукция","unitOfMeasureCode":"ST","excisable":false,"stock":12.0,
                   "regularPrice":89.99,"sellingPrice":89.99,"minMarkdownPrice":45.0,"maxMarkdownPrice":89.99,
                   "itemAllowedForSale":true,"createMarkdownAllowed":true}""")
        }
        // Barcode placement and printers let the creation screen reach its printer step; Zebra-7
        // is the only printer and the default one.
        on("GET", "api/barcode-placement") { ok("""{"type":"LABEL"}""") }
        on("GET", "api/printers") {
            ok("""[{"name":"Zebra-7","defaultPrinter":true,"type":"MOBILE","thermo":true,"markdown":true}]""")
        }
        on("GET", "api/price-tags/layouts") {
            ok("""{"layouts":[{"name":"Small","layout":"SMALL"}],"savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}}""")
        }
    }
    /**
     * Set by the root's leave callback, which the back test waits for.
     */
    private var left = false

    /**
     * Closed by the Koin rule's after, once Koin is stopped.
     */
    private val database = inMemoryDatabase()

    /** Stops Koin only after the compose rule has closed its activity: a screen closed without Koin looped on its error handler. */
    @get:Rule(order = 0)
    val koin = object : ExternalResource() {
        override fun after() {
            stopKoin()
            database.close()
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Substring matching lets a text such as a price be found inside a longer label.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * The other prices follow from price: 150.0 gives a regular and maximum price of 300.0 and a
     * minimum of 75.0. The id also fills the day of the creation time, so it has to be a valid day
     * of the month.
     */
    private fun markdown(id: Long, article: String, name: String, status: String, price: Double) =
        """{"markdownId":$id,"markdownSapId":null,"markdownCode":"MD-$id","article":"$article","statusCode":"$status",
            "itemName":"$name","creationDateTime":"$id.08.2026 09:00:00","quantity":1.0,"unitOfMeasureCode":"ST",
            "regularPrice":${price * 2},"markdownPercentage":50.0,"markdownPrice":$price,"minMarkdownPrice":${price / 2},
            "maxMarkdownPrice":${price * 2},"scanDatamatrixDeleteRequired":false,"affordances":["activate","cancel","remove"],
            "origin":null}"""

    /**
     * Starts Koin with the goods, markdown and print settings modules, so it is called once per
     * test.
     */
    private fun root(): DefaultMarkdownListRootComponent {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, markdownModule, printSettingsModule), database = database)
        val lifecycle = LifecycleRegistry()
        val root = DefaultMarkdownListRootComponent(DefaultComponentContext(lifecycle)) { left = true }
        lifecycle.resume()
        return root
    }

    /**
     * The screen currently on top of the root's stack.
     */
    private val MarkdownListRootComponent.top get() = stack.value.active.instance

    @Test
    fun `a scanned item gets a markdown printed on the chosen printer and the list shows it`() {
        val root = root()
        val list = (root.top as MarkdownListRootComponent.Child.List).component
        // The list is read when it is created (markdowns in sale first), then for the inactive ones.
        idleUntil { gk.calls("GET", "api/markdowns").isNotEmpty() && !list.state.value.isLoading }
        // NOT_ACTIVE is sent to GK as statusCode=INACTIVE, as the assertion below checks.
        list.postIntent(MarkdownListComponent.Intent.FilterByStatus(MarkdownStatus.NOT_ACTIVE))
        // Printers are waited for too, because the creation flow later needs one to be chosen.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading && list.state.value.printers.isNotEmpty() }
        assertTrue(gk.calls("GET", "api/markdowns").last().query.contains("statusCode=INACTIVE"))
        // The list draws each markdown's item and PLU.
        compose.setContent { HaloTheme { root.Content() } }
        // The price 150.0 is drawn with two decimals.
        compose.waitUntil(60_000) { shown("Сыр Российский 200 г") && shown("1000000000017") && shown("150.00") }

        // The scanner hands its code to the list, which opens creation for the item found.
        list.postIntent(MarkdownListComponent.Intent.BarcodeScanned("4600000000312"))
        idleUntil { root.top is MarkdownListRootComponent.Child.Creation }
        val creation = (root.top as MarkdownListRootComponent.Child.Creation).component
        assertEquals("1000000000031", creation.state.value.creator.plu)
        // A piece item starts at one and the markdown price at the item's minimum.
        assertEquals(1.0, creation.state.value.creator.quantity, 0.0)
        assertEquals(45.0, creation.state.value.creator.markdownPrice, 0.0)
        // The creation screen draws the item found.
        compose.waitUntil(60_000) { shown("Кефир 1%") }

        creation.postIntent(MarkdownCreationComponent.Intent.QuantityIncrement)
        creation.postIntent(MarkdownCreationComponent.Intent.MarkdownPriceChanged(89.99))
        // One plus one increment gives 2.0. Waiting on that also lets the price intent posted
        // before it be handled.
        idleUntil { creation.state.value.creator.quantity == 2.0 }
        // A price at the maximum is refused and the sheet stays as it was.
        assertEquals(45.0, creation.state.value.creator.markdownPrice, 0.0)
        // 59.5 lies between the item's 45.0 minimum and 89.99 maximum.
        creation.postIntent(MarkdownCreationComponent.Intent.MarkdownPriceChanged(59.5))
        creation.postIntent(MarkdownCreationComponent.Intent.Create)
        // Creating first opens the printer sheet. The request checked below carries the printer
        // chosen next.
        idleUntil { creation.state.value.isPrinterSheetVisible }
        creation.postIntent(MarkdownCreationComponent.Intent.PrinterSelected("Zebra-7"))

        // Three items means the list was read again after the POST had appended markdown 13.
        idleUntil { root.top is MarkdownListRootComponent.Child.List && list.state.value.items.size == 3 && !list.state.value.isLoading }
        val request = Json.parseToJsonElement(gk.calls("POST", "api/markdowns").single().body).jsonObject
        assertEquals("1000000000031", request.getValue("article").jsonPrimitive.content)
        // The JSON content of the number is compared as text, so 59.5 must serialize as "59.5".
        assertEquals("59.5", request.getValue("markdownPrice").jsonPrimitive.content)
        assertEquals("2.0", request.getValue("quantity").jsonPrimitive.content)
        assertEquals("Zebra-7", request.getValue("printerName").jsonPrimitive.content)
        assertEquals("mgk-tsd-1", request.getValue("deviceId").jsonPrimitive.content)
    }

    @Test
    fun `an inactive markdown's price is changed from the list, and back leaves the section`() {
        val root = root()
        val list = (root.top as MarkdownListRootComponent.Child.List).component
        // The list is read when it is created (markdowns in sale first), then for the inactive ones.
        idleUntil { gk.calls("GET", "api/markdowns").isNotEmpty() && !list.state.value.isLoading }
        list.postIntent(MarkdownListComponent.Intent.FilterByStatus(MarkdownStatus.NOT_ACTIVE))
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }
        // Counts the reads so far, so one more can be waited for after the price change.
        val loads = gk.calls("GET", "api/markdowns").size

        // 12 is the markdownId of the yogurt.
        list.postIntent(MarkdownListComponent.Intent.PriceClick(12))
        idleUntil { list.state.value.isPriceSheetVisible }
        // Scanning is off while the price sheet is open.
        assertFalse(list.state.value.isScanEnabled)
        list.postIntent(MarkdownListComponent.Intent.ChangeMarkdownPrice(30.0))
        // One more read means the list was reloaded after the change.
        idleUntil { gk.calls("GET", "api/markdowns").size == loads + 1 && !list.state.value.isLoading }
        // The new price goes in the query string, and the body of the PUT is not checked.
        assertEquals("markdownPrice=30.0", gk.calls("PUT", "api/markdowns/12").single().query)
        assertFalse(list.state.value.isPriceSheetVisible)

        // The list's back leaves through the root's leave callback.
        list.postIntent(MarkdownListComponent.Intent.BackClick)
        idleUntil { left }
    }

    @Test
    fun `a status with no markdowns, which GK answers with no content, empties the list`() {
        val root = root()
        val list = (root.top as MarkdownListRootComponent.Child.List).component
        // No filter is posted here; this is the first read, whose answer holds both stored
        // markdowns.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }
        val loads = gk.calls("GET", "api/markdowns").size

        // GK answers 204 without a body when no markdown matches.
        gk.on("GET", "api/markdowns") { HttpStatusCode.NoContent to "" }
        list.postIntent(MarkdownListComponent.Intent.FilterByStatus(MarkdownStatus.NOT_ACTIVE))
        // One more read shows the filter went to GK and its empty answer was handled.
        idleUntil { gk.calls("GET", "api/markdowns").size == loads + 1 && !list.state.value.isLoading }
        // The markdowns of the previous status are not left on the screen.
        assertTrue(list.state.value.items.isEmpty())
    }
}
