/*
 * Launches PollTaskActivity under Robolectric with the poll, comments, task-common and domain Koin
 * modules. An inline module adds the file bindings, and DAO factories come from the test database.
 * Each test builds its launch intent through pollTask(), which first stores the profile, employee
 * and department rows and only then returns the intent. The tests then wait on composed text: the
 * first checks the first question and its two choices, and the second scrolls to the comment
 * button, taps it and waits for the dialog's task row.
 */
package ru.x5.mrm.poll.ui

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.comments.commentsModule
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import ru.x5.mrm.poll.pollModule
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.testing.MrmScreenRule

/** The poll task's activity, opened as the task router opens it: the stand-in's poll task shown with its first question and its choices. */
@RunWith(RobolectricTestRunner::class)
class PollTaskActivityTest {

    /**
     * Order 0 makes this the outermost rule, so the Koin graph and the database exist before the
     * compose rule starts.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(pollModule, commentsModule, domainModule, taskCommonDomainModule, module {
        // This is a factory, so each injection gets its own FileProviderImpl.
        factory<FileProvider> { FileProviderImpl(get()) }
        factory { get<Retrofit>().create(FileDownloadApi::class.java) }
    }).apply {
        // The DAOs are bound separately from the module list because they are taken from the
        // rule's database.
        daos = {
            module {
                factory { pollTaskDao() }; factory { taskDao() }; factory { taskCommentDao() }
                factory { attachmentDao() }; factory { profileDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theActivityShowsThePollsQuestions() {
        ActivityScenario.launch<PollTaskActivity>(pollTask()).use {
            // The generous wait covers fetching the task from the backend and storing it before
            // anything is composed.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Is the shelf full?")).fetchSemanticsNodes().isNotEmpty() }
            // The choices are checked with no further wait, so they must be composed together with
            // the question.
            assertTrue(compose.onAllNodes(hasText("No")).fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodes(hasText("Yes")).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun theCommentDialogIsHeadedByThePollTask() {
        ActivityScenario.launch<PollTaskActivity>(pollTask()).use {
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Is the shelf full?")).fetchSemanticsNodes().isNotEmpty() }
            // A lazily laid-out list composes the button only once it is scrolled to, so the click
            // would find no node without this step; ignoreCase matches the label whatever its
            // case.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Leave comment", ignoreCase = true))
            compose.onNode(hasText("Leave comment", ignoreCase = true)).performClick()
            // the task's row: its type, the bullet and its state
            compose.waitUntil(60_000) { compose.onAllNodes(hasText(" Bullet ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /**
     * The inserts are blocking, so the rows exist before the intent is returned and the activity
     * is launched.
     */
    private fun pollTask(): Intent {
        runBlocking(Dispatchers.IO) {
            env.database.profileDao().insert(ProfileEntity(7, "Ivan", "Petrov", "Ivanovich", "petrov", "0007", "Clerk", listOf(1), true, null, null, true))
            env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "petrov", "Ivan", "Ivanovich", "Petrov", null, "0007", "Clerk", null, true)))
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
        }
        // The activity reads which task to load from this extra; "PT-1" is the id the backend
        // answers.
        return Intent(env.context, PollTaskActivity::class.java).putExtra(PollTaskActivity.POLL_TASK_V2_ID_KEY, "PT-1")
    }
}
