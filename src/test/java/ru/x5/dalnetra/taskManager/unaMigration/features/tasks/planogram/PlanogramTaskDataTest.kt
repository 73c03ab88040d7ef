/*
 * Builds the una planogram task repository through TestBackend from the database, products and
 * planogram data modules, with the in-memory database, then loads task PG-1 and reads it back from
 * the subscription. The employee and department rows go in before the backend is built, so the
 * stored task can resolve executor 7. After changeTaskState the test loads again before reading,
 * so the state it checks is the one stored by that second load.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.unaMigrationPlanogramTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState
import ru.x5.dalnetra.testing.TestBackend

/** The una planogram task's data module as the app wires it (in-memory Room, its DAO's own SQL) over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlanogramTaskDataTest {

    /**
     * Nullable so that tearDown closes it only when a test has created one.
     */
    private var backend: TestBackend? = null
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend?.close()
        database.close()
    }

    @Test
    fun `a loaded planogram task is stored with its executor, GK's product and its old place, and its new state is kept`() = runBlocking {
        database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
        database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
        // The last module hands the in-memory database to the data module, so the repository
        // stores into the database this test seeded.
        backend = TestBackend(databaseModule, productsCommonDataModule, unaMigrationPlanogramTaskDataModule, module { single<Database> { database } })
        val repository = backend!!.koin.get<UnaMigrationPlanogramTaskRepository>()

        repository.loadTask("PG-1")
        val task = repository.subscribeOnTask("PG-1").first()
        // Pairing the values lets one assertEquals check both the description and the executor id.
        assertEquals("Переставить молоко на вторую полку" to 7, task.shortDescription to task.executor?.id)
        // single() at each level requires exactly one segment, one shelf and one position in the
        // loaded planogram.
        val position = task.unaMigrationPlanogram!!.segments.single().shelfList.single().positions.single()
        assertEquals("Молоко питьевое 3,2% 930 мл" to 3, position.item.name to position.oldPlanogramInfo.shelfNumber)

        // Changes the state and then reloads, so the subscription below sees the state as it is
        // stored by the new load.
        repository.changeTaskState("PG-1", "progress")
        repository.loadTask("PG-1")
        assertEquals(UnaMigrationTaskState.PROGRESS, repository.subscribeOnTask("PG-1").first().state)
    }
}
