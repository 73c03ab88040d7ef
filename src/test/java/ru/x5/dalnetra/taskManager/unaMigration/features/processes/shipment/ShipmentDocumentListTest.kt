/*
 * Drives the shipment document list component under Robolectric against a fake server that returns
 * two unreleased shipments and records every request. openList starts Koin with the shipment data
 * module, the list use case scoped to the component and a single GK client bound to the server,
 * then builds the component and resumes its lifecycle. The test waits for documents to appear,
 * checks their order and fields and the single query sent, then checks that clicking the second
 * document routes to its details. tearDown stops Koin, which the next test's startKoin requires.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.DefaultShipmentDocumentListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Route
import ru.x5.dalnetra.testing.ManifestProviders

/** The shipment documents' list, as the return-and-relocation root opens it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentDocumentListTest {

    /** GK's two shipments not yet released. */
    private val server = Server(
        mapOf(
            "GET api/shipments/" to { _ ->
                """{"shipments":[
                  {"id":"sh-1","docNumber":"17310","recipientName":"РЦ Север","typeCode":"RTE","creationDateTime":"14.12.2026 08:00:00",
                   "dueDate":null,"positionsCount":3,"statusCode":"OPENED","affordances":[],"markableDocumentStatus":null,
                   "documentTags":null,"returnType":null,"waybillNumber":null,"vehicleNumber":null},
                  {"id":"sh-2","docNumber":"17311","recipientName":"ООО Молоко","typeCode":"RTI","creationDateTime":"14.12.2026 09:00:00",
                   "dueDate":null,"positionsCount":1,"statusCode":"BOOKED","affordances":[],"markableDocumentStatus":null,
                   "documentTags":null,"returnType":null,"waybillNumber":"W-5","vehicleNumber":null}]}"""
            },
        )
    )
    /**
     * Collects, in order, every Route the list emits; the test expects exactly one.
     */
    private val routes = mutableListOf<Route>()

    /**
     * Fixed store: get and flow return the same StoreInfo, and clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The list with the use case the shipment presentation module scopes to it. */
    private fun openList(): DefaultShipmentDocumentListComponent {
        ManifestProviders.install()
        // Global Koin start; it must be undone by stopKoin in tearDown before another test starts
        // Koin again.
        startKoin {
            modules(
                unaMigrationShipmentDataModule,
                module {
                    // FetchDocumentsUseCase is resolved only within a scope keyed by the list
                    // component's type.
                    scope<DefaultShipmentDocumentListComponent> { scopedOf(::FetchDocumentsUseCase) }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // Only the GkExceptions qualifier is bound here, so any other client the list
                    // asked Koin for would fail to resolve.
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val list = DefaultShipmentDocumentListComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        lifecycle.resume()
        return list
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `GK's shipments are listed and a tap opens the document`() {
        val list = openList()
        // Polls until the first load has filled the list.
        idleUntil { list.state.value.documents.isNotEmpty() }

        // Documents keep the server's order: sh-1 with number 17310, then sh-2 with 17311.
        assertEquals(listOf("17310", "17311"), list.state.value.documents.map { it.number })
        assertEquals(listOf("РЦ Север", "ООО Молоко"), list.state.value.documents.map { it.recipientName })
        // single() requires that loading the list made exactly one request, and that request's
        // query asks only for unreleased shipments.
        assertEquals("released=false", server.sent.single().query)

        // Index 1 is sh-2, so the click should route with that id.
        list.postIntent(Intent.DocumentClick(list.state.value.documents[1].id))
        idleUntil { routes.isNotEmpty() }

        // The route is compared by equality, so a route carrying any other id fails the check.
        assertEquals(Route.DocumentDetails("sh-2"), routes.single())
    }
}
