/*
 * A Robolectric test drives the regular task activity against scripted backend replies and a test
 * database. The rule wires the screen's Koin modules, the DAO factories and two canned replies.
 * The test seeds a department and an employee, sets the current user, opens task R1 and waits for
 * the task's and its comment's text. It then taps start and polls the recorded calls and the
 * regular_task table until the state request is sent and the stored state becomes progress.
 */
package ru.x5.mrm.regularTasks

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.comments.commentsModule
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import retrofit2.Retrofit
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.regularTasks.ui.RegularTaskActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.waitForText

/** The regular task: fetched with its comments and shown; started, its new state sent and kept. */
@RunWith(RobolectricTestRunner::class)
class RegularTaskTest {

    @get:Rule
    val env = MrmScreenRule(regularTaskModule, commentsModule, domainModule, PROVIDERS).apply {
        // Only these DAOs are put in the graph, each built anew on every get because they are
        // factories.
        daos = {
            module {
                factory { taskDao() }; factory { regularTaskDao() }; factory { taskCommentDao() }; factory { attachmentDao() }
            }
        }
        // TASK's id, department 3 and assignee 7 match the rows and the user that the test sets
        // up.
        backend.on("GET api/tasks/R1/", TASK)
        // This is the reply to the state request; the assertion checks the recorded request body,
        // not this text.
        backend.on("PATCH api/tasks/R1/state/", """{"state": "progress"}""")
    }

    @Test
    fun theTaskIsShownWithItsCommentsAndStarted() {
        // The inserts run on the IO dispatcher and block until done, so the rows exist before the
        // activity starts.
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
            // Employee 7 matches TASK's assigned_to and the id given to UserProvider below.
            env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true)))
        }
        // The user has to be set before the activity is built, or the screen reads no user.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.WORKER) }
        val intent = Intent(env.context, RegularTaskActivity::class.java).putExtra(RegularTaskActivity.REGULAR_TASK_ID_KEY, "R1")
        // setup() takes the activity through create, start and resume; use closes the controller
        // when the block ends.
        Robolectric.buildActivity(RegularTaskActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // This is TASK's short_description; the next wait is for its only comment's text.
            activity.waitForText("Check the dairy shelves")
            activity.waitForText("Done by noon, please")

            activity.clickText(activity.getString(ru.x5.mrm.resources.R.string.start))
            // One deadline serves both polls, so together they wait at most 60 seconds.
            val end = System.currentTimeMillis() + 60_000
            // The loop sleeps 20 ms between checks; if no call arrives it stops at the deadline
            // and single below throws.
            while (env.backend.calls.none { it.path == "api/tasks/R1/state/" } && System.currentTimeMillis() < end) Thread.sleep(20)
            // single also fails if the state request was sent twice; the body is expected in
            // compact JSON.
            assertEquals("""{"state":"progress"}""", env.backend.calls.single { it.path == "api/tasks/R1/state/" }.body)
            // The nullable equals is false while the row is missing, so polling also covers the
            // row not yet existing.
            while (!stateOf("R1").equals("progress", ignoreCase = true) && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(stateOf("R1").equals("progress", ignoreCase = true))
        }
    }

    /**
     * The query binds the id as an argument and gives null when no row matches; use closes the
     * cursor.
     */
    private fun stateOf(id: String): String? = runBlocking(Dispatchers.IO) {
        env.database.query("SELECT state FROM regular_task WHERE uuid = ?", arrayOf(id)).use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<TaskDataProvider> { TaskDataProviderImpl(get()) }
            single { TaskUtils(get()) }
            single<FileProvider> { FileProviderImpl(get()) }
            // As a factory, it creates a new Retrofit proxy for FileDownloadApi on each get.
            factory<FileDownloadApi> { get<Retrofit>().create(FileDownloadApi::class.java) }
        }

        val TASK = """
            {"id": "R1", "type_code": "regular", "created_at": "2030-05-01T09:00:00.000000Z", "updated_at": "2030-05-01T09:00:00.000000Z",
             "priority": 1, "deadline": "2030-05-20T18:00:00.000000Z", "name": "Shelves", "short_description": "Check the dairy shelves",
             "full_description": "Check the dairy shelves for gaps", "state": "new", "creator": null, "assigned_to": 7,
             "department": 3, "instruction": null,
             "comments": [
               {"id": "C1", "task": "R1", "author": {"full_name": "Ivan Volkov", "position": "Director", "photo": null, "username": "user8"},
                "updated_at": "2030-05-01T10:00:00.000000Z", "can_edit": false, "text": "Done by noon, please", "attachments": []}
             ]}
        """.trimIndent()
    }
}
