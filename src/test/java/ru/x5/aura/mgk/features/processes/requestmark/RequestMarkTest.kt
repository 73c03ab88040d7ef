/*
 * Exercises the alcohol mark request section, with its list, filter and creation screens, against
 * an MgkGk that serves filter data, the request list, item lookup, mark kinds and types, and
 * printers. The request list is built from the mutable marks, and the POST handler appends a new
 * entry, so re-reading the list after sending shows three requests. Each test goes through root(),
 * which starts the modules and resumes a fresh root whose back callback sets left. The test then
 * follows the top child of the root's stack as screens open and close, and tearDown stops Koin
 * after each test.
 */
package ru.x5.aura.mgk.features.processes.requestmark

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.json.Json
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
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.RequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.RequestMarkListComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.RequestMarkRootComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.inMemoryDatabase
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule

@RunWith(RobolectricTestRunner::class)
class RequestMarkTest {

    /**
     * Both entries have status NEW. Priorities 2 and 1 make the expected list order differ from
     * this insertion order.
     */
    private val marks = mutableListOf(
        mark(article = "3000000000011", name = "Водка Белая 0,5", created = "01.08.2026 09:15:00", priority = 2),
        mark(article = "3000000000028", name = "Коньяк КВ 0,5", created = "02.08.2026 10:00:00", priority = 1),
    )
    private val gk = MgkGk().apply {
        on("GET", "api/alcohol-stamps/requests/filter-data") {
            ok("""{"alcoholStampGroupStatuses":[{"code":"NEW","name":"Новые"},{"code":"ERR","name":"Ошибка"}],
                   "egaisQueryTypes":[],"alcoholStampTypes":[{"code":"FSM","name":"ФСМ"}]}""")
        }
        // Built per request from marks, so entries appended by the POST handler appear in later
        // reads.
        on("GET", "api/alcohol-stamps/requests") { ok("""{"queries":[${marks.joinToString(",")}],"affordances":[]}""") }
        on("POST", "api/alcohol-stamps/requests") {
            val request = Json.parseToJsonElement(it.body).jsonObject
            // The new entry takes its article from the posted body; its name, date and priority 3
            // are fixed.
            marks += mark(request.getValue("article").jsonPrimitive.content, "Виски Скотч 0,7", "03.08.2026 11:00:00", 3)
            ok("")
        }
        // Every item lookup answers this excisable item, whatever barcode is queried.
        on("GET", "api/item") {
            ok("""{"article":"3000000000035","fullName":"Виски Скотч 0,7","shortName":"Виски","merchandiseGroupId":"MG7",
                   "merchandiseGroupName":"Крепкий алкоголь","unitOfMeasureCode":"PCE","excisable":true,"stock":6.0,
                   "markingCategory":"ALCOHOL"}""")
        }
        on("GET", "api/excise-stamps/alco/kinds") {
            ok("""[{"code":"FSM","name":"Федеральная марка","isOld":false,"isNew":true,"pictureUri":"/pictures/fsm.png"}]""")
        }
        on("GET", "api/alcohol-stamps/types") { ok("""[{"code":"101","name":"Крепкий алкоголь до 1 л"}]""") }
        // No printers by default; the printer test registers its own answers for this path.
        on("GET", "api/printers") { ok("[]") }
    }
    /**
     * Set by the root's back callback; the filter test checks it after onBackClicked.
     */
    private var left = false

    @get:Rule
    val compose = createComposeRule()

    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds one request JSON. The article feeds both article and dataMatrix, so entries differ
     * only by article, name, date and priority.
     */
    private fun mark(article: String, name: String, created: String, priority: Int) =
        """{"merchandiseGroupName":"Крепкий алкоголь","type":"ФСМ","creationDateTime":"$created","article":"$article",
            "number":"000123456","itemName":"$name","merchandiseGroupId":"MG7","series":"101","uomCode":"PCE","stock":4.0,
            "status":"Новая","statusCode":"NEW","dataMatrix":"DM-$article","color":"GOOD","action":"","affordances":["PRINT"],
            "priority":$priority}"""

