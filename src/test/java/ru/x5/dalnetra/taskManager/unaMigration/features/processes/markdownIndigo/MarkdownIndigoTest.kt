/*
 * Runs the markdown application flow from the root component through the list, the edit screen and
 * the state history, all against a fake Server. Before Koin starts, each test seeds an in-memory
 * Room database with the application states and approval steps that the list and edit screens
 * resolve status ids against. The stored user's role is passed in per test, which decides whether
 * the edit screen treats the user as a director. Tests reach screens through the active extension
 * on the root's stack and wait on state with idleUntil. The director path checks the list load,
 * the save body sent as PATCH, and the send_on_approval POST that returns to the list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.DefaultMarkdownIndigoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.MarkdownIndigoComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Tests the markdown application list, the edit screen and its approval, using GK and backend
 * answers from the fake server.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownIndigoTest {

    /** Application 11 waits for the director's approval (state 1); application 12 is approved (state 2). */
    private val application11 = """{"id":11,"created_at":"2024-03-05T10:15:30Z","updated_at":null,"status":1,"ext_id":null,
        "items":[{"id":"i1","name":"Йогурт","ui2_name":"Молочные","plu":"3001","photo_url":null,"total_quantity":8,"quantity":3,
        "unit":"ST","valid_until":"2024-03-07","current_price":99.9,"discount_price":59.9,"discount_percent":40,"comment":"Мятая упаковка","status":null}],
        "approval_steps":[{"step_id":1,"status_id":1,"date":"2024-03-05T10:15:30Z"}],
        "history":[{"status":1,"datetime":"2024-03-05T10:15:30Z"}]}"""
    /**
     * The GET and PATCH routes for application 11 both return it unchanged. send_on_approval
     * returns it with status 2 and ext_id 7711 by replacing the exact substring
     * "status":1,"ext_id":null. That substring appears only in the application header, since the
     * item's "status":null is not preceded by 1. The list returns applications 11 and 12, and the
     * price check always returns product 3001.
     */
    private val server = Server(
        mapOf(
            "GET api/v1/markdown_requests/" to { _ ->
                """{"count":2,"next":null,"previous":null,"results":[
                   {"id":11,"created_at":"2024-03-05T10:15:30Z","status":1,"ext_id":null},
                   {"id":12,"created_at":"2024-03-04T09:00:00Z","status":2,"ext_id":7712}]}"""
            },
            "GET api/v1/markdown_requests/11/" to { _ -> application11 },
            "PATCH api/v1/markdown_requests/11/" to { _ -> application11 },
            "POST api/v1/markdown_requests/11/send_on_approval/" to { _ -> application11.replace("\"status\":1,\"ext_id\":null", "\"status\":2,\"ext_id\":7711") },
            "GET api/price-tags/checks" to { _ ->
                """[{"barcode_id":"3001","article":"3001","fullName":"Йогурт","merchandiseGroupName":"Молочные","unitOfMeasureCode":"ST","sellingPrice":99.9,"stock":8,"orderable_flag":true}]"""
            },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * A fresh in-memory database for each test instance. The states and steps are seeded into it
     * by openMarkdownIndigo.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * role may be null, since it is copied straight into the stored user. Seeding runs before
     * startKoin and the component is built after it, so the first list load already finds the
     * state rows.
     */
    private fun openMarkdownIndigo(role: Role?): DefaultMarkdownIndigoComponent {
        ManifestProviders.install()
        // The application states and approval steps come with the configuration the app loads at login.
        runBlocking {
            // State ids 1 and 2 match the status values in the server's list, so application 11
            // resolves to the first name and 12 to the second.
            database.markdownIndigoDao().addOrUpdateApplicationStates(
                listOf(
                    MarkdownIndigoApplicationStateEntity(id = 1, name = "На согласовании ДМ", shortName = "ДМ", type = 1, stepId = 1),
                    MarkdownIndigoApplicationStateEntity(id = 2, name = "Согласована", shortName = "Да", type = 2, stepId = 2),
                )
            )
            // Step id 1 is the one named in application 11's approval_steps.
            database.markdownIndigoDao().addOrUpdateApplicationApprovalSteps(
                listOf(MarkdownIndigoApplicationApprovalStepEntity(id = 1, name = "ДМ"), MarkdownIndigoApplicationApprovalStepEntity(id = 2, name = "РД"))
            )
        }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownIndigoModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    // Each test gets the default user() with only its role replaced.
                    single<UserInfoStorage> { StoredUser(user().copy(role = role)) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack is a no-op; leaving the process is not checked here.
        val root = DefaultMarkdownIndigoComponent(DefaultComponentContext(lifecycle), onBack = {})
        lifecycle.resume()
        return root
    }

    /**
     * The instance on top of the root's stack, read fresh on each access so it follows navigation.
     */
    private val DefaultMarkdownIndigoComponent.active get() = stack.active.instance

    /**
     * The cast fails whenever the top child is not the list, so it is read only while the list is
     * on top.
     */
    private val DefaultMarkdownIndigoComponent.list: MarkdownIndigoApplicationListComponent
        get() = (active as Child.MarkdownIndigoList).component

    @After
    fun tearDown() {
        stopKoin()
        // Koin is stopped before the database is closed.
        database.close()
    }

    @Test
    fun `the store's markdown applications are loaded and listed with their states`() {
        val list = openMarkdownIndigo(role = Role.WORKER).list
        // Both applications must reach the paging state before anything is asserted.
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        // first picks the earliest list request, whose query must carry the page size of 30.
        assertTrue(server.sent.first { it.path == "api/v1/markdown_requests/" }.query.contains("page_size=30"))
        // Sorted by id so the check does not depend on the order the paging state keeps.
        val applications = list.state.value.pagingUiState.items.sortedBy { it.id }
        assertEquals(listOf(11, 12), applications.map { it.id })
        assertEquals(listOf("На согласовании ДМ", "Согласована"), applications.map { it.state.name })
        // The second application's extId, 7712, comes from the list response and not from a detail
        // load.
        assertEquals(7712, applications[1].extId)
    }

    @Test
    fun `the director opens an application waiting for approval, sees its products and sends it on`() {
        val root = openMarkdownIndigo(role = Role.DIRECTOR)
        val list = root.list
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        // The cast on the next line comes straight after the click with no wait, so the edit
        // screen must already be on top by then.
        list.postIntent(MarkdownIndigoApplicationListComponent.Intent.OnApplicationClick(11))
        val edit = (root.active as Child.MarkdownIndigoEditApplication).component
        idleUntil { edit.state.value.products?.isNotEmpty() == true }
        val product = edit.state.value.products!!.single().product
        assertEquals("3001", product.plu)
        // markdownQuantity comes from the item's quantity of 3, not its total_quantity of 8.
        // newPrice comes from discount_price 59.9.
        assertEquals(3f, product.markdownQuantity)
        assertEquals(59.9f, product.newPrice)
        // true because the stored user's role is DIRECTOR.
        assertTrue(edit.state.value.isDirector)

        // saved as loaded: each quantity and price goes back under its own name
        edit.postIntent(MarkdownIndigoEditApplicationComponent.Intent.Save)
        // The save is complete once the fake server has recorded a PATCH request.
        idleUntil { server.sent.any { it.method == "PATCH" } }
        val saved = server.sent.single { it.method == "PATCH" }.body
        // The body must carry the quantities as 8.0 and 3.0 and the prices as 99.9 and 59.9, each
        // pair adjacent under its own key. The saved body is the assertion message, so a failure
        // shows what was sent.
        assertTrue(saved, listOf("\"total_quantity\":8.0,\"quantity\":3.0", "\"current_price\":99.9,\"discount_price\":59.9").all { it in saved })

        // Approving sends the application on, and the flow then returns to the list, which is what
        // the wait watches for.
        edit.postIntent(MarkdownIndigoEditApplicationComponent.Intent.Approve)
        idleUntil { root.active is Child.MarkdownIndigoList }
        assertTrue(server.sent.any { it.method == "POST" && it.path == "api/v1/markdown_requests/11/send_on_approval/" })
    }

    @Test
    fun `the approval steps of an application being edited open its state history`() {
        val root = openMarkdownIndigo(role = Role.DIRECTOR)
        val list = root.list
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        list.postIntent(MarkdownIndigoApplicationListComponent.Intent.OnApplicationClick(11))
        val edit = (root.active as Child.MarkdownIndigoEditApplication).component
        idleUntil { edit.state.value.products?.isNotEmpty() == true }

        // StepsClick replaces the edit screen on top; the wait ends as soon as anything else is
        // there.
        edit.postIntent(MarkdownIndigoEditApplicationComponent.Intent.StepsClick)
        idleUntil { root.active !is Child.MarkdownIndigoEditApplication }
        // Comparing classes makes the failure name whichever child came up instead of the state
        // history.
        assertEquals(Child.MarkdownIndigoStateHistory::class, root.active::class)
    }
}
