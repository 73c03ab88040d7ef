/*
 * Drives DefaultWriteOffDetailComponent, the screen for write-off document 9001, against a
 * scripted Server. Each test starts Koin with the real data and error-handler modules, scopes the
 * screen's use cases to the component type, builds the component on a fresh lifecycle and resumes
 * it. Navigation the screen asks for is collected in routes, and actions it hands back to its
 * opener are collected in results. The BackDispatcher lets a test press the system back button.
 * Tests wait with idleUntil until the document and its positions appear in state, then post
 * intents or press back, and check routes, results and the requests in server.sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.WriteOffDetailComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDetailData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentDetailScreenResult.Action
import ru.x5.dalnetra.testing.ManifestProviders

/** The write-off document's screen, as the write-off root opens it (by the document's id). */
@RunWith(RobolectricTestRunner::class)
class WriteOffDetailTest {

    /**
     * Read by the server on every positions request. The empty-document test sets it to an empty
     * list before openDetail, which yields a document with no positions.
     */
    private var positions = """[{"writeOffId":9001,"positionId":9101,"article":"3004567","itemName":"Хлеб белый","unitOfMeasureCode":"ST",
        "merchandiseGroupId":"MG02","merchandiseGroupName":"Хлеб","countedQuantity":2,"defectName":"Брак","manualCountAllowed":true,
        "inventoried":false,"affordances":["update","delete"]}]"""

