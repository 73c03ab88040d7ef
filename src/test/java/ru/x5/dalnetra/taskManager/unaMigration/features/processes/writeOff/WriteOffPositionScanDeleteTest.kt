/*
 * Drives DefaultPositionScanDeleteComponent, the screen that takes alcohol stamps off position
 * 9101 of document 9001, against a scripted Server. The server answers only the stamp DELETE, with
 * 2 left, and photos. openScan starts Koin with the real data and error modules plus the screen's
 * three scoped use cases, builds the component from a WriteOffPositionScanData with 3 counted and
 * the given position type, and resumes it. Tests wait for the shown quantity, post NewBarcode and
 * Complete, and check server.sent and the position data handed back through onResult. A barcode
 * that is not a stamp, and any code scanned on a caviar position, must send no request at all.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.DefaultPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.PositionScanDeleteComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.DeleteScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData
import ru.x5.dalnetra.testing.ManifestProviders

/** The write-off position's delete scan, as the write-off root opens it for an alcohol position. */
@RunWith(RobolectricTestRunner::class)
class WriteOffPositionScanDeleteTest {

    /** GK takes the stamp off position 9101 of document 9001 and answers with the position left. */
    private val server = Server(
        mapOf(
            "DELETE api/write-offs/9001/positions/9101/alcohol-stamps" to { _ ->
                """{"writeOffId":9001,"positionId":9101,"article":"3007001","itemName":"Водка 0,5","unitOfMeasureCode":"ST",
                   "countedQuantity":2,"defectName":"Бой","manualCountAllowed":false,"inventoried":false}"""
            },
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
     * Position data handed back through onResult. It is expected to carry the new count and the
     * unchanged reason code.
     */
    private val results = mutableListOf<WriteOffPositionScanData>()

    /**
     * positionType defaults to ALCOHOL. The caviar test passes MARKING_INTERNAL_CAVIAR to open the
     * same position as a caviar position.
     */
    private fun openScan(positionType: String = "ALCOHOL"): DefaultPositionScanDeleteComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                errorHandlerModule,
                module {
                    // These definitions live in the Koin scope of
                    // DefaultPositionScanDeleteComponent: the alcohol stamp delete, the positions
                    // fetch and the CIS position delete.
                    scope<DefaultPositionScanDeleteComponent> {
                        scoped { WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase(get()) }
                        scoped { GetWriteOffPositionsUseCase(get()) }
                        scoped { DeleteCisPositionUseCase(get()) }
                    }
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Opened with countedQuantity 3. The server's DELETE reply leaves 2, so a successful
        // delete shows the count going down by one.
        val scan = DefaultPositionScanDeleteComponent(
            DefaultComponentContext(lifecycle),
            WriteOffPositionScanData(
                documentId = 9001, documentReasonCode = "901", positionId = 9101, positionType = positionType,
                plu = "3007001", name = "Водка 0,5", countedQuantity = 3f, defectName = "Бой",
            ),
            onRoute = {},
            onResult = { results += it },
        )
        lifecycle.resume()
        return scan
    }

    /**
     * The counted quantity of the position shown, or null until the state is Success with a
     * position loaded.
     */
    private fun DefaultPositionScanDeleteComponent.shownQuantity() =
        ((state.value.deleteScanScreenData as? DeleteScanScreenData.Success)?.position?.position)?.countedQuantity

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a scanned stamp is taken off the position in GK and the smaller quantity is handed back`() {
        val scan = openScan()
        idleUntil { scan.shownQuantity() != null }
        assertEquals(3f, scan.shownQuantity())

        // The stamp is sent as the raw body of the DELETE, and the server's 2 replaces the shown
        // 3.
        scan.postIntent(Intent.NewBarcode(UiBarcode("22N000012345678901234567890123456789", UiBarcodeFormat.PDF417)))
        idleUntil { scan.shownQuantity() == 2f }
        assertEquals("22N000012345678901234567890123456789", server.sent.single { it.method == "DELETE" }.body)

        // Complete hands back the position with the new count of 2. It keeps reason code 901 from
        // the data the screen was opened with.
        scan.postIntent(Intent.Complete)
        idleUntil { results.isNotEmpty() }
        assertEquals(2f, results.single().countedQuantity)
        assertEquals("901", results.single().documentReasonCode)
    }

    @Test
    fun `a barcode that is no stamp deletes nothing and hands nothing back`() {
        val scan = openScan()
        idleUntil { scan.shownQuantity() != null }

        // An EAN-13 is not a stamp. The screen shows a dialog and sends nothing.
        scan.postIntent(Intent.NewBarcode(UiBarcode("4600000012344", UiBarcodeFormat.EAN_13)))
        idleUntil { scan.dialogSlot.value.child != null }

        assertTrue(server.sent.isEmpty())
        // Posted without waiting, and results is checked right after. Complete after a failed scan
        // hands nothing back.
        scan.postIntent(Intent.Complete)
        assertTrue(results.isEmpty())
    }

    @Test
    fun `a code scanned on a caviar position deletes nothing and the screen shows the position again`() {
        // A DataMatrix code on a caviar position. The screen leaves Loading and shows the position
        // again at 3, with no request sent.
        val scan = openScan(positionType = "MARKING_INTERNAL_CAVIAR")
        idleUntil { scan.shownQuantity() != null }

        scan.postIntent(Intent.NewBarcode(UiBarcode("0104600000012344215ABCDEF", UiBarcodeFormat.DATA_MATRIX)))
        // The quantity is 3 both before and after, so the test waits for Loading to end instead.
        idleUntil { scan.state.value.deleteScanScreenData !is DeleteScanScreenData.Loading }

        assertEquals(3f, scan.shownQuantity())
        assertTrue(server.sent.isEmpty())
    }
}
