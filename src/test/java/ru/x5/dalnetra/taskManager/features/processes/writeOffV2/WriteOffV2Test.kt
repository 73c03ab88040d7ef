/*
 * Drives the write-off v2 screens through their Decompose components under Robolectric. open()
 * builds TestBackend from the data, write-off and error-handler modules plus fixed bindings for
 * the store, flags, user, telemetry, analytics, error tracking, device and barcode reader. It then
 * creates the root component and resumes its lifecycle. Tests post intents to the active child
 * components, poll their state with idleUntil until the asynchronous work settles, and compare the
 * screen state with the records in the backend's data. The search tests also advance the main
 * looper's clock so that debounced queries run. Every test calls open() first, because tearDown
 * closes the backend it assigns.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.standin.text
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.DefaultWriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.DefaultWriteOffSearchProductComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.WriteOffCreateComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toUiTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.DocumentNameComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.DefaultWriteOffV2RootComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** Write-off v2 as the task manager opens it (its root), over the backend stand-in (GK's write-offs). */
@RunWith(RobolectricTestRunner::class)
class WriteOffV2Test {

    /**
     * get() and flow give the same StoreInfo, and clear and save do nothing, so the store stays
     * fixed for the whole test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Every feature gets the caller's default, so no flag switches behaviour away from what each
     * call site passes.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /** The camera device here has no hardware reader. */
    private object NoReader : HardwareBarcodeReader {
        /**
         * An empty flow, so no scan event ever reaches a screen. isActive() is always false, and
         * starting or stopping the reader does nothing.
         */
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Both overloads return the fixed id "err-1" and record nothing.
     */
    private object NoTracker : ErrorTracker {
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    /**
     * Drops every message, error, event and user id.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    private lateinit var backend: TestBackend
    private val collector = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Bound as Database in open() and closed last in tearDown, after the backend.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * The order matters. The manifest providers are installed and the backend with its Koin
     * container is built before the root component is created. The root sits on a fresh
     * LifecycleRegistry and is resumed only after it is constructed. onBack does nothing, so
     * backing out of the root has no effect in these tests.
     */
    private fun open(): DefaultWriteOffV2RootComponent {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            writeOffV2Module,
            taskManagerErrorHandlerModule,
            module {
                single<StoreInfoStorage> { Store }
                single<Database> { database }
                single<FeatureFlags> { NoFlags }
                single<UserInfoStorage> { StoredUser(null) }
                factory { HasPermissionUseCase(get()) }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<Analytics> { NoAnalytics }
                // The ErrorHandler is built over NoTracker, so a handled error produces the id
                // "err-1" and sends nothing.
                single { ErrorHandler(NoTracker) }
                // A real AuraAndroidDevice over the Robolectric application context.
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
            },
        )
        val lifecycle = LifecycleRegistry()
        val root = DefaultWriteOffV2RootComponent(DefaultComponentContext(lifecycle), onBack = {})
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        // Cancels the collector scope first, then closes the backend, then the database.
        collector.cancel()
        backend.close()
        database.close()
    }

    @Test
    fun `a write-off made for a reason opens empty, is renamed, and is listed back`() {
        val root = open()
        // The cast fails the test unless the root starts on the list screen.
        val list = (root.stack.active.instance as Child.WriteOffListChild).component
        // Waits until the list has finished loading and holds at least one document. The backend's
        // data starts with the single write-off named in the next assertion.
        idleUntil { !list.state.value.isLoading && list.state.value.documents.isNotEmpty() }
        assertEquals(listOf("Списание брака"), list.state.value.documents.map { it.name })
        assertTrue(list.state.value.canRelease)

        // Creating a document moves the stack to the create screen, whose component is read next.
        list.postIntent(WriteOffListComponent.Intent.CreateDocument)
        val create = (root.stack.active.instance as Child.WriteOffCreateChild).component
        // The reasons are only available once documentData has become Success.
        idleUntil { create.state.value.documentData is WriteOffCreateData.Success }
        val reasons = (create.state.value.documentData as WriteOffCreateData.Success).reasons
        // `first` throws if reason 963 is not among the loaded reasons. The reason is selected
        // before Create is posted, so the document is created with it.
        create.postIntent(WriteOffCreateComponent.Intent.ReasonSelected(reasons.first { it.code == "963" }))
        create.postIntent(WriteOffCreateComponent.Intent.Create)

        // the new document replaces the create screen
        idleUntil { root.stack.active.instance is Child.WriteOffDetailChild }
        // Two entries, the list and the detail. The create screen did not stay on the stack.
        assertEquals(2, root.stack.value.items.size)
        val detail = (root.stack.active.instance as Child.WriteOffDetailChild).component
        // The detail is ready once loading has finished and the document has a positive id.
        idleUntil { !detail.state.value.isLoading && detail.state.value.document.id > 0 }
        // The new write-off is taken as the last record in the backend's data, and the screen's id
        // must match its stored id text.
        val made = backend.standIn.data.objects("write-offs").last()
        assertEquals(made.text("id"), detail.state.value.document.id.toString())
        assertEquals("963", detail.state.value.document.reason?.code)
        assertTrue(detail.state.value.positions.isEmpty())

        // renamed in its sheet: the backend keeps the name and the screen reads it back
        detail.postIntent(WriteOffDetailComponent.Intent.EditNameClick)
        // EditNameClick must open the name sheet in bottomSheetSlot. `!!` and the cast fail the
        // test otherwise.
        val sheet = (detail.bottomSheetSlot.value.child!!.instance as WriteOffDetailComponent.Child.NameChild).component
        sheet.postIntent(DocumentNameComponent.Intent.NameChange("Просрочка молочки"))
        // The new name is sent first and saved second, so SaveClick saves "Просрочка молочки".
        sheet.postIntent(DocumentNameComponent.Intent.SaveClick)
        idleUntil { detail.state.value.document.name == "Просрочка молочки" && !detail.state.value.isLoading }
        // After the save the sheet slot is empty again.
        assertEquals(null, detail.bottomSheetSlot.value.child)
        assertEquals("Просрочка молочки", backend.standIn.data.objects("write-offs").last().text("name"))

        // an empty document is offered for deletion on the way back; closing the offer keeps it
        detail.postIntent(WriteOffDetailComponent.Intent.BackClick)
        // BackClick on a document with no positions must show the Empty dialog config. The cast
        // fails the test if some other dialog appears.
        val prompt = detail.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        // `!!` requires the dialog to have a dismiss action. Dismissing it leaves the document in
        // place, and the screen goes back to the list.
        prompt.onDismissRequest!!()
        // Polls the `list` reference taken at the start, so the check depends on that same
        // component staying under the detail on the stack and reloading to two documents.
        idleUntil { root.stack.active.instance is Child.WriteOffListChild && list.state.value.documents.size == 2 }
        // Compared as sets, because the order of the list is not checked.
        assertEquals(setOf("Списание брака", "Просрочка молочки"), list.state.value.documents.map { it.name }.toSet())
    }

