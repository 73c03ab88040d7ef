/*
 * Drives DefaultWriteOffPositionComponent through a manual count of PLU 3001001 in document 9001,
 * using Koin, Robolectric and an in-memory Room database. One Server answers every named HTTP
 * client, with handlers keyed by "METHOD path". openPosition starts Koin, builds the component
 * with callbacks that append to routes and results, and then resumes its lifecycle. Each test
 * posts intents and waits with idleUntil on the component's state, snackbar effect, dialog slot or
 * collected routes before it asserts. The refuse flag is read inside the positions handler on
 * every call. tearDown stops Koin and closes the database after each test, so the next startKoin
 * finds no running context.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.DefaultWriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics.WriteOffPositionComponentAnalytics
import ru.x5.dalnetra.testing.ManifestProviders

/** The write-off position screen, as the write-off root opens it for a product counted by hand. */
@RunWith(RobolectricTestRunner::class)
class WriteOffPositionTest {

    /**
     * Read by the positions handler at call time, not when the map is built. When true, every POST
     * to the positions path throws Server.Refuse with 422 and the reason text that the refusal
     * test later expects in the error dialog. It stays false unless a test sets it.
     */
    private var refuse = false

    /** GK creates position 9102 in document 9001 with the quantity sent, and finds product 3001234 by its barcode. */
    private val server = Server(
        mapOf(
            "POST api/write-offs/9001/positions" to { _ ->
                if (refuse) throw Server.Refuse(HttpStatusCode.UnprocessableEntity, "Позиция заблокирована")
                """[{"writeOffId":9001,"positionId":9102,"article":"3001001","itemName":"Хлеб","unitOfMeasureCode":"ST",
                   "countedQuantity":2,"defectName":"Бой","manualCountAllowed":true,"inventoried":false}]"""
            },
            "POST api/write-offs/item-searches" to { _ ->
                """[{"article":"3001234","itemName":"Батон","unitOfMeasureCode":"ST","merchandiseGroupId":"MG01",
                   "merchandiseGroupName":"Группа","manualCountAllowed":true,"inventoried":false}]"""
            },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * JUnit builds a fresh test instance per method, so each test gets its own empty in-memory
     * database, created from DatabaseConstructor::initialize, bound into Koin and closed in
     * tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Everything the component hands to onResult, in order. The save test expects exactly one
     * entry after ReadyClick, and the refusal test expects none.
     */
    private val results = mutableListOf<WriteOffDocumentPositionScreenResult>()
    /**
     * Every Route the component passes to onRoute. The scan test filters this list for its single
     * Route.Replace.
     */
    private val routes = mutableListOf<Route>()

    /**
     * Implements Analytics with every method returning Unit. WriteOffPositionComponentAnalytics is
     * built over it, so no event leaves the test.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /** The position with the use cases of the write-off presentation module's scope that a manual count reaches. */
    private fun openPosition(): DefaultWriteOffPositionComponent {
        ManifestProviders.install()
        // Koin is global: calling startKoin again while it is running throws. That is why tearDown
        // must call stopKoin after every test.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                errorHandlerModule,
                module {
                    // These definitions are scoped to the component's type, so they resolve only
                    // through that component's Koin scope. Each get() inside them is filled from
                    // writeOffDataModule or from the singles declared below.
                    scope<DefaultWriteOffPositionComponent> {
                        scoped { CreateWriteOffDocumentPositionUseCase(get()) }
                        scoped { LoadProductPhotoUseCase(get()) }
                        scoped { SearchItemsWriteOffUseCase(get()) }
                        // The analytics wrapper takes NoAnalytics directly, so this graph has no
                        // single<Analytics>.
                        scoped { WriteOffPositionComponentAnalytics(NoAnalytics) }
                    }
                    // The UserInfoStorage and the HasPermissionUseCase each get their own
                    // StoredUser built with null.
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // All four named clients come from the same server. A request sent through any
                    // of these qualifiers reaches the one handler map and is recorded in
                    // server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // Binds Database to this test's in-memory instance, so the component's Room
                    // writes go to the database that tearDown closes.
                    single<Database> { database }
                },
            )
        }
        // A lifecycle the test drives by hand. The component is built first, and resume() then
        // takes it through create, start and resume.
        val lifecycle = LifecycleRegistry()
        // The screen data carries no position id, only PLU 3001001 with countedQuantity 0f. That
        // PLU matches the article the positions handler returns, and the id arrives only with a
        // save.
        val position = DefaultWriteOffPositionComponent(
            DefaultComponentContext(lifecycle),
            WriteOffDocumentPositionScreenData(
                documentId = 9001, documentReasonCode = "901", positionType = "MANUAL_COUNT", plu = "3001001",
                name = "Хлеб", unit = ProductUnit.ST, countedQuantity = 0f, productShelfLife = "", defectName = "Бой",
            ),
            onRoute = { routes += it },
            onResult = { results += it },
        )
        lifecycle.resume()
        return position
    }

