/*
 * Runs the equipment task screen under Robolectric against the rule's backend and database. The
 * rule loads the feature's Koin modules plus a few providers, pairs the task request with the TASK
 * JSON, and the @Before step stores a signed-in worker and a category before each test. The test
 * then opens the activity with only the task id in its intent, waits for the product row and looks
 * for the full description. The id in the intent, the path given to the backend and the id in the
 * JSON must agree, and the employee and category ids in the JSON must match the rows stored at
 * sign-in.
 */
package ru.x5.mrm.shopEquipmentTask

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.print.dtopassport.domain.printDtoPassportDomainModule
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskActivity
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/**
 * The shop equipment task job (a DTO to check): the task from the backend, kept with its products, opened by its id
 * as the task list opens it, showing its description and the products to scan.
 */
@RunWith(RobolectricTestRunner::class)
class EquipmentTaskTest {

    /**
     * The screen's modules go to the rule as they are; the inline module binds the icon provider,
     * task data provider and task utilities, each built from a single get() dependency.
     */
    @get:Rule
    val env = MrmScreenRule(equipmentTaskModule, taskCommonDomainModule, printDtoPassportDomainModule, module {
        single<IconProvider> { IconProviderImpl(get()) }
        single<TaskDataProvider> { TaskDataProviderImpl(get()) }
        single { TaskUtils(get()) }
    }).apply {
        // The DAO factories are declared inside the daos lambda so that each DAO the screen
        // injects is taken from the rule's database.
        daos = {
            module {
                factory { taskDao() }; factory { attachmentDao() }; factory { equipmentTaskDao() }; factory { equipmentTaskItemDao() }
                factory { settingsDao() }; factory { employeeDao() }
            }
        }
        // The path has no leading slash and ends with ET1, the same id the test puts in the
        // intent.
        backend.on("GET api/tasks/ET1/", TASK)
    }

    /** The signed-in employee and the store's categories, as the sign-in and the configuration store them. */
    @Before
    fun signIn() = runBlocking {
        // User id 7 matches the employee inserted next and the assigned_to field of TASK; because
        // @Before runs before each test, the id and role are set before the activity is built.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.WORKER) }
        env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true)))
        // Category 3 is the one TASK uses for its department, its DTO and its item.
        env.database.categoryDao().insertAll(listOf(CategoryEntity(3, "Dairy", "03")))
    }

    @Test
    fun theTaskShowsItsDescriptionAndProducts() {
        // The intent carries only the task id, under the activity's own key constant.
        val intent = Intent(env.context, EquipmentTaskActivity::class.java).putExtra(EquipmentTaskActivity.EQUIPMENT_TASK_ID_KEY, "ET1")
        // setup() takes the activity through create, start and resume; use releases the controller
        // once the block ends.
        Robolectric.buildActivity(EquipmentTaskActivity::class.java, intent).setup().use { controller ->
            val texts = controller.get().waitForText("Kefir 1%", 60_000)
            // waitForText returns the screen's texts once the product name appears, waiting up to
            // 60 000 ms. The description is then searched for among those texts, and the whole
            // list becomes the failure message.
            assertTrue(texts.toString(), texts.any { it.contains("Check the dairy island DTO") })
        }
    }

    private companion object {
        /**
         * One DTO and one item, both in category 3, with the task assigned to employee 7;
         * trimIndent strips only the indentation shared by all lines.
         */
        val TASK = """
            {"id": "ET1", "name": "DTO check", "type_code": "dto", "priority": 1, "deadline": "2030-05-20T18:00:00.000000Z",
             "type_description": "Проверка ДТО", "full_description": "Check the dairy island DTO", "short_description": "DTO check",
             "state": "new", "department": 3, "assigned_to": 7, "instruction": null, "original_photo": null, "event_code": "check_dto",
             "dto_state": 0, "attachments": [],
             "dto": {"id": "dto-1", "category": 3, "dto_number": "DTO-0101", "supplier_name": "Dairy Farms", "start_date": "2026-12-01",
                     "end_date": "2026-12-31", "dto_type": "Island", "post_action": "Return to supplier"},
             "items": [{"id": "i1", "name": "Kefir 1%", "category": 3, "photo": null, "plu": "3101", "unit": "ST", "quantity": 4, "status_dto": 1}]}
        """.trimIndent()
    }
}
