package ru.x5.mrm.home

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProvider
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProviderImpl
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.home.ui.HomeScreenActivity
import ru.x5.mrm.home.ui.homeModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.una.features.employees.profile.data.profileDataModule

/**
 * The MRM home: the signed-in employee's tasks tab with the counters of the employee's and the store's tasks in work
 * (from the backend, kept in the database), each kind opening the store's task list on its filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenActivityTest {

    // The access control over the user's permissions, as the app shell binds it.
    private val accessControl = module { single<AccessControlProvider> { AccessControlProviderImpl(get()) } }

    @get:Rule(order = 0)
    val env = MrmScreenRule(homeModule, profileDataModule, accessControl).apply {
        daos = {
            module {
                factory { profileDao() }; factory { priceTagDao() }
                factory { sectionTaskCounterDao() }; factory { storeCounterDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun signedIn() = runBlocking {
        env.database.profileDao().insert(ProfileEntity(7, "Anna", "Orlova", "Petrovna", "orlova", "007", "Seller", listOf(3), true, null, null, true))
        env.database.userPermissionDao().insertAll(
            listOf(MainUserPermissionType.MAIN_ALL_TASKS, MainUserPermissionType.MAIN_TASKS_OLD_PRICE, MainUserPermissionType.MAIN_TASKS_CHECK_EXPIRATION)
                .map { UserPermissionEntity(name = it.name) }
        )
        // the store's old price tasks in work, beside the stored tasks' two others in work
        env.backend.standIn.data["mrm_task_list"] = JsonArray(env.backend.standIn.data["mrm_task_list"].jsonArray + (1..3).map { n ->
            JsonObject(mapOf("id" to JsonPrimitive("OP-$n"), "type_code" to JsonPrimitive("old_price"), "state" to JsonPrimitive("new"),
                "deadline" to JsonPrimitive("2026-12-30T18:00:00.000000Z"), "assignee" to JsonPrimitive("orlova")))
        })
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theTasksTabCountsTheTasksInWorkAndOpensTheirList() {
        signedIn()
        Robolectric.buildActivity(HomeScreenActivity::class.java).setup().use {
            // With no one signed in at the backend, the employee's tasks are the store's, counted twice in all:
            // old price: 3 of the employee's, 6 with the store's 3; all tasks: 5 of the employee's, 10 in all.
            waitForText("Counters tasks 3 6")
            waitForText("Counters tasks 5 10")
            compose.onNodeWithText("Title all task old price").performClick()
            compose.waitUntil(60_000) { env.router.calls.any { it.first == "openTaskList" } }
            val (_, args) = env.router.calls.first { it.first == "openTaskList" }
            assertEquals(listOf(TaskFilterButtonType.OLD_PRICE.id, true), args.drop(1))
        }
    }

    /** A link to the administration tasks opens the store's administration task list. */
    @Test
    fun theAdministrationLinkOpensTheAdministrationTasks() {
        signedIn()
        val intent = HomeScreenActivity.getIntent(env.context, Uri.parse("mrm://home/tasks/administration"))
        Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup().use {
            compose.waitUntil(60_000) { env.router.calls.any { it.first == "openTaskList" } }
            val (_, args) = env.router.calls.first { it.first == "openTaskList" }
            assertEquals(listOf(TaskFilterButtonType.ADMIN.id, true), args.drop(1))
        }
    }
}