    @Test
    fun `a query of digits searches the products by their PLU`() {
        // open() sets up the backend and Koin for the search component built below. The root it
        // returns is not used.
        open()
        val lifecycle = LifecycleRegistry()
        // The search component is built directly on its own resumed lifecycle, outside the root's
        // stack.
        val search = DefaultWriteOffSearchProductComponent(DefaultComponentContext(lifecycle), null, false) {}
        lifecycle.resume()
        search.postIntent(WriteOffSearchProductComponent.Intent.Search("3001234"))
        // the search is debounced by half a second of the main looper's clock
        idleUntil {
            // Each poll advances the main looper by 600 ms, more than the debounce, so a queued
            // query fires on the next pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            search.state.value.products.isNotEmpty() && !search.state.value.isLoading
        }
        assertEquals(listOf("3001234"), search.state.value.products.map { it.plu })
        // `single` requires exactly one request to the item-search path. All whitespace is
        // stripped, so JSON formatting does not matter, and the body must carry the PLU in
        // itemIds.
        assertTrue(backend.sentTo("/gk/api/write-offs/item-searches").single().replace(Regex("\\s"), "").contains("\"itemIds\":[\"3001234\"]"))
    }

    @Test
    fun `a query of digits finds the documents holding that PLU`() {
        open()
        val lifecycle = LifecycleRegistry()
        val search = DefaultWriteOffDocumentSearchComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        // Before any query the component loads the documents, and the test waits for a non-empty
        // result.
        idleUntil { !search.state.value.isLoading && search.state.value.documents.isNotEmpty() }
        // the list comes without positions: the backend tells which documents hold the product
        search.postIntent(WriteOffDocumentSearchComponent.Intent.Search("3001234"))
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            // The first query, 3001234, must leave no documents.
            search.state.value.documents.isEmpty()
        }
        search.postIntent(WriteOffDocumentSearchComponent.Intent.Search("3004567"))
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            // The second query, 3004567, must bring documents back.
            search.state.value.documents.isNotEmpty()
        }
        assertEquals(listOf("Списание брака"), search.state.value.documents.map { it.name })
    }

    @Test
    fun `a checked document stays checked when a new search still shows it`() {
        open()
        // `single` requires the backend to start with exactly one write-off.
        val first = backend.standIn.data.objects("write-offs").single()
        // Adds a copy of that record. Keys on the right of `+` win, so only id, docNumber and name
        // change and every other field is copied.
        backend.standIn.data.add("write-offs", JsonObject(first + mapOf("id" to JsonPrimitive(9002), "docNumber" to JsonPrimitive("9002"), "name" to JsonPrimitive("Просрочка"))))
        val lifecycle = LifecycleRegistry()
        val search = DefaultWriteOffDocumentSearchComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        // Waits until both documents, the seeded one and the copy, are listed.
        idleUntil { !search.state.value.isLoading && search.state.value.documents.size == 2 }
        // 9001 is the id that the final assertion expects for the seeded document.
        search.postIntent(WriteOffDocumentSearchComponent.Intent.DocumentCheck(9001))
        idleUntil { search.state.value.hasSelectedDocuments }
        // "брак" is a substring of the seeded name "Списание брака" but not of "Просрочка", so
        // only one document should remain.
        search.postIntent(WriteOffDocumentSearchComponent.Intent.Search("брак"))
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            search.state.value.documents.size == 1
        }
        // The remaining document is 9001, and its checkedForRelease flag set before the search is
        // still true.
        assertEquals(listOf(9001L to true), search.state.value.documents.map { it.id to it.checkedForRelease })
    }

    @Test
    fun `a ready-food position that may be updated lets its marks be added`() {
        open()
        // Only the UPDATE action is given, and every other property keeps its default.
        val position = WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(positionActions = listOf(WriteOffDocumentPositionAction.UPDATE))
        // The mapper must produce the ready-food marking UI type. The cast fails the test
        // otherwise.
        val ui = position.toUiTypedPosition() as UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition
        // With UPDATE among its actions, the position allows its marks to be added.
        assertTrue(ui.canBeAddedCis)
    }
}
