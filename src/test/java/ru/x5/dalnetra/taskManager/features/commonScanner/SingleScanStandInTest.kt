/*
 * Runs the single scan inside the scanner root over a TestBackend and checks what the scan writes
 * into the backend's standIn data collections. The Koin modules go to the TestBackend; the
 * in-memory database and the stub bindings are supplied here, and openScanned returns the
 * single-scan component so tests can act on it directly. Local stocktaking opens are recorded
 * through the root's openLocalStocktaking callback. tearDown destroys the component lifecycle
 * first, then closes the backend and the database.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import backend.standin.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent
import ru.x5.dalnetra.taskManager.features.products.movements.data.productsMovementsDataModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The single scan on the backend stand-in: the store's item it stores, the local stocktaking it adds the product to. */
@RunWith(RobolectricTestRunner::class)
class SingleScanStandInTest {

    /**
     * A fresh in-memory database per test instance, closed last in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Assigned only in openScanned, so tearDown throws if a test never opened the scanner.
     */
    private lateinit var backend: TestBackend
    /**
     * Held as a field so tearDown can destroy the components before the backend and database they
     * use are closed.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * One (number, position) pair for each time the scanner asks to open a local stocktaking.
     */
    private val stocktakingsOpened = mutableListOf<Pair<String, String?>>()

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /** The scanner as the task manager opens it for a scanned code, over the stand-in. */
    private fun openScanned(barcode: String): SingleScanComponent {
        ManifestProviders.install()
        // Only the Koin modules are given to the TestBackend here; unlike CommonScannerTest, no
        // named HTTP clients are bound.
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            productsMovementsDataModule,
            printSettingsDataModule,
            commonScannerModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<Analytics> { NoAnalytics }
                single<UserInfoStorage> { StoredUser(null) }
                single { HasPermissionUseCase(StoredUser(null)) }
                single<FeatureFlags> {
                    object : FeatureFlags {
                        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = false
                    }
                }
                single<Database> { database }
            },
        )
        // openLocalStocktaking records its arguments, while onBack and the other routes do
        // nothing.
        val root = DefaultCommonScannerRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            route = CommonScannerRoute.SingleScan(barcode, BarcodeFormat.EAN_13),
            openMarkdownDetail = {},
            openWriteOff = {},
            openMarkdownIndigoCreateApplication = {},
            openSgMarkdown = {},
            openLocalStocktaking = { number, position -> stocktakingsOpened += number to position },
            onBack = {},
        )
        // The lifecycle is resumed after the root is built, and the first child is read right
        // after.
        lifecycle.resume()
        // The cast throws if the route did not open on the single scan.
        return (root.stack.active.instance as CommonScannerRootComponent.Child.SingleScan).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        backend.close()
        database.close()
    }

    @Test
    fun `a scanned product the store has no item of yet is stored as the store's item`() {
        val scan = openScanned("3004567")
        // Both conditions are needed: the product may appear while later loading, such as the
        // store-item write, is still running.
        idleUntil { scan.state.value.product != null && !scan.state.value.isLoading }

        assertEquals("Хлеб белый нарезной 400 г", scan.state.value.product!!.item.name)
        // single() throws unless exactly one store item has this plu, so a duplicate write would
        // fail the test as well.
        val stored = backend.standIn.data.objects("store-items").single { it.text("plu") == "3004567" }
        assertEquals("Хлеб белый нарезной 400 г", stored.text("name"))
        assertEquals("ST", stored.text("unit"))
    }

    @Test
    fun `a product added to local stocktaking goes into today's new stocktaking, which opens at it`() {
        val scan = openScanned("3001234")
        idleUntil { scan.state.value.product != null && !scan.state.value.isLoading }

        scan.postIntent(SingleScanComponent.Intent.AddToLocalStocktakingClick)
        idleUntil { stocktakingsOpened.isNotEmpty() }

        // Exactly one local inventory exists, created by this click.
        val created = backend.standIn.data.objects("local-inventories").single()
        val number = created.text("docNum")!!
        // The scanner opens the new inventory by its docNum, with the scanned code as the position
        // to show.
        assertEquals(listOf(number to "3001234"), stocktakingsOpened)
        val position = backend.standIn.data.objects("local-inventory-positions").single()
        // The position is linked to the created inventory by its id and carries the scanned code
        // as its article.
        assertEquals(created.text("id"), position.text("inventoryId"))
        assertEquals("3001234", position.text("article"))
    }
}
