/*
 * Builds COTaskRepository from Koin, with a Retrofit-created COTaskApi, after seeding a
 * department, an employee and a category. The test loads task CO-1 and reads the first emission of
 * subscribeOnTask. Item CO-1-1 must have price 79.99 and no manual state. changeItem must then
 * send a PATCH, and a later emission must show manual state 1 while the item keeps the price from
 * the first load.
 */
package ru.x5.mrm.coTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.coTask.data.COTaskRepository
import ru.x5.mrm.coTask.data.ChangeItemRequest
import ru.x5.mrm.coTask.data.COTaskApi
import ru.x5.mrm.testing.MrmScreenRule

/** A CO task (the backend stand-in's): fetched with its items' GK prices and kept; an item's state sent and the answer kept with the prices. */
@RunWith(RobolectricTestRunner::class)
class COTaskRepositoryTest {

    @get:Rule
    val env = MrmScreenRule().apply {
        daos = {
            module {
                factory { taskDao() }; factory { coTaskDao() }; factory { taskCommentDao() }
                factory { attachmentDao() }; factory { profileDao() }
            }
        }
    }

    @Test
    fun theTaskIsKeptWithGkPricesAndAnItemsStateChanged() {
        // Everything runs on a blocking IO coroutine, so the suspend calls and flow reads happen
        // in order.
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
            val koin = GlobalContext.get()
            // The eight constructor arguments are resolved by type, except the second, which is
            // the API created from Koin's Retrofit.
            val repository = COTaskRepository(
                koin.get(), koin.get<Retrofit>().create(COTaskApi::class.java), koin.get(), koin.get(),
                koin.get(), koin.get(), koin.get(), koin.get()
            )

            repository.loadTask("CO-1", isInitialLoad = true)
            // first() takes the first emission, and withTimeout fails the test if none arrives
            // within 60 s.
            val item = withTimeout(60_000) { repository.subscribeOnTask("CO-1").first() }.items.first { it.coTaskItemEntity.id == "CO-1-1" }.coTaskItemEntity
            assertEquals(79.99f, item.sellingPrice)
            assertEquals(null, item.manualTaskState)

            repository.changeItem("CO-1", ChangeItemRequest("CO-1-1", 1))
            // The PATCH body serializes ChangeItemRequest with the field names id and
            // status_manual_task.
            assertEquals("""{"id":"CO-1-1","status_manual_task":1}""", env.backend.calls.last { it.method == "PATCH" }.body)
            // first with a predicate skips emissions until the changed state is stored.
            val changed = withTimeout(60_000) {
                repository.subscribeOnTask("CO-1").first { task -> task.items.any { it.coTaskItemEntity.manualTaskState == 1 } }
            }.items.first { it.coTaskItemEntity.id == "CO-1-1" }.coTaskItemEntity
            // The price fetched on the first load is kept.
            assertEquals(79.99f, changed.sellingPrice)
        }
    }
}
