package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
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
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.unaMigrationPlanogramTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState
import ru.x5.dalnetra.testing.ManifestProviders

/** The una planogram task's data module as the app wires it: in-memory Room (its DAO's own SQL), the Aura and GK edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class PlanogramTaskDataTest {

    private var state = "new"
    private val sent = mutableListOf<String>()
    private val server = Server(
        mapOf(
            "GET api/planogram-tasks/PG-1/" to { _ -> task() },
            "PATCH api/planogram-tasks/PG-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                sent += "state $state"
                task()
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"1001","fullName":"Кефир 1%","unitOfMeasureCode":"ST","stock":12.0,"sellingPrice":79.9}]"""
            },
            "GET api/items/planograms" to { _ ->
                """[{"itemId":"1001","layouts":[{"merchandiseGroupName":"Молочка","rackNumber":1,"shelfNumber":3,"positionNumber":2,
                "faceQuantityWidth":2,"faceQuantityHeight":1,"quantityOnShelf":6,"style":"REGULAR"}]}]"""
            },
        )
    )

    private fun task() = """{"id":"PG-1","type_code":"PLANOGRAM","type_name":"Планограмма","type_description":null,
        "created_at":"2026-12-15T05:00:00Z","updated_at":"2026-12-15T05:00:00Z","priority":2,
        "deadline":"2026-12-15T15:00:00Z","name":"Перестановка","short_description":"Переставить кефир",
        "full_description":"","state":"$state","creator":null,"assigned_to":7,"department":2,"instruction":null,
        "planogram":{"id":5,"name":"Молочная стойка","attachments":[],"segments":[{"number":1,"attachments":[],
          "shelves":[{"number":2,"positions":[{"id":"POS-1","number":4,"actual_number":4,"item":"I-1","status":0,
          "merch_group_code":"MG1","face_width":3,"face_height":1,"face_depth":2,"item_count":9,"display_style":"REGULAR"}]}]}]},
        "items":[{"id":"I-1","plu":"1001","name":"Кефир","category":5,"photos":null,"unit":"ST","merch_group_code":"MG1",
          "name_merch_group":"Молочка"}],
        "comments":[]}"""

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private fun repository(): UnaMigrationPlanogramTaskRepository {
        ManifestProviders.install()
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
        }
        return startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                unaMigrationPlanogramTaskDataModule,
                module {
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }.koin.get()
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a loaded planogram task is stored with its positions and executor, and its new state is kept`() = runBlocking {
        val repository = repository()
        repository.loadTask("PG-1")

        val task = repository.subscribeOnTask("PG-1").first()
        assertEquals("Переставить кефир" to 7, task.shortDescription to task.executor?.id)
        val position = task.unaMigrationPlanogram!!.segments.single().shelfList.single().positions.single()
        assertEquals("Кефир 1%" to 4, position.item.name to position.newPlanogramInfo.positionNumber)
        assertEquals(3, position.oldPlanogramInfo.shelfNumber)

        repository.changeTaskState("PG-1", "progress")
        assertEquals(listOf("state progress"), sent)
        assertEquals(UnaMigrationTaskState.PROGRESS, repository.subscribeOnTask("PG-1").first().state)
    }
}
