/*
 * Drives inner marking through its real components over one scripted HTTP backend. The receipt
 * list is tested alone, then under the root component with its stack of receipts, positions,
 * gallery, mark binding and scanner, and last the positions screen drawn by Compose. Each test
 * registers the routes it needs on backend before building components and starts Koin through
 * receipts(), root() or its own block. It then waits with idleUntil for the state it checks.
 * Navigation is read from the root's stack, or for the bare list from the routes it emits, and
 * requests from the bodies the backend recorded.
 */
package ru.x5.dalnetra.features.innerMarking

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CopyOnWriteArrayList
import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all_products_are_marked_want_to_mark_over
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__mark_binded
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__product_not_found_gk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.features.innerMarking.data.unaMigrationInnerMarkingDataModule
import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptsUseCase
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.DefaultInnerMarkingReceiptComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.InnerMarkingReceiptComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.InnerMarkingReceiptComponent.State.InnerMarkingReceiptState
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State.InnerMarkingPositionState
import ru.x5.dalnetra.features.innerMarking.presentation.root.DefaultInnerMarkingRootComponent
import ru.x5.dalnetra.features.innerMarking.presentation.root.InnerMarkingRootComponent
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.testing.ManifestProviders
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import coil3.ImageLoader
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.ScreenComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiPositionFilter
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

