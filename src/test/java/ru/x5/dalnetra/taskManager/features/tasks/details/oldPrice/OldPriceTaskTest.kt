/*
 * Drives the old price task screen end to end under Robolectric. openTask seeds an in-memory Room
 * database with the employees, department and category that the task JSON refers to. It then
 * starts Koin with the real data modules plus test bindings, and builds the root component so that
 * its active child is the task screen. A scripted Server answers the task's GET and PATCH routes
 * from the mutable fields state and tagStatus, so each PATCH changes what the next task fetch
 * returns, and each write is logged in sent for the assertions. The last test builds
 * ProductApiImpl by hand over its own Server and never opens the task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import coil3.ImageLoader
import org.junit.After
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_success_price_tag_list
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.Content
import org.junit.Assert.assertEquals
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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApiImpl
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.DefaultOldPriceRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.OldPriceTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.oldPrice.taskOldPriceModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The old price task as the task manager opens it: its root, `taskOldPriceModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class OldPriceTaskTest {

    /**
     * This is the task state served by task(). It starts as new, and each PATCH to the state route
     * overwrites it with the value the screen sent, so the next GET shows the transition.
     */
    private var state = "new"
    /**
     * Served as status_price_tag_v2. The first test expects the initial 2 to read as
     * PriceTagType.CHANGE_TAG, and the PATCH sent for RemoveTag to set it to 5.
     */
    private var tagStatus = 2
    /**
     * Ordered log of the screen's writes, one string per PATCH, for example "state progress" then
     * "item P-1 5". Tests compare the whole list, so order and count both matter.
     */
    private val sent = mutableListOf<String>()
    /**
     * Routes are keyed by method and path. Each handler receives the call and returns the response
     * body as a JSON string.
     */
    private val server = Server(
        mapOf(
            "GET api/tasks/OP-1/" to { _ -> task() },
            "PATCH api/tasks/OP-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                // The entry is logged after state is updated, so it holds the new value, and the
                // response echoes that value back.
                sent += "state $state"
                """{"state":"$state"}"""
            },
            "PATCH api/tasks/OP-1/items/" to { call ->
                val item = Json.parseToJsonElement(call.body).jsonArray.single().jsonObject
                // The items PATCH body is a JSON array, and single() throws unless it holds
                // exactly one item. The item's status_price_tag_v2 becomes the tagStatus that
                // task() serves next.
                tagStatus = item.getValue("status_price_tag_v2").jsonPrimitive.content.toInt()
                // Example: RemoveTag on P-1 logs "item P-1 5".
                sent += "item ${item.getValue("id").jsonPrimitive.content} $tagStatus"
                // Returns the whole task rebuilt from the updated fields, so the product reloads
                // with its new tag status.
                task()
            },
        )
    )

    /**
     * Rebuilt on every call by interpolating state and tagStatus. Department 2, assigned_to 7,
     * creator 8 and category 5 match the rows openTask inserts, so their names can be resolved
     * from Room.
     */
    private fun task() = """{"id":"OP-1","name":"Старые цены","type_name":"Старая цена","type_description":null,
        "type_code":"OLD_PRICE","priority":2,"deadline":"2026-12-15T18:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00",
        "created_at":"2026-12-15T08:00:00+03:00","short_description":"Снять старые ценники","full_description":"",
        "state":"$state","department":2,"instruction":null,"assigned_to":7,"creator":8,
        "items":[{"id":"P-1","name":"Молоко 1л","category":5,"photo":null,"plu":"1001","old_price":99.9,"price":89.9,
        "status_price_tag_v2":$tagStatus,"merch_group_code":null,"unit":"ST"}]}"""

    /**
     * One in-memory Room database per test instance. The same instance is seeded in openTask and
     * bound in Koin as Database, so the modules read the seeded rows.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * The component tree's lifecycle is driven by hand: openTask resumes it and tearDown destroys
     * it.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Kept after openTask so the drawing test can call root.Content().
     */
    private lateinit var root: DefaultOldPriceRootComponent

    /**
     * Compose rule used only by the drawing test; the other tests never set content.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * The order matters. Manifest providers are installed first, then the rows the task refers to
     * are inserted, then Koin is started, and only then is the root component built and resumed.
     */
    private fun openTask(): OldPriceTaskComponent {
        ManifestProviders.install()
        runBlocking {
            // Employees 7 and 8 match assigned_to and creator in task().
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
            // Category 5 supplies the name "Молочные продукты" that the first test expects on the
            // product.
            database.categoryDao().insertAll(listOf(CategoryEntity(5, "Молочные продукты", "05")))
        }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                reassignDataModule,
                taskOldPriceModule,
                module {
                    // NoTelemetry is bound so screen telemetry records nothing.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All three named HTTP clients come from the same Server, so every route in
                    // the map is reachable whichever client a module uses.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<UserInfoStorage> { StoredUser(user()) }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        // The id OP-1 must match the Server routes. The navigation callbacks do nothing.
        root = DefaultOldPriceRootComponent(DefaultComponentContext(lifecycle), "OP-1", onBack = {}, openEmployee = {})
        // Resuming the lifecycle lets the component start loading. The cast below assumes the
        // stack opens on the Task child and throws a ClassCastException otherwise.
        lifecycle.resume()
        return (root.stack.active.instance as OldPriceTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // The components are destroyed first, then Koin is stopped, and the Room database is
        // closed last.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `an old price task opens with its products and its executor marks a missing tag and starts it`() {
        val screen = openTask()
        // Polls until both the task info and its product list have loaded through the Server and
        // Room.
        idleUntil { screen.state.value.taskInfo != null && screen.state.value.productItems.isNotEmpty() }

        assertEquals("Снять старые ценники", screen.state.value.taskInfo!!.description)
        val product = screen.state.value.productItems.single()
        assertEquals("Молоко 1л", product.product.name)
        assertEquals("Молочные продукты", product.product.categoryName)
        // With tagStatus 2 the product is expected to need a tag change.
        assertEquals(PriceTagType.CHANGE_TAG, product.priceTagType)

        // A new task goes to work before the product's tag is marked removed.
        screen.postIntent(OldPriceTaskComponent.Intent.RemoveTag("P-1"))
        // Two writes are expected, in order: the task moves from new to progress, then item P-1 is
        // sent with tag status 5.
        idleUntil { sent.size == 2 }
        assertEquals(listOf("state progress", "item P-1 5"), sent)
        // The PATCH reply carries tagStatus 5, so the product is expected to turn into REMOVED_TAG
        // once it reloads.
        idleUntil { screen.state.value.productItems.single().priceTagType == PriceTagType.REMOVED_TAG }
        assertEquals(PriceTagType.REMOVED_TAG, screen.state.value.productItems.single().priceTagType)
        // no tag is left to change, remove or scan: the list is told done (no layout chosen yet)
        var message: SnackbarMessage? = null
        // Each poll waits at most 10 ms for the first message, so it returns null instead of
        // blocking idleUntil. The loop ends once a message arrives and is kept in message.
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { screen.messages.first() } } as SnackbarMessage?; message != null }
        // The success text is formatted with an empty argument, which the test expects when no
        // layout has been chosen.
        assertEquals(runBlocking { getString(Res.string.features_task_old_price_success_price_tag_list, "") }, message!!.message)
    }

    @Test
    fun `the drawn task screen lists the task's product`() {
        val screen = openTask()
        idleUntil { screen.state.value.productItems.isNotEmpty() }
        // Draws the root's content inside the theme, then waits up to 60 seconds each for the
        // product name and for its category name taken from Room.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Молоко 1л")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Молочные продукты")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a price check whose next incoming has a fractional quantity is read`() = runBlocking {
        // A separate Server with a single route, which answers one price check whose next incoming
        // quantity is the fraction 2.5.
        val gk = Server(mapOf("GET api/price-tags/checks" to { _ ->
            """[{"article":"1001","nextIncoming":{"deliveryDateTime":"2026-12-16T08:00:00+03:00","quantity":2.5}}]"""
        })).client()
        // The same client fills both constructor parameters. The single check for article 1001
        // must carry 2.5 as a Float, not a truncated whole number.
        val check = ProductApiImpl(gk, gk).fetchPriceChecks(listOf("1001")).single()
        assertEquals(2.5f, check.nextIncoming!!.quantity)
    }
}
