/*
 * Runs the planogram process through its root component: the list, a planogram's details and the
 * filter, all against a fake Server. Koin wires the real planogram and category modules to an
 * in-memory Room database and the server's clients. The root's onBack sets a flag, so the tests
 * can see when the process is left. The list helper waits until both server planograms are loaded
 * before any test uses the list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.categories.data.categoryDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiPlanogramStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.PlanogramListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.DefaultPlanogramRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Tests the planogram list, its details screen and the status filter.
 */
@RunWith(RobolectricTestRunner::class)
class PlanogramTest {

    /** The store's planograms on the backend: one done yesterday evening, one still in work. */
    private val server = Server(
        mapOf(
            "GET api/v1/planograms/" to { _ ->
                """[
                  {"id":"p1","planogram_id":101,"name":"Молочка, стеллаж 1","total_item_count":24,"category_ids":[12],"task_updated_at":"2026-12-10T08:00:00+03:00","task_completed_at":"2026-12-10T19:30:00+03:00"},
                  {"id":"p2","planogram_id":102,"name":"Напитки, стеллаж 4","total_item_count":40,"category_ids":[15],"task_updated_at":"2026-12-11T09:00:00+03:00","task_completed_at":null}
                ]"""
            },
            "GET api/v1/planograms/p2/" to { _ ->
                """{"id":"p2","planogram_id":102,"name":"Напитки, стеллаж 4","attachments":[],"task_updated_at":null,"task_completed_at":null,
                    "segments":[{"number":1,"attachments":[],"positions":[
                      {"id":"s1","shelf_number":1,"merch_group_code":"15","number":1,"face_width":2,"face_height":1,"face_depth":3,"item_count":6,"display_style":null,"actual_number":1,"status":0,"item":"i1",
                       "changes":{}}]}],
                    "items":[{"id":"i1","plu":"2002","name":"Вода 0,5 л","category":15,"merch_group_code":"15","merch_group_name":"Напитки","unit":"ST","photos":{"thumbnail":"t.jpg","full_size":"f.jpg"}}],
                    "changes":{},"task_assigned_to":{"first_name":"Анна","last_name":"Смирнова","middle_name":"Петровна"}}"""
            },
            "GET api/price-tags/checks" to { _ -> "[]" },
        )
    )
    /**
     * A fresh in-memory database for each test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by the root's onBack callback; it stays false until back is pressed with the list
     * on top.
     */
    private var left = false

    /**
     * Koin has to be running before the root is built, because the root is given only its context
     * and the back callback. The lifecycle is resumed last.
     */
    private fun openPlanograms(): DefaultPlanogramRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                categoryDataModule,
                planogramModule,
                module {
                    // The three named HTTP clients all point at the same fake server.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack records that the root asked to leave the process.
        val root = DefaultPlanogramRootComponent(DefaultComponentContext(lifecycle), onBack = { left = true })
        lifecycle.resume()
        return root
    }

    /**
     * The instance on top of the root's stack, read anew on every access.
     */
    private val DefaultPlanogramRootComponent.top get() = stack.active.instance

    /**
     * The list must already be on top, or the cast fails.
     */
    private fun DefaultPlanogramRootComponent.list(): PlanogramListComponent {
        val list = (top as Child.ListChild).component
        // Waits for both planograms and for loading to end, so a later filter result is not
        // overwritten by the first load still in flight.
        idleUntil { list.state.value.planograms.size == 2 && !list.state.value.isLoading }
        return list
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the store's planograms are listed, and a planogram opens with its positions and assignee`() {
        val root = openPlanograms()
        val list = root.list()
        // Kept in server order: p1, then p2.
        assertEquals(listOf("p1", "p2"), list.state.value.planograms.map { it.id })

        // Opening p2 loads its own detail route, which has one position and one item.
        list.postIntent(PlanogramListComponent.Intent.PlanogramItemClick("p2"))
        idleUntil { root.top is Child.DetailsChild }
        val details = (root.top as Child.DetailsChild).component
        // The details screen comes up before its items load, so there is a second wait.
        idleUntil { details.state.value.items.isNotEmpty() }

        assertEquals("Вода 0,5 л", details.state.value.items.single().name)
        // The header's assignee text must include the last name from task_assigned_to.
        assertTrue(details.state.value.headerData!!.assignee.contains("Смирнова"))
        // false because p2's detail has task_completed_at set to null.
        assertEquals(false, details.state.value.headerData!!.isCompleted)

        // Going back from details must show the list again, not leave the process.
        details.postIntent(PlanogramDetailsComponent.Intent.BackClick)
        idleUntil { root.top is Child.ListChild }
        // With the list on top, the root's back hands control to onBack, which sets left.
        root.onBackClicked()
        assertTrue("back on the list leaves the process", left)
    }

    @Test
    fun `a status chosen in the filter narrows the list when applied`() {
        val root = openPlanograms()
        val list = root.list()

        // The filter opens as its own child on the root stack.
        list.postIntent(PlanogramListComponent.Intent.FilterButtonClick)
        idleUntil { root.top is Child.FilterChild }
        val filter = (root.top as Child.FilterChild).component
        // Only p1 has a task_completed_at value, so the Completed status should keep p1 alone.
        filter.postIntent(PlanogramFilterComponent.Intent.StatusChipClick(UiPlanogramStatus.Completed))
        filter.postIntent(PlanogramFilterComponent.Intent.ConfirmButtonClick)
        // Waits for the list to be back on top and narrowed to one planogram. The list object is
        // the same one captured before the filter opened.
        idleUntil { root.top is Child.ListChild && list.state.value.planograms.size == 1 }

        assertEquals(listOf("p1"), list.state.value.planograms.map { it.id })
        // The list state must also report that a filter is applied.
        assertTrue(list.state.value.isFilterActive)
    }
}