    /** GK's document 9001 (one bread position) and the milk its item search finds. */
    private val server = Server(
        mapOf(
            "GET api/write-offs/9001" to { _ ->
                """{"id":9001,"docNumber":"9001","name":"Списание брака","status":"IN_PROGRESS","positionsCount":1,
                   "reason":{"code":"901","name":"Брак"},"affordances":["update","update_metadata","delete","release"]}"""
            },
            "GET api/write-offs/9001/positions" to { _ -> positions },
            "POST api/write-offs/item-searches" to { _ ->
                """[{"article":"3001234","itemName":"Молоко 3,2%","unitOfMeasureCode":"ST","merchandiseGroupId":"MG01",
                   "merchandiseGroupName":"Молочные","stock":24,"manualCountAllowed":true,"inventoried":false,"shelfLife":10}]"""
            },
            "DELETE api/write-offs/9001" to { _ -> "" },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * In-memory and owned by the test: Koin gets it as the Database single, and tearDown closes
     * it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Every Route the component asks for, in order. The tests expect either exactly one route or
     * none.
     */
    private val routes = mutableListOf<Route>()
    /**
     * Actions handed back through onWriteOffDocumentDetail. The document argument is dropped, and
     * only the action such as DELETED is kept.
     */
    private val results = mutableListOf<Action>()
    /**
     * Passed to the component context as its back handler. Calling back() on it acts as the system
     * back button.
     */
    private val back = BackDispatcher()

    /**
     * An Analytics that ignores every call. It is bound as the Analytics single, so nothing that
     * resolves Analytics has any effect.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /** The detail with the use cases the write-off presentation module scopes to it. */
    private fun openDetail(): DefaultWriteOffDetailComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                errorHandlerModule,
                module {
                    // These definitions sit in the Koin scope of DefaultWriteOffDetailComponent
                    // rather than being singles. Each get() inside resolves its dependency from
                    // the modules loaded above.
                    scope<DefaultWriteOffDetailComponent> {
                        scoped { GetWriteOffDocumentUseCase(get()) }
                        scoped { GetWriteOffPositionsUseCase(get()) }
                        scoped { GetWriteOffDefectsUseCase(get()) }
                        scoped { UpdateWriteOffUseCase(get()) }
                        scoped { DeleteWriteOffDocumentUseCase(get()) }
                        scoped { ReleaseWriteOffDocumentUseCase(get()) }
                        scoped { DeleteWriteOffDocumentPositionUseCase(get()) }
                        scoped { SearchItemsWriteOffUseCase(get()) }
                        scoped { LoadProductPhotoUseCase(get()) }
                        scoped { WriteOffDetailComponentAnalytics(get()) }
                    }
                    // Device, error tracking, telemetry and user are each bound to a stub or to
                    // StoredUser(null), so the screen and the error-handler module can resolve
                    // them.
                    single<Analytics> { NoAnalytics }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    // All four named clients share the scripted server, so every request the
                    // repository makes is answered from the map and recorded.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // The test owns this lifecycle. It is resumed only after the component exists, so the
        // component sees the transition to resumed.
        val lifecycle = LifecycleRegistry()
        // Opened by the document id 9001, with null as the next argument. Navigation requests go
        // to routes and returned actions go to results.
        val detail = DefaultWriteOffDetailComponent(
            DefaultComponentContext(lifecycle, backHandler = back), 9001, null,
            onNavigateTo = { routes += it },
            onWriteOffDocumentDetail = { _, action -> results += action },
        )
        lifecycle.resume()
        return detail
    }

    /**
     * The loaded document, but only once its positions have arrived too. It is null while loading,
     * on any state other than Success, and while positions is still null.
     */
    private fun DefaultWriteOffDetailComponent.shown() =
        (state.value.document as? WriteOffDetailData.Success)?.takeIf { it.positions != null }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    /**
     * The search reply is milk 3001234, which is not among the document's bread positions.
     * Scanning must therefore open a position screen for a new position: no positionId, with the
     * document id 9001 and reason code 901 passed through.
     */
    @Test
    fun `the document shows its positions and a scanned product new to it opens its position`() {
        val detail = openDetail()
        idleUntil { detail.shown() != null }

        val shown = detail.shown()!!
        assertEquals("Списание брака", shown.document?.name)
        assertEquals(listOf("3004567"), shown.positions!!.map { it.product.plu })
        assertEquals(listOf(2f), shown.positions!!.map { it.countedQuantity })

        // Posted only after the document is shown. The search reply is fixed, so any barcode would
        // resolve to 3001234.
        detail.postIntent(Intent.ScannerResult(UiBarcode("4600000012344", UiBarcodeFormat.EAN_13)))
        idleUntil { routes.isNotEmpty() }

        // single fails if the scan caused more than one navigation, and the cast fails if that
        // navigation was not OpenPosition.
        val opened = (routes.single() as Route.OpenPosition).positionScreenData
        assertEquals(9001L, opened.documentId)
        assertEquals("3001234", opened.plu)
        assertNull(opened.positionId)
        assertEquals("901", opened.documentReasonCode)
    }

    /**
     * With no positions, pressing back first shows a confirmation dialog. The DELETE goes out only
     * after the dialog's first button is clicked, and the screen then hands back DELETED without
     * navigating.
     */
    @Test
    fun `leaving an empty document deletes it in GK once confirmed`() {
        positions = "[]"
        val detail = openDetail()
        idleUntil { detail.shown() != null }

        detail.postIntent(Intent.BackClick)
        // Waits until the dialog slot holds a child, that is, until the confirmation is showing.
        idleUntil { detail.dialogSlot.value.child != null }
        // Nothing may be deleted while the dialog is only on screen. The next line clicks the
        // first button of the Error dialog, which is the confirmation.
        assertTrue(server.sent.none { it.method == "DELETE" })
        (detail.dialogSlot.value.child!!.configuration as DialogConfig.Error).buttons.first().onClick()
        // The deletion completes asynchronously, so the test waits for the action to arrive.
        idleUntil { results.isNotEmpty() }

        // Exactly one DELETE, sent to the document's own path.
        assertEquals("api/write-offs/9001", server.sent.single { it.method == "DELETE" }.path)
        assertEquals(listOf(Action.DELETED), results)
        // The deletion is reported as a result only. Any route here, such as Back, would mean the
        // screen also navigated.
        assertTrue(routes.isEmpty())
    }

    /**
     * An unchanged document with one position needs no confirmation, so the system back produces
     * Route.Back directly, the same as the BackClick intent would.
     */
    @Test
    fun `the system back on an unchanged document goes back as the back click does`() {
        val detail = openDetail()
        idleUntil { detail.shown() != null }

        // Goes through the BackDispatcher that was passed into the component context, not through
        // an intent.
        back.back()
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf(Route.Back), routes)
    }
}
