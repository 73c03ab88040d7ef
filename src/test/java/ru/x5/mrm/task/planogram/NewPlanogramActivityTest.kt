/*
 * Opens the planogram task screen for PG-1 with a tall screen qualifier and waits until the item
 * on its only shelf position is shown. The rule loads the planogram, domain, comments, print and
 * photo modules plus a local provider module, and pairs the task path with the TASK JSON. The test
 * stores the department, employee and category that the JSON refers to and signs in employee 7,
 * all before the activity is built. The theme is set on the activity before setup, since the
 * screen is created during setup.
 */
package ru.x5.mrm.task.planogram

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.comments.commentsModule
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import retrofit2.Retrofit
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.print.attachment.domain.printAttachmentDomainModule
import ru.x5.mrm.print.attachment.printAttachmentDataModule
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.planogram.ui.NewPlanogramActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/**
 * The first planogram task as the Una bridge opens it: the stand-in's task with its segment's first unchecked shelf
 * and that shelf's position product, its first step asking for the product to be put and scanned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NewPlanogramActivityTest {

    /**
     * Seven modules are passed in, the last one being the local providers declared in the
     * companion.
     */
    @get:Rule
    val env = MrmScreenRule(newPlanogramModule, domainModule, commentsModule, printAttachmentDomainModule, printAttachmentDataModule, photoItemDataModule, PROVIDERS).apply {
        daos = {
            module {
                factory { newPlanogramDao() }; factory { taskDao() }; factory { taskCommentDao() }; factory { attachmentDao() }
                factory { photoItemDao() }
            }
        }
        // The path ends with PG-1, the same id the intent carries.
        backend.on("GET api/planogram-tasks/PG-1/", TASK)
    }

    @Test
    fun theTasksShelfShowsItsPositionsProduct() {
        // Department 2, employee 7 and category 5 are stored on the IO dispatcher, matching the
        // department, assigned_to and item category in TASK.
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            env.database.categoryDao().insertAll(listOf(CategoryEntity(5, "Milk", "05")))
        }
        // The user is signed in as employee 7 before the activity is built.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.WORKER) }
        val intent = Intent(env.context, NewPlanogramActivity::class.java).putExtra(NewPlanogramActivity.NEW_PLANOGRAM_TASK_ID_KEY, "PG-1")
        // the manifest's entry gives the activity its theme once the full build made the merged manifest
        val controller = Robolectric.buildActivity(NewPlanogramActivity::class.java, intent).also { it.get().setTheme(R.style.AppTheme) }
        // setup runs only after the theme has been set on the built activity; use releases the
        // controller after the wait.
        controller.setup().use {
            // The item name appears only when the position's item id I-1 matches the id of an
            // entry in items.
            controller.get().waitForText("Dairy milk")
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<TaskDataProvider> { TaskDataProviderImpl(get()) }
            single { TaskUtils(get()) }
            // FileProvider is a factory, so each injection gets a new instance, unlike the
            // singletons above it.
            factory<FileProvider> { FileProviderImpl(get()) }
            // The download API is created on demand from the Retrofit instance that is already in
            // Koin.
            factory { get<Retrofit>().create(FileDownloadApi::class.java) }
        }
        /**
         * The single position links to item I-1, and both carry merch group MG01; the department,
         * category and assignee ids match the rows the test stores.
         */
        val TASK = """
            {"id": "PG-1", "type_code": "new_planogram", "type_name": "Planogram", "type_description": null,
             "created_at": "2026-12-14T09:00:00.000000Z", "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1,
             "deadline": "2026-12-20T18:00:00.000000Z", "name": "Dairy rack", "short_description": "Move the milk",
             "full_description": "Move the milk to the second shelf", "state": "new", "creator": null, "assigned_to": 7,
             "department": 2, "instruction": null,
             "planogram": {"id": 5, "name": "Dairy rack", "attachments": [], "segments": [{"number": 1, "attachments": [],
               "shelves": [{"number": 2, "positions": [{"id": "POS-1", "number": 4, "actual_number": 4, "item": "I-1",
                 "status": 0, "merch_group_code": "MG01", "face_width": 3, "face_height": 1, "face_depth": 2,
                 "item_count": 9, "display_style": "REGULAR"}]}]}]},
             "items": [{"id": "I-1", "plu": "3001234", "name": "Dairy milk", "category": 5, "photos": null, "unit": "ST",
               "merch_group_code": "MG01", "name_merch_group": "Dairy"}],
             "comments": []}
        """.trimIndent()
    }
}