    /**
     * database defaults to null and is passed to startMgk as is; only the printer test gives one.
     */
    private fun root(database: Database? = null): DefaultRequestMarkRootComponent {
        startMgk(gk, listOf(commonModuleDataDI, goodsModule, requestMarkModule, printSettingsModule), database = database)
        val lifecycle = LifecycleRegistry()
        val root = DefaultRequestMarkRootComponent(DefaultComponentContext(lifecycle)) { left = true }
        lifecycle.resume()
        return root
    }

    /**
     * The component of the screen now on top of the root's stack. It is re-read after each
     * navigation because the top changes.
     */
    private val RequestMarkRootComponent.top get() = stack.value.active.instance

    @Test
    fun `a scanned excisable item gets a mark request that then shows in the refreshed list`() {
        val root = root()
        compose.setContent { HaloTheme { root.Content() } }
        val list = (root.top as RequestMarkRootComponent.Child.List).component
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }
        // The list draws each request's item and its mark's article.
        compose.waitUntil(60_000) { shown("Водка Белая 0,5") && shown("Коньяк КВ 0,5") && shown("3000000000028") }
        // Sorted by priority, and the first load asks for every status group the filter data offers.
        assertEquals(listOf("3000000000028", "3000000000011"), list.state.value.items.map { it.article })
        // The status codes NEW and ERR are joined with a comma, which appears in the query
        // URL-encoded as %2C.
        assertTrue(gk.calls("GET", "api/alcohol-stamps/requests").single().query.contains("statusGroups=NEW%2CERR"))

        // A barcode from the scanner opens the creation screen for the item found.
        list.postIntent(RequestMarkListComponent.Intent.BarcodeScanned("4601234567893"))
        // The creation child is on top once the scanned barcode's item is found.
        idleUntil { root.top is RequestMarkRootComponent.Child.Creation }
        val creation = (root.top as RequestMarkRootComponent.Child.Creation).component
        // The plu is the article GK returned, 3000000000035, not the scanned barcode.
        assertEquals("3000000000035", creation.state.value.creator.plu)
        // The scanned barcode is sent as itemId. substringBefore drops any query parameters that
        // follow it.
        assertEquals("itemId=4601234567893", gk.calls("GET", "api/item").single().query.substringBefore('&'))
        idleUntil { creation.state.value.markKinds.isNotEmpty() && !creation.state.value.isLoading }
        // Nothing has been chosen yet, so sending stays disabled.
        assertFalse(creation.state.value.sendEnabled)
        // The creation screen draws the item found.
        compose.waitUntil(60_000) { shown("Виски Скотч 0,7") && shown("Крепкий алкоголь") }

        // Kind, type, series and number are set in turn. The types are fetched only after the type
        // dialog opens, and the wait lets them arrive before one is picked.
        creation.postIntent(RequestMarkCreationComponent.Intent.SetMarkKind(creation.state.value.markKinds.single()))
        creation.postIntent(RequestMarkCreationComponent.Intent.OpenSelectTypeDialog)
        idleUntil { creation.state.value.markTypes.isNotEmpty() && !creation.state.value.isTypeSheetLoading }
        creation.postIntent(RequestMarkCreationComponent.Intent.SetMarkType(creation.state.value.markTypes.single()))
        creation.postIntent(RequestMarkCreationComponent.Intent.SetMarkRank("101"))
        creation.postIntent(RequestMarkCreationComponent.Intent.SetMarkNumber("000765432"))
        // sendEnabled turning true shows that every required field has been accepted before
        // sending.
        idleUntil { creation.state.value.sendEnabled }
        creation.postIntent(RequestMarkCreationComponent.Intent.SendRequest)

