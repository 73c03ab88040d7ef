package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.PriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.DefaultPriceTagsVerificationV2RootComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.PriceTagsVerificationV2RootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** Price tags verification v2 as the task manager opens it, over the backend stand-in: the open verifications and a document's positions. */
@RunWith(RobolectricTestRunner::class)
class PriceTagsVerificationV2Test {

    private lateinit var backend: TestBackend
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private object NoTracker : ErrorTracker {
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    private fun open(): DefaultPriceTagsVerificationV2RootComponent {
        ManifestProviders.install()
        backend = TestBackend(
                databaseModule,
                productsCommonDataModule,
                priceTagsVerificationV2Module,
                module {
                    single<Database> { database }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<Analytics> { NoAnalytics }
                    single { ErrorHandler(NoTracker) }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                },
        )
        val lifecycle = LifecycleRegistry()
        val root = DefaultPriceTagsVerificationV2RootComponent(DefaultComponentContext(lifecycle), onPrintSettings = {}, onBack = {})
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `an open verification is opened from the list, and its wrong tag goes to the print queue`() {
        val root = open()
        val list = (root.stack.active.instance as Child.PriceTagsVerificationList).component
        idleUntil { list.state.value.documents.any { it.documentNumber == "V-501" } && !list.state.value.isLoading }
        assertEquals(listOf("V-501" to 2, "V-502" to 1), list.state.value.documents.map { it.documentNumber to it.positionCount })

        list.postIntent(PriceTagsVerificationListComponent.Intent.DocumentClick("V-501"))
        idleUntil { root.stack.active.instance is Child.PriceTagsVerificationDocument }
        val document = (root.stack.active.instance as Child.PriceTagsVerificationDocument).component
        idleUntil { document.state.value.positions.size == 2 }

        val positions = document.state.value.positions
        // the tags to print come first
        assertEquals(
            listOf("Хлеб белый нарезной 400 г" to VerificationStatus.PRINT_AND_REPLACE, "Молоко питьевое 3,2% 930 мл" to VerificationStatus.CORRECT),
            positions.map { it.name to it.status },
        )
        assertEquals("V-501" to 2, document.state.value.documentNumber to document.state.value.pluCount)

        val bread = positions.single { it.plu == "3004567" }
        document.postIntent(PriceTagsVerificationDocumentComponent.Intent.ToggleSelection(bread.id))
        document.postIntent(PriceTagsVerificationDocumentComponent.Intent.AddSelectedPositions)
        idleUntil { document.state.value.printQueueSize == 1 }
        assertEquals(emptySet<String>(), document.state.value.selectedPositionIds)
    }
}
