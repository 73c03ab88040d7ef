/*
 * Checks that a task built through the interactor reaches the backend's api/tasks/ endpoint with
 * the fields the interactor fills in. Those fields are an employee read from the local database, a
 * product looked up from GK by its PLU, the requirement flags and, when no department is chosen,
 * the employee's own department. Each test builds a fresh interactor from the rule's Koin graph
 * and database, and runs the suspend calls on the IO dispatcher. It then reads the body of the
 * last recorded request as a JSON object. A task with no employee is sent with assigned_to as JSON
 * null.
 */
package ru.x5.mrm.createTask.domain

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.createTask.data.CreateTaskRepository
import ru.x5.mrm.createTask.data.api.CreateTaskApi
import ru.x5.mrm.createTask.domain.model.Task
import ru.x5.mrm.createTask.ui.main.model.RequirementType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.testing.MrmScreenRule

/**
 * A task created: the employee chosen from the store's staff, a product from GK, the requirements; the request sent with
 * the employee's department; with nobody chosen the task goes unassigned.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTaskInteractorTest {

    @get:Rule
    val env = MrmScreenRule()

    // As the create-task module builds them.
    private fun interactor(): CreateTaskInteractor {
        // The repository is assembled from the Retrofit instance in the global Koin graph and the
        // rule's database DAOs, so its requests go to the rule's recorded backend and its reads
        // see the rows the test inserts. The untyped koin.get() takes its type from the
        // constructor parameter.
        val koin = GlobalContext.get()
        val repository = CreateTaskRepository(
            koin.get<Retrofit>().create(CreateTaskApi::class.java), koin.get(),
            env.database.departmentDao(), env.database.employeeDao(), env.database.profileDao()
        )
        return CreateTaskInteractor(ApplicationProvider.getApplicationContext(), repository)
    }

    /**
     * Only the last call to api/tasks/ counts, so an earlier request in the same test does not
     * affect the check; last throws if no such call was recorded.
     */
    private fun sent() = Json.parseToJsonElement(env.backend.calls.last { it.path == "api/tasks/" }.body).jsonObject

    @Test
    fun aTaskForAnEmployeeWithAProductIsSent() = runBlocking(Dispatchers.IO) {
        // The department, the employee and the link between them must be stored before
        // getAllEmployees runs, because it reads them from the database; the link is what supplies
        // department 3 in the request.
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "orlova", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true)))
        env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(listOf(EmployeeToDepartmentEntity(7, 3)))
        // Created after the inserts, though the order only matters for the calls below, which read
        // the database.
        val create = interactor()
        val task = Task(fullDescription = "Refill the milk", priority = Priority.CRITICAL).apply {
            // PHOTOS is the only requirement added, so the request carries is_attachment_required
            // true and is_commentary_required false.
            requirements += RequirementType.PHOTOS.id
            employees += create.getAllEmployees()
            productList += create.loadProductFromGK(listOf("3001234"))
        }
        // createTask returns the Retrofit response, and 201 is the status expected from the
        // backend.
        assertEquals(201, create.createTask(task).code())
        val request = sent()
        // No department chosen: the employee's own.
        assertEquals(listOf("Refill the milk", "${Priority.CRITICAL.priorityId}", "7", "3", "true", "false"),
            listOf("full_description", "priority", "assigned_to", "department", "is_attachment_required", "is_commentary_required")
                .map { request[it]!!.jsonPrimitive.content })
        // single() fails unless exactly one item was sent; the title comes from the GK lookup, not
        // from the test's data.
        val item = request["items"]!!.jsonArray.single().jsonObject
        assertEquals(listOf("3001234", "Молоко питьевое 3,2% 930 мл"), listOf("plu", "title").map { item[it]!!.jsonPrimitive.content })
    }

    @Test
    fun aTaskForNobodyGoesUnassigned() = runBlocking(Dispatchers.IO) {
        // A task with only a description: no employees, products or requirements are added.
        interactor().createTask(Task(fullDescription = "Check the fridge"))
        assertEquals(JsonNull, sent()["assigned_to"])
    }
}