        // Sent, the creation screen closes and the list is read again with the new request.
        idleUntil { root.top is RequestMarkRootComponent.Child.List && list.state.value.items.size == 3 }
        // The list says the request was created.
        compose.waitUntil(60_000) { shown("Rm creation success") }
        val stamp = Json.parseToJsonElement(gk.calls("POST", "api/alcohol-stamps/requests").single().body).jsonObject
        assertEquals("3000000000035", stamp.getValue("article").jsonPrimitive.content)
        val alcoholStamp = stamp.getValue("alcoholStamp").jsonObject
        assertEquals("000765432", alcoholStamp.getValue("number").jsonPrimitive.content)
        assertEquals("101", alcoholStamp.getValue("series").jsonPrimitive.content)
        // Kind and type are sent as objects, and their codes are checked: FSM from the kinds list
        // and 101 from the types list.
        assertEquals("FSM", alcoholStamp.getValue("kind").jsonObject.getValue("code").jsonPrimitive.content)
        assertEquals("101", alcoholStamp.getValue("type").jsonObject.getValue("code").jsonPrimitive.content)
        // The types were asked for the chosen kind and the item.
        val typesQuery = gk.calls("GET", "api/alcohol-stamps/types").single().query
        // typesQuery is passed as the assertion message, so a failure prints the query.
        assertTrue(typesQuery, typesQuery.contains("code=FSM") && typesQuery.contains("article=3000000000035"))
    }

    @Test
    fun `the filter screen's article narrows the list, and back from the list leaves the section`() {
        val root = root()
        val list = (root.top as RequestMarkRootComponent.Child.List).component
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }

        list.postIntent(RequestMarkListComponent.Intent.FilterClick)
        idleUntil { root.top is RequestMarkRootComponent.Child.Filter }
        val filter = (root.top as RequestMarkRootComponent.Child.Filter).component
        // The filter opens with the statuses the list asked for.
        assertEquals(listOf("NEW", "ERR"), filter.state.value.filter.statusGroups.map { it.code })
        filter.postIntent(RequestMarkFilterComponent.Intent.SetPlu("3000000000011"))
        // ClearMarkStatus removes the status groups, so the applied query no longer carries
        // statusGroups.
        filter.postIntent(RequestMarkFilterComponent.Intent.ClearMarkStatus)
        filter.postIntent(RequestMarkFilterComponent.Intent.Apply)

        // Two GETs of the list: the first load plus the one after Apply.
        idleUntil { root.top is RequestMarkRootComponent.Child.List && gk.calls("GET", "api/alcohol-stamps/requests").size == 2 }
        val query = gk.calls("GET", "api/alcohol-stamps/requests").last().query
        assertTrue(query, query.contains("articles=3000000000011"))
        assertFalse(query, query.contains("statusGroups"))
        // The list keeps the applied article in its own filter state.
        assertEquals("3000000000011", list.state.value.filter.articles)

        // With the list on top, back leaves the section by calling the callback passed to the root
        // in root().
        root.onBackClicked()
        assertTrue(left)
    }

    @Test
    fun `the printers fetched reach the list, so printing a mark offers the printer sheet`() {
        // Registered before root() starts the app, these answers give this test one mobile printer
        // and a layout, while the other tests get the empty printer list.
        gk.on("GET", "api/printers") {
            ok("""[{"name":"Zebra-7","defaultPrinter":true,"type":"MOBILE","thermo":true,"markdown":true}]""")
        }
        gk.on("GET", "api/price-tags/layouts") {
            ok("""{"layouts":[{"name":"Small","layout":"SMALL"}],"savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}}""")
        }
        // Unlike the other tests, this one gives root() an in-memory database.
        val root = root(inMemoryDatabase())
        val list = (root.top as RequestMarkRootComponent.Child.List).component
        // The wait also needs the printers, because printing a mark draws on them from the list's
        // state.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading && list.state.value.printers.isNotEmpty() }

        val mark = list.state.value.items.first()
        // PrintMark keeps the mark as pending and opens the printer sheet; the assertions below
        // check both.
        list.postIntent(RequestMarkListComponent.Intent.PrintMark(mark))
        idleUntil { list.state.value.isPrinterSheetVisible }
        assertEquals(mark, list.state.value.pendingPrintMark)
    }
}
