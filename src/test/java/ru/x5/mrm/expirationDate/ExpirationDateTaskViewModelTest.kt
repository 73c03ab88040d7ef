/*
 * Runs ExpirationDateTaskViewModel directly, without an activity, against the rule's database and
 * recorded backend. Each test seeds the same department, category, employee and profile, posts
 * Init("E-1"), and polls uiState with idleUntil until products appear. The first test reads the
 * product mapped from the price answer and the task name. The second replaces the item status
 * endpoint with a handler that echoes the posted status, posts WriteOffClick, and then rereads the
 * stored item row until its state changes.
 */
package ru.x5.mrm.expirationDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.expirationDate.ui.task.ExpirationDateTaskViewModel
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIEvent
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.testing.MrmScreenRule

/** The expiration date task as its screen's view model runs it: the stand-in's task fetched with its products' GK prices, kept and listed. */
@RunWith(RobolectricTestRunner::class)
class ExpirationDateTaskViewModelTest {

    @get:Rule
    val env = MrmScreenRule(expirationDateModule, domainModule, taskCommonDomainModule).apply {
        daos = { module { factory { expirationDateTaskDao() }; factory { taskDao() }; factory { profileDao() } } }
        // Unlike the activity test's answer, this one has no markdown fields, only the name, the
        // prices and the stock.
        backend.on("GET mrm-gk/api/price-tags/checks", """[{"article": "1001", "fullName": "Milk 1l", "sellingPrice": 79.9, "regularPrice": 89.9, "stock": 12.0}]""")
    }

    /**
     * Both tests call this first; its writes finish inside runBlocking before the view model is
     * created.
     */
    private fun storeDepartmentAndUser() {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            env.database.profileDao().insert(
                ProfileEntity(7, "Anna", "Orlova", "Petrovna", "user7", "007", "Seller", listOf(1), true, null, null, true)
            )
        }
    }

    @Test
    fun theTasksProductsAreListedWithGkPrices() {
        storeDepartmentAndUser()
        val viewModel = ExpirationDateTaskViewModel()
        viewModel.postEvent(ExpirationDateTaskUIEvent.Init("E-1"))
        // products stays empty until Init's load completes, so polling for a non-empty list marks
        // the end of that load.
        idleUntil { viewModel.uiState.value.products.isNotEmpty() }

        val product = viewModel.uiState.value.products.single()
        assertEquals("Milk 1l", product.name)
        // The JSON value 79.9 reaches the model as the Float 79.9f, which is the value compared
        // here.
        assertEquals(79.9f, product.sellingPrice)
        // The regular price shows beside the selling price, and the stack's recommended markdown quantity.
        assertEquals(89.9f, product.regularPrice)
        assertEquals(2f, product.recommendMarkdown)
        // No task name is among the rows seeded here; this one comes with the task E-1 itself.
        assertEquals("Dairy dates", viewModel.uiState.value.taskInfo?.name)
    }

    @Test
    fun aProductWrittenOffKeepsTheStateTheBackendAnswersForIt() {
        storeDepartmentAndUser()
        // Only this test sets the user id, and it does so before the view model is created.
        GlobalContext.get().get<UserProvider>().setId(7)
        val viewModel = ExpirationDateTaskViewModel()
        viewModel.postEvent(ExpirationDateTaskUIEvent.Init("E-1"))
        idleUntil { viewModel.uiState.value.products.isNotEmpty() }

        // the item answered with the state sent, written off; its markdown flag left out (null)
        env.backend.on("POST api/check-expiration-tasks/E-1/items/I1/update_statuses/") { call ->
            val status = Regex("\"status\":\"(\\w+)\"").find(call.body)!!.groupValues[1]
            // The status is pulled from the request body and echoed back; is_writeoff is true only
            // for "write_off", so a body with "status":"write_off" is answered with true. The !!
            // fails the handler if the body has no status.
            200 to """{"id": "I1", "task": "E-1", "item_info": "Milk", "status": "$status", "markdown_until": null,
                "is_markdown": null, "is_writeoff": ${status == "write_off"}, "absent_in_gk": false}"""
        }
        // Posted only after the handler is registered, so the write-off request gets the echoing
        // answer.
        viewModel.postEvent(ExpirationDateTaskUIEvent.WriteOffClick("I1"))
        // the task's item row is updated by its task and item: the answered state and flag, the stored markdown flag kept
        val item = { runBlocking(Dispatchers.IO) { env.database.expirationDateTaskDao().itemsByTaskId("E-1").single() } }
        // Each check rereads the single stored item of E-1 and waits until its state equals
        // WRITE_OFF's code.
        idleUntil { item().state == TaskItemStackState.WRITE_OFF.code }
        // This matches the is_writeoff value that the handler echoes for "write_off".
        assertEquals(true, item().isWriteOffDone)
        // The flag is false here, not null, even though the answer sent is_markdown as null.
        assertEquals(false, item().isMarkdownDone)
    }
}