/** Inner marking's receipts as its root opens them: the store's receipts, newest first; a receipt opens its positions. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class InnerMarkingTest {

    /**
     * The rule launches a ComponentActivity for every test; only the painting test draws into it.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * One backend serves both the GK and UNA client names, so each answer is matched by method and
     * path alone.
     */
    private val backend = Backend()
    /**
     * Every Route the bare receipt component asks for, in order; copy-on-write, so reading it
     * while the component appends sees a snapshot.
     */
    private val routes: MutableList<InnerMarkingReceiptComponent.Route> = CopyOnWriteArrayList()
    /**
     * In-memory and new for each test; only its photo DAO is handed to Koin.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Builds the receipt list without the root, from the data modules plus a navigation callback
     * that records routes. Koin must not be running yet, so each test calls only one of the
     * builders.
     */
    private fun receipts(): DefaultInnerMarkingReceiptComponent {
        // Called before Koin starts in every setup in this class.
        ManifestProviders.install()
        startKoin {
            modules(
                unaMigrationInnerMarkingDataModule,
                productsCommonDataModule,
                module {
                    // as the inner marking presentation module scopes it for the receipts' screen
                    scope<DefaultInnerMarkingReceiptComponent> { scopedOf(::LoadReceiptsUseCase) }
                    single(named("GkHttpPrivateApiClient")) { backend.client }
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { database.photoItemDao() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Built on an INITIALIZED lifecycle and resumed only after construction, before the test
        // waits for its state.
        return DefaultInnerMarkingReceiptComponent(DefaultComponentContext(lifecycle)) { routes += it }.also { lifecycle.resume() }
    }

    /** The root as the app opens it, with inner marking's own Koin module. */
    private fun root(onBack: () -> Unit): DefaultInnerMarkingRootComponent {
        ManifestProviders.install()
        // Unlike receipts(), the presentation module wires the use cases itself, so no scope
        // declaration is added here.
        startKoin {
            modules(
                unaMigrationInnerMarkingModule,
                productsCommonDataModule,
                module {
                    single(named("GkHttpPrivateApiClient")) { backend.client }
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { database.photoItemDao() }
                    // The screens below the root also need an AuraDevice.
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack runs only when back is pressed with the receipt list on top.
        return DefaultInnerMarkingRootComponent(DefaultComponentContext(lifecycle), onBack).also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        // Stopped after every test so the next one can start Koin.
        stopKoin()
        database.close()
    }

    /**
     * Every field derives from number: receipt("D1", …) gives documentNumber D1, ttn ttn-D1 and
     * supplier Поставщик D1, which the route's screen data is checked against.
     */
    private fun receipt(number: String, date: String) =
        """{"orderNumber":"o-$number","documentNumber":"$number","ttn":"ttn-$number","supplier":"Поставщик $number","deliveryDate":"$date","positionQuantity":3}"""

    @Test
    fun `the receipts are listed newest first and a receipt opens its positions`() {
        // D2's delivery date is nine days after D1's, so newest first puts D2 on top even though
        // it is listed second.
        backend.answer(HttpMethod.Get, "/api/intmark/rcpts-list", "[${receipt("D1", "01.12.2026")},${receipt("D2", "10.12.2026")}]")
        val receipts = receipts()
        // Loading is asynchronous, so the main looper is pumped until the Data state arrives.
        idleUntil { receipts.state.value.innerMarkingReceiptState is InnerMarkingReceiptState.Data }
        val list = (receipts.state.value.innerMarkingReceiptState as InnerMarkingReceiptState.Data).list
        assertEquals(listOf("D2", "D1"), list.map { it.documentNumber })

        // With no root above it, the click only produces a route.
        receipts.postIntent(InnerMarkingReceiptComponent.Intent.ReceiptClick("D1"))
        idleUntil { routes.isNotEmpty() }
        // single() also proves that the click produced exactly one route.
        val screenData = (routes.single() as InnerMarkingReceiptComponent.Route.ReceiptPositionList).screenData
        assertEquals("D1", screenData.documentNumber)
        assertEquals("Поставщик D1", screenData.supplierName)
        assertEquals("ttn-D1", screenData.ttn)
    }

    @Test
    fun `receipts that fail to load show the error`() {
        // A 500 with an empty body.
        backend.answer(HttpMethod.Get, "/api/intmark/rcpts-list", "", HttpStatusCode.InternalServerError)
        val receipts = receipts()
        idleUntil { receipts.state.value.innerMarkingReceiptState is InnerMarkingReceiptState.Error }
        // Compared with Error() and its defaults, so any extra detail in the error state would
        // fail this.
        assertEquals(InnerMarkingReceiptState.Error(), receipts.state.value.innerMarkingReceiptState)
    }

    @Test
    fun `the root opens a receipt's positions and a product's photo, and back leaves them one by one`() {
        backend.answer(HttpMethod.Get, "/api/intmark/rcpts-list", "[${receipt("D1", "01.12.2026")}]")
        backend.answer(
            HttpMethod.Get, "/api/intmark/position-list/D1",
            """[{"documentNumber":"D1","article":"3001","itemName":"Фарш","requiredQuantity":2,"markedQuantity":2,"uomName":"шт","shelfLifeDateTime":null,"productionDate":null,"shelfLife":5,"barcode":"4600000030011"},""" +
                """{"documentNumber":"D1","article":"3002","itemName":"Котлеты","requiredQuantity":6,"markedQuantity":0,"uomName":"шт","shelfLifeDateTime":null,"productionDate":null,"shelfLife":4,"barcode":"4600000030028"}]""",
        )
        backend.answer(HttpMethod.Post, "/api/photos/", "[]")
        var left = false
        val root = root { left = true }
        // The root opens on the receipt list.
        val receipts = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.ReceiptList).component
        idleUntil { receipts.state.value.innerMarkingReceiptState is InnerMarkingReceiptState.Data }
        // The positions are read right after the click without idling, so the root must already
        // have pushed them.
        receipts.postIntent(InnerMarkingReceiptComponent.Intent.ReceiptClick("D1"))

        val positions = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.PositionList).component
        idleUntil { positions.state.value.innerMarkingPositionState is InnerMarkingPositionState.Data }
        val data = positions.state.value.innerMarkingPositionState as InnerMarkingPositionState.Data
        // Positions keep the backend's order; 3001 has 2 of 2 marked and 3002 has 0 of 6, which
        // gives the filter counts 2 for all, 1 not marked and 1 marked.
        assertEquals(listOf("3001", "3002"), data.list.map { it.plu })
        // firstOrNull takes the first recorded body of that POST: a JSON array of the positions'
        // articles.
        assertEquals("the photos are asked for the positions' products", """["3001","3002"]""", backend.askedFor(HttpMethod.Post, "/api/photos/").firstOrNull())
        // all, not marked, marked
        assertEquals(listOf(2, 1, 1), data.filters.map { it.count })

        // The gallery is checked at once, without idling.
        positions.postIntent(InnerMarkingPositionComponent.Intent.ProductPhotoClick("3002"))
        assertEquals(true, root.stack.value.active.instance is InnerMarkingRootComponent.Child.Gallery)
        // Each back pops one screen until only the receipt list is left; the next back calls
        // onBack instead of popping.
        root.onBackClicked()
        assertEquals(true, root.stack.value.active.instance is InnerMarkingRootComponent.Child.PositionList)
        root.onBackClicked()
        assertEquals(true, root.stack.value.active.instance is InnerMarkingRootComponent.Child.ReceiptList)
        assertEquals(false, left)
        root.onBackClicked()
        assertEquals(true, left)
    }

    /** GK's price check of a product with [article] (null for none). */
    private fun priceCheck(article: String) =
        """[{"article":"$article","shortName":null,"fullName":null,"merchandiseGroupId":null,"merchandiseGroupName":null,""" +
            """"unitOfMeasureCode":null,"shelfLife":null,"termOfInsurance":null,"sizeOfAlcoholSet":null,"sizeOfMultipack":null,""" +
            """"minMarkdownPrice":null,"maxMarkdownPrice":null,"excisable":null,"netWeight":null,"top":null,"stock":null,""" +
            """"regularPrice":null,"sellingPrice":null,"childPrice":null,"barcode":null,"itemsIds":null,"nextIncoming":null,""" +
            """"labelPrintingAllowed":null,"barcode_id":null,"verificationStatus":null,"orderable_flag":null,""" +
            """"merchandiseGroupUI2Id":null,"merchandiseGroupUI2Name":null,"promo":null,"alcohol":null,"allowedForInventory":null}]"""

    /**
     * Runs three scan paths one after another on the same positions: an unknown barcode, a fully
     * marked position's barcode, then a mark read by the camera.
     */
    @Test
    fun `a scan unknown to GK is told, a marked position asks before it is marked over, and a camera-read mark is bound, back on the positions, which tell it`() {
        backend.answer(HttpMethod.Get, "/api/intmark/rcpts-list", "[${receipt("D1", "01.12.2026")}]")
        backend.answer(
            HttpMethod.Get, "/api/intmark/position-list/D1",
            """[{"documentNumber":"D1","article":"3001","itemName":"Фарш","requiredQuantity":2,"markedQuantity":2,"uomName":"шт","shelfLifeDateTime":null,"productionDate":null,"shelfLife":5,"barcode":"4600000030011"},""" +
                """{"documentNumber":"D1","article":"3002","itemName":"Котлеты","requiredQuantity":6,"markedQuantity":0,"uomName":"шт","shelfLifeDateTime":null,"productionDate":null,"shelfLife":4,"barcode":"4600000030028"}]""",
        )
        backend.answer(HttpMethod.Post, "/api/photos/", "[]")
        // An empty price check for this barcode means GK knows no such product.
        backend.answer(HttpMethod.Get, "/api/price-tags/checks?itemIds=4600000099999", "[]")
        // This barcode's price check names article 3001, the position marked 2 of 2.
        backend.answer(HttpMethod.Get, "/api/price-tags/checks?itemIds=4600000030011", priceCheck("3001"))
        // Answered with an empty object; only the request body it receives is checked.
        backend.answer(HttpMethod.Post, "/api/intmark/send-reg-mark", "{}")
        var left = false
        val root = root { left = true }
        val receipts = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.ReceiptList).component
        idleUntil { receipts.state.value.innerMarkingReceiptState is InnerMarkingReceiptState.Data }
        receipts.postIntent(InnerMarkingReceiptComponent.Intent.ReceiptClick("D1"))
        val positions = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.PositionList).component
        // isLoading is compared with true, so both false and null count as finished.
        idleUntil { positions.state.value.innerMarkingPositionState is InnerMarkingPositionState.Data && positions.state.value.isLoading != true }

        positions.postIntent(InnerMarkingPositionComponent.Intent.ScanResult(UiBarcode("4600000099999", UiBarcodeFormat.EAN_13)))
        idleUntil { positions.dialog.value.child != null }
        // The not-found case must be a plain Alert; a cast to another dialog kind fails the test.
        val notFound = (positions.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
        assertEquals(runBlocking { getString(Res.string.features_inner_marking__product_not_found_gk) }, notFound.message)
        // After dismissing, the test waits for the dialog and any loading to clear before the next
        // scan.
        notFound.onButtonClicked()
        idleUntil { positions.dialog.value.child == null && positions.state.value.isLoading != true }

        // 3001 is marked in full: marking it over is asked first, and opens the binding once confirmed.
        positions.postIntent(InnerMarkingPositionComponent.Intent.ScanResult(UiBarcode("4600000030011", UiBarcodeFormat.EAN_13)))
        idleUntil { positions.dialog.value.child != null }
        // A fully marked position asks for a Confirmation instead of opening the binding.
        val overMark = (positions.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component
        assertEquals(runBlocking { getString(Res.string.features_inner_marking__all_products_are_marked_want_to_mark_over) }, overMark.message)
        // The stack has not moved while the question is open.
        assertEquals(true, root.stack.value.active.instance is InnerMarkingRootComponent.Child.PositionList)
        overMark.onPositiveButtonClicked()
        idleUntil { root.stack.value.active.instance is InnerMarkingRootComponent.Child.MarkBinding }
        val binding = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.MarkBinding).component

        // The mark read by the camera's scanner screen reaches the binding beneath it, which sends it.
        binding.postIntent(InnerMarkingMarkBindingComponent.Intent.ProductionDateChanged(
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
        ))
        // Today's production date is set first; the test then waits until scanning is offered
        // before pressing scan.
        idleUntil { binding.state.value.isScanAvailable }
        // The scanner is pushed above the binding and is read at once.
        binding.postIntent(InnerMarkingMarkBindingComponent.Intent.ScanClick)
        val scanner = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.Scan).component
        // Barcodes are posted only once the scanner reports itself enabled.
        idleUntil { scanner.state.value.isScannerEnabled }
        scanner.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("0104600000030011215mark01", UiBarcodeFormat.DATA_MATRIX))))
        // Waits for the send request, the first effect of the read that the test can observe.
        idleUntil { backend.askedFor(HttpMethod.Post, "/api/intmark/send-reg-mark").isNotEmpty() }
        val sent = backend.askedFor(HttpMethod.Post, "/api/intmark/send-reg-mark").single()
        // The body is checked only for containing the mark and the article, not for its exact
        // shape.
        assertEquals(true, "0104600000030011215mark01" in sent && "3001" in sent)
        // Bound, the binding goes back to the positions, which reload and tell it with the position highlighted.
        idleUntil { left || positions.state.value.highlightPositionPlu == "3001" }
        assertEquals(false, left)
        assertEquals(true, root.stack.value.active.instance is InnerMarkingRootComponent.Child.PositionList)
        // The first message on the positions' flow must be a snackbar; the cast fails if it is
        // another kind.
        val told = runBlocking { positions.messages.first() } as SnackbarMessage
        assertEquals(runBlocking { getString(Res.string.features_inner_marking__mark_binded) }, told.message)
    }

    @Test
    fun `positions that fail to load show the error`() {
        backend.answer(HttpMethod.Get, "/api/intmark/rcpts-list", "[${receipt("D1", "01.12.2026")}]")
        // The receipt list loads normally; only the positions' route answers 500 with an empty
        // body.
        backend.answer(HttpMethod.Get, "/api/intmark/position-list/D1", "", HttpStatusCode.InternalServerError)
        val root = root {}
        val receipts = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.ReceiptList).component
        idleUntil { receipts.state.value.innerMarkingReceiptState is InnerMarkingReceiptState.Data }
        receipts.postIntent(InnerMarkingReceiptComponent.Intent.ReceiptClick("D1"))
        val positions = (root.stack.value.active.instance as InnerMarkingRootComponent.Child.PositionList).component
        idleUntil { positions.state.value.innerMarkingPositionState is InnerMarkingPositionState.Error }
        // Compared with Error() and its defaults, as for the receipts.
        assertEquals(InnerMarkingPositionState.Error(), positions.state.value.innerMarkingPositionState)
    }

    /**
     * Draws the positions screen from a hand-built state, with no backend and no components.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "mdpi")
    fun `the positions' screen paints the row of the PLU it highlights`() {
        // NATIVE graphics mode makes Robolectric paint real pixels, and mdpi makes one dp one
        // pixel, so x = 1 falls inside the row's start padding.
        ManifestProviders.install()
        startKoin {
            // The screen's only Koin dependency here is the named image loader.
            modules(module { single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).build() } })
        }
        // A single position, 3002, set as the highlighted PLU, with one ALL filter counting it.
        val state = InnerMarkingPositionComponent.State(
            innerMarkingPositionState = InnerMarkingPositionState.Data(
                list = mutableStateListOf(UiInnerMarkingReceiptPosition("3002", "Котлеты", null, 6f, 1f, ProductUnit.ST, null, null)),
                filters = mutableStateListOf(UiPositionFilter(UiPositionFilter.Type.ALL, 1, true)),
            ),
            highlightPositionPlu = "3002",
            screenData = InnerMarkingPositionListScreenData(documentNumber = "D1"),
        )
        // Set inside the theme during composition, so the assertion compares with the exact colour
        // the theme supplies.
        var highlight = Color.Unspecified
        compose.setContent {
            HaloTheme {
                highlight = HaloTheme.colors.secondaryContainer
                ScreenComponent(state = state, messageHostState = AuraMessageHostState(), onIntent = {})
            }
        }
        // the scroll to the row and the highlight's delay
        compose.mainClock.advanceTimeBy(2_000)
        // Lets recomposition, layout and drawing settle after the clock jump.
        compose.waitForIdle()

        // The name's bounds give the row's vertical centre, in pixels relative to the root.
        val name = compose.onNodeWithText("Котлеты").fetchSemanticsNode().boundsInRoot
        // The view that setContent placed as the first child of the activity's content frame.
        val view: View = compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Sized to the view, with ARGB_8888 so getPixel returns a full colour to compare with
        // toArgb.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws the whole view tree into the bitmap so single pixels can be read.
        view.draw(Canvas(bitmap))
        // the row's start padding, level with its name
        assertEquals(highlight.toArgb(), bitmap.getPixel(1, name.center.y.toInt()))
    }
}
