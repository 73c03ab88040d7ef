package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationActsDisagreementDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.DeleteActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.SubscribeOnListByTypesUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.ActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.DefaultActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.DefaultActDisagreementQualityListComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The quality acts' list and an act's details over the backend stand-in (the data module as the app wires it). */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementQualityTest {

    private lateinit var backend: TestBackend
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `the open quality acts are listed, open their details or edit, and one is deleted`() {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            unaMigrationActsDisagreementDataModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { UnaMigrationActsDisagreementConfig() }
                // as the quality presentation module declares them
                scope<DefaultActDisagreementQualityListComponent> {
                    scoped { SubscribeOnListByTypesUseCase(get()) }
                    scoped { DeleteActUseCase(get()) }
                }
                scope<DefaultActsDisagreementDetailsComponent> {
                    scoped { FetchActDisagreementDetailsUseCase(get()) }
                    scoped { SubscribeOnActDisagreementDetailsUseCase(get()) }
                }
            },
        )
        // the section pager loads the store's quality acts of every status
        runBlocking {
            backend.koin.get<ActsDisagreementRepository>().load(UnaMigrationActDisagreementStatus.entries.map { it.name }, "01.11.2026")
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        var reloads = 0
        val list = DefaultActDisagreementQualityListComponent(
            DefaultComponentContext(lifecycle), UnaMigrationActDisagreementTypeStatus.OPENED, onReloadActs = { reloads++ }, onRoute = { routes += it },
        )
        lifecycle.resume()
        idleUntil { list.state.value.items.isNotEmpty() }

        // the finished act and the quantity acts are not on the open quality list
        assertEquals(setOf("АР-7101", "АР-7106"), list.state.value.items.map { it.number }.toSet())
        list.postIntent(Intent.ActClick(7106))
        list.postIntent(Intent.ActClick(7101))
        idleUntil { routes.size == 2 }
        // a created act is still edited (with its invoice); an open one shows its details
        assertEquals(listOf(Route.OpenEditDetails(7106, 8106), Route.OpenDetails(7101)), routes)

        list.postIntent(Intent.ConfirmDeleteClick(7106))
        idleUntil { reloads == 1 }
        // the act is deleted on GK by its status
        assertEquals("DEL", backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }.text("status"))

        val details = DefaultActsDisagreementDetailsComponent(DefaultComponentContext(lifecycle), 7101, onRoute = {})
        idleUntil { details.state.value.details != null && !details.state.value.isLoading }
        val shown = details.state.value.details!!
        assertEquals("АР-7101", details.state.value.title)
        assertEquals(listOf("Иванова А.", "ТТН-55101", "ООО Свежие овощи"), listOf(shown.creator, shown.ttnNumber, shown.supplier))
        assertEquals(3 to 2, shown.palletsPlan to shown.palletsFact)
        val defect = shown.defectList.single()
        assertEquals(listOf("Томаты", "Гниль", "Мятые"), listOf(defect.name, defect.type, defect.comment))
        assertEquals(4.5f, defect.count)
    }
}
