/*
 * Runs the write-off feature end to end under Robolectric: each test starts Koin with the
 * feature's module and test doubles, builds the root component on a resumed lifecycle, and steers
 * it only through intents and back calls. A fake HTTP backend answers by method and path and
 * records the requests, so the list test can also check the query that was sent. Tests wait on
 * component state with idleUntil before asserting on the listed documents, the detail screen, the
 * error state or the sort sheet slot. Koin is stopped after every test so the next openWriteOff
 * can start it again.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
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
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.sap.CurrentStore
import ru.x5.dalnetra.aura.sap.FakeBackend
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.aura.sap.SignedInUser
import ru.x5.dalnetra.aura.sap.employee
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.DefaultWriteOffRootComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.WriteOffRootComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.DocDetailsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.DocsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog.SortComponent
import ru.x5.dalnetra.aura.sap.store
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class WriteOffTest {

    /**
     * Builds one list entry as JSON in which only the number and the status vary, so the list test
     * can check both are mapped; for example doc("WO-2", "Created") must come out as a document
     * with DocStatus.CREATED.
     */
    private fun doc(number: String, status: String) =
        """{"document_number":"$number","created_at":"2025-06-01T10:00:00","status":"$status",
            "assets_count":2,"has_comment":false,"author":"Petrov"}"""

    /** The OS write-off service: the store's documents and one document's details; WO-2's details fail. */
    private val backend = FakeBackend(
        mapOf(
            "GET aura-os-writeoff/api/v2/documents/WO-1" to { _ ->
                HttpStatusCode.OK to """{"document_number":"WO-1","created_at":"2025-06-01T10:00:00",
                    "cancelled_at":null,"status":"AtSigning","comment":null,"auto_cancellation_comment":null,
                    "assets":[{"inventory_number":"100","name":"Холодильник","quantity":1,"class_type":"OS",
                    "class_name":"Оборудование","writeoff_reason":"Поломка","defect":"Не включается"}],
                    "author":"Petrov","signers":[]}"""
            },
            "GET aura-os-writeoff/api/v2/documents/WO-2" to { _ -> HttpStatusCode.InternalServerError to "{}" },
            "GET aura-os-writeoff/api/v2/documents" to { _ ->
                HttpStatusCode.OK to "[${doc("WO-1", "AtSigning")},${doc("WO-2", "Created")}]"
            },
        ),
    )
    /**
     * Set by the root's onBack callback; the first test waits on it to prove that back on the
     * document list leaves the feature.
     */
    private var closed = false

    /**
     * Koin must be started before the root is built, so that the feature's dependencies, including
     * the fake client, can be resolved from it; the lifecycle is resumed only after construction,
     * so the components run in the resumed state.
     */
    private fun openWriteOff(): WriteOffRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                writeOffModule,
                module {
                    // The feature's HTTP client is bound under this name, which is how its calls
                    // reach the handlers in the backend map above.
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    // Telemetry, error tracking and analytics are replaced by no-op doubles, so
                    // the tests need no real reporting.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { ErrorHandler(NoErrorTracking) }
                    single<Analytics> { NoAnalytics }
                    // The current store comes from the shared fixture; its code is what the list
                    // request must carry as sap_code=E123.
                    single<StoreInfoStorage> { CurrentStore(store) }
                    single<UserInfoFlowStorage> { SignedInUser(employee()) }
                },
            )
        }
        // The lifecycle is driven by hand instead of by an activity, and nothing here destroys it,
        // so the components live until the test ends.
        val lifecycle = LifecycleRegistry()
        // Back from the root's first screen calls this lambda, and that is the only way closed
        // becomes true.
        val root = DefaultWriteOffRootComponent(DefaultComponentContext(lifecycle), onBack = { closed = true })
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Walks list, details and back: the list loads, WO-1 opens with its one asset, and two back
     * steps leave the feature.
     */
    @Test
    fun `the store's write-off documents are listed and a document opens with its positions`() {
        val root = openWriteOff()
        // The root opens on the document list; if another screen were first, this cast would throw
        // ClassCastException.
        val docs = (root.stack.active.instance as WriteOffRootComponent.Child.Documents).component
        idleUntil { docs.state.value.docsState is DocsComponent.State.DocsState.Success }

        val listed = (docs.state.value.docsState as DocsComponent.State.DocsState.Success).docs
        // Both documents arrive in the server's order, and their statuses are mapped from the JSON
        // strings: AtSigning becomes SIGNING and Created becomes CREATED.
        assertEquals(listOf("WO-1", "WO-2"), listed.map { it.number })
        assertEquals(listOf(DocStatus.SIGNING, DocStatus.CREATED), listed.map { it.status })
        // The first recorded list request must filter by the store's code and sort by update time,
        // newest first; the whole query is passed as the assertion message, so a failure shows
        // what was sent.
        val query = backend.requests(HttpMethod.Get, "documents/").first().query
        assertTrue(query, "sap_code=E123" in query && "ordering=updated_at" in query && "order_direction=desc" in query)

        // A click on a document pushes its details onto the root stack, and the details then load
        // from the backend.
        docs.postIntent(DocsComponent.Intent.DocClick("WO-1"))
        idleUntil { root.stack.active.instance is WriteOffRootComponent.Child.DocumentDetails }
        val details = (root.stack.active.instance as WriteOffRootComponent.Child.DocumentDetails).component
        idleUntil { details.state.value is DocDetailsComponent.State.Content }

        val data = (details.state.value as DocDetailsComponent.State.Content).data
        assertEquals("WO-1", data.documentNum)
        assertEquals(listOf("Холодильник"), data.assets.map { it.name })

        // BackClick on the details pops back to the list; onBackClicked on the list then has
        // nothing left to pop, so the root hands back to onBack.
        details.postIntent(DocDetailsComponent.Intent.BackClick)
        idleUntil { root.stack.active.instance is WriteOffRootComponent.Child.Documents }
        root.onBackClicked()
        idleUntil { closed }
        assertTrue(closed)
    }

    @Test
    fun `a document whose details the server fails to give shows the error, not endless loading`() {
        val root = openWriteOff()
        val docs = (root.stack.active.instance as WriteOffRootComponent.Child.Documents).component
        idleUntil { docs.state.value.docsState is DocsComponent.State.DocsState.Success }

        docs.postIntent(DocsComponent.Intent.DocClick("WO-2"))
        idleUntil { root.stack.active.instance is WriteOffRootComponent.Child.DocumentDetails }
        val details = (root.stack.active.instance as WriteOffRootComponent.Child.DocumentDetails).component
        // The test waits for exactly the Error state, not just for any state other than loading,
        // so a screen that stays in loading never passes.
        idleUntil { details.state.value == DocDetailsComponent.State.Error }
        assertEquals(DocDetailsComponent.State.Error, details.state.value)
    }

    @Test
    fun `applying the sort already in effect closes the sort sheet`() {
        val root = openWriteOff()
        val docs = (root.stack.active.instance as WriteOffRootComponent.Child.Documents).component
        idleUntil { docs.state.value.docsState is DocsComponent.State.DocsState.Success }

        docs.postIntent(DocsComponent.Intent.SortClick)
        // SortClick shows the sort component in the bottom-sheet slot; a non-null child means the
        // sheet is open.
        idleUntil { docs.bottomSheetSlot.value.child != null }
        val sort = (docs.bottomSheetSlot.value.child!!.instance as DocsComponent.Child.Sort).component
        sort.postIntent(SortComponent.Intent.ApplyClick)
        idleUntil { docs.bottomSheetSlot.value.child == null }
        assertNull(docs.bottomSheetSlot.value.child)
    }
}
