/*
 * Drives DefaultPositionScanAddComponent, the screen that adds alcohol stamps to position 9101 of
 * document 9001, against a scripted Server. openScan starts Koin with the real data and error
 * modules plus the screen's scoped use cases, builds the component from a WriteOffPositionScanData
 * with 2 counted, resumes it and returns it. Whatever the component hands back through onResult is
 * collected in results. The item-search route chooses the article from the barcode in the request
 * body. One scan can therefore hit the position's own product, another position's product, or a
 * product that may not be written off. Tests wait for the position to show, post NewBarcode and
 * Complete, and check the shown quantity, the results and server.sent.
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.DefaultPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData
import ru.x5.dalnetra.testing.ManifestProviders

/** The write-off position's add scan, as the write-off root opens it for an alcohol position. */
@RunWith(RobolectricTestRunner::class)
class WriteOffPositionScanAddTest {

    /**
     * GK finds the scanned product, accepts the stamp and adds it to position 9101 of document 9001;
     * product 3005678 may not be written off.
     */
    private val server = Server(
        mapOf(
            "POST api/write-offs/item-searches" to { sent ->
                val article = when {
                    // The request body is searched for the barcode. 4600000012344 gives 3001234
                    // and 4600000056781 gives 3005678. Anything else, such as the stamp, gives the
                    // position's own product 3007001.
                    sent.body.contains("4600000012344") -> "3001234"
                    sent.body.contains("4600000056781") -> "3005678"
                    else -> "3007001"
                }
                // Only 3005678 gets an additionForbiddenReason, which is spliced into the JSON
                // just before the object's closing brace. Every other article gets an empty
                // string.
                val forbidden = if (article == "3005678") ""","additionForbiddenReason":{"description":"Списание товара запрещено"}""" else ""
                """[{"article":"$article","itemName":"Товар $article","unitOfMeasureCode":"ST","merchandiseGroupId":"MG01",
                   "merchandiseGroupName":"Группа","manualCountAllowed":true,"inventoried":false$forbidden}]"""
            },
            "GET api/write-offs/9001/alcohol-stamps/check" to { _ -> "" },
            "POST api/write-offs/9001/positions/9101/alcohol-stamps" to { _ ->
                """{"writeOffId":9001,"positionId":9101,"article":"3007001","itemName":"Водка 0,5","unitOfMeasureCode":"ST",
                   "countedQuantity":3,"defectName":"Бой","manualCountAllowed":false,"inventoried":false}"""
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
     * One entry for each onResult call. Complete yields QuantityChanged, and scanning another
     * product yields ProductChanged.
     */
    private val results = mutableListOf<WriteOffPositionScanAddResult>()

    private fun openScan(): DefaultPositionScanAddComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                errorHandlerModule,
                module {
                    // These definitions live in the Koin scope of DefaultPositionScanAddComponent.
                    // The stamp check and stamp add use cases are the ones the stamp scan passes
                    // through.
                    scope<DefaultPositionScanAddComponent> {
                        scoped { SearchItemsWriteOffUseCase(get()) }
                        scoped { WriteOffAlcoholStampCheckUseCase(get()) }
                        scoped { WriteOffAddAlcoholSampsToDocumentPositionUseCase(get()) }
                        scoped { LoadProductPhotoUseCase(get()) }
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
        // Opened with countedQuantity 2 and positionType ALCOHOL. The server's stamp-add reply
        // says 3, so a successful add shows the count going up by one.
        val scan = DefaultPositionScanAddComponent(
            DefaultComponentContext(lifecycle),
            WriteOffPositionScanData(
                documentId = 9001, documentReasonCode = "901", positionId = 9101, positionType = "ALCOHOL",
                plu = "3007001", name = "Водка 0,5", countedQuantity = 2f, defectName = "Бой",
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
    private fun DefaultPositionScanAddComponent.shownQuantity() =
        ((state.value.addScanScreenData as? AddScanScreenData.Success)?.position?.position)?.countedQuantity

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a scanned stamp of the position's product is added in GK and the larger quantity is handed back`() {
        val scan = openScan()
        idleUntil { scan.shownQuantity() != null }
        assertEquals(2f, scan.shownQuantity())

        // A PDF417 stamp. The search resolves it to 3007001, the position's own product, so the
        // stamp is added to position 9101 and the server's 3 replaces the shown 2.
        scan.postIntent(Intent.NewBarcode(UiBarcode("22N000012345678901234567890123456789", UiBarcodeFormat.PDF417)))
        idleUntil { scan.shownQuantity() == 3f }
        // Exactly one add request, so the stamp was posted only once.
        assertEquals(1, server.sent.count { it.path == "api/write-offs/9001/positions/9101/alcohol-stamps" })

        // Complete hands back QuantityChanged carrying 3, not the 2 the screen was opened with.
        scan.postIntent(Intent.Complete)
        idleUntil { results.isNotEmpty() }
        assertEquals(3f, (results.single() as WriteOffPositionScanAddResult.QuantityChanged).data.countedQuantity)
    }

    @Test
    fun `a scanned product of another position opens that product and adds no stamp`() {
        val scan = openScan()
        idleUntil { scan.shownQuantity() != null }

        // An EAN-13 whose search answers 3001234, not the position's 3007001. The screen hands
        // back ProductChanged for that product instead of adding a stamp.
        scan.postIntent(Intent.NewBarcode(UiBarcode("4600000012344", UiBarcodeFormat.EAN_13)))
        idleUntil { results.isNotEmpty() }

        assertEquals("3001234", (results.single() as WriteOffPositionScanAddResult.ProductChanged).data.plu)
        // contains matches both the stamp check path and the add path, so neither may have been
        // called.
        assertEquals(0, server.sent.count { it.path.contains("alcohol-stamps") })
    }

    @Test
    fun `a scanned product that may not be written off shows the reason and gives the screen back`() {
        val scan = openScan()
        idleUntil { scan.shownQuantity() != null }

        // The search for this barcode answers 3005678 with a refusal reason, which the screen
        // shows in a dialog.
        scan.postIntent(Intent.NewBarcode(UiBarcode("4600000056781", UiBarcodeFormat.EAN_13)))
        idleUntil { scan.dialogSlot.value.child != null }

        // The dialog shows GK's description exactly as sent. The quantity stays at 2 and nothing
        // is handed back.
        assertEquals("Списание товара запрещено", (scan.dialogSlot.value.child?.configuration as DialogConfig.Error).description)
        assertEquals(2f, scan.shownQuantity())
        assertEquals(true, results.isEmpty())
    }
}