    /**
     * Runs after every test, including failed ones: stopKoin first, so the next startKoin
     * succeeds, then the database is closed.
     */
    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a quantity counted by hand is saved in GK and the new position is handed back`() {
        val position = openPosition()
        // Waits for the component to build its position from the screen data, so the quantity
        // change below applies to a loaded position.
        idleUntil { position.state.value.positionData.position != null }

        // QuantityChange alone sends nothing. SaveClick then POSTs the counted quantity, and the
        // handler answers with position 9102 whatever the body holds.
        position.postIntent(Intent.QuantityChange(2f))
        position.postIntent(Intent.SaveClick)
        // positionId can become 9102 only from the handler's answer, since the screen data carries
        // no id.
        idleUntil { position.state.value.positionData.position?.positionId == 9102L }
        // single() fails unless exactly one POST reached the positions path, so a repeated save
        // also fails the test.
        val sent = server.sent.single { it.path == "api/write-offs/9001/positions" }.body
        // Matches the raw JSON text, so sending 2.0 or adding spaces around the colon would fail
        // it. The body is the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"article\":\"3001001\"") && sent.contains("\"countedQuantity\":2"))

        position.postIntent(Intent.ReadyClick)
        idleUntil { results.isNotEmpty() }
        // single() also fails if ReadyClick handed back more than one result. The highlighted id
        // must be the saved 9102.
        assertEquals(9102L, results.single().highlightPositionId)
    }

    @Test
    fun `a save or a quantity edit GK refuses leaves the position unsaved and hands nothing back`() {
        // Set before the component exists, so the very first save is already refused.
        refuse = true
        val position = openPosition()
        idleUntil { position.state.value.positionData.position != null }

        position.postIntent(Intent.QuantityChange(2f))
        position.postIntent(Intent.SaveClick)
        // A refused save surfaces as a snackbar effect. The state offers nothing to wait on,
        // because positionId stays null.
        idleUntil { position.snackbarEffect.value != null }

        assertEquals(null, position.state.value.positionData.position?.positionId)
        assertTrue(results.isEmpty())

        // the refused edit is shown with GK's reason once, not sent again
        position.postIntent(Intent.QuantityEdited(2f, null))
        idleUntil { position.dialogSlot.value.child != null }
        // The cast fails the test if the open dialog is not DialogConfig.Error. Its description
        // must be exactly the reason text the handler threw.
        assertEquals("Позиция заблокирована", (position.dialogSlot.value.child?.configuration as DialogConfig.Error).description)
        // Two POSTs in all: the refused save and the refused edit. A retry of either would make it
        // three.
        assertEquals(2, server.sent.count { it.path == "api/write-offs/9001/positions" })
        assertEquals(null, position.state.value.positionData.position?.positionId)
    }

    @Test
    fun `a product scanned after a save opens with no shelf life rather than the text null`() {
        val position = openPosition()
        idleUntil { position.state.value.positionData.position != null }
        position.postIntent(Intent.QuantityChange(2f))
        position.postIntent(Intent.SaveClick)
        idleUntil { position.state.value.positionData.position?.positionId == 9102L }

        // Any barcode reaches the search handler, which always answers article 3001234. The EAN-13
        // value only has to be accepted by the scanner intent.
        position.postIntent(Intent.ScannerResult(UiBarcode("4600000012344", UiBarcodeFormat.EAN_13)))
        // A scanned product leaves this screen through Route.Replace, not as a result, so the test
        // waits on routes.
        idleUntil { routes.any { it is Route.Replace } }

        // single() fails if the scan produced more than one Replace.
        val next = routes.filterIsInstance<Route.Replace>().single().changedPositionData
        assertEquals("3001234", next.plu)
        // The search answer has no shelf-life field, and the next screen's shelf life must come
        // out empty rather than the text null.
        assertEquals("", next.productShelfLife)
    }
}
