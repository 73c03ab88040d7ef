/*
 * Tests the first top task screen, TopActivity, opened for task "TOP-1", which no test route
 * covers, so MrmBackend's fallback routes answer it. The test stores department 1, employee 7 and
 * category 1, and logs in user 7 as a worker. It then waits for the first product and scrolls to a
 * later one. It also checks that item TOP-1-3 was sent as absent in GK by a PATCH and that its
 * "Carrier bag" row is not shown.
 */
package ru.x5.mrm.top

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.scrollToText
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText
import ru.x5.mrm.top.ui.main.TopActivity

/**
 * The first top (shelf check) task as the Una bridge opens it: the stand-in's task with its products, priced by GK; a
 * product that GK does not sell is left out and marked absent on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class TopActivityTest {

    /**
     * The only rule here, so no order is needed.
     */
    @get:Rule
    val env = MrmScreenRule(topModule, domainModule, PROVIDERS).apply {
        daos = {
            module {
                factory { topDao() }; factory { taskDao() }; factory { profileDao() }
            }
        }
    }

    @Test
    fun theTasksProductsAreListedAndOneGkDoesNotSellIsMarkedAbsent() {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
        }
        // The user id and worker role are set before launch, since the screen starts reading at
        // setup.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.WORKER) }
        val intent = Intent(env.context, TopActivity::class.java).putExtra(TopActivity.TOP_TASK_ID_KEY, "TOP-1")
        Robolectric.buildActivity(TopActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Milk 3.2% 930 ml")
            // Scrolling lays out rows below the screen's end, which the later text checks rely on.
            activity.scrollToText("Red apples")
            // One deadline bounds both polls below, 60 seconds in all.
            val end = System.currentTimeMillis() + 60_000
            // Waits for any call to the items path, whatever its method. The PATCH filter below
            // then picks the absent-marking call.
            while (env.backend.calls.none { it.path == "api/v4/tasks/TOP-1/items/" } && System.currentTimeMillis() < end) Thread.sleep(20)
            val absent = env.backend.calls.filter { it.method == "PATCH" && it.path == "api/v4/tasks/TOP-1/items/" }
            // The failure message lists every PATCH body sent to that path.
            assertTrue(absent.joinToString { it.body }, absent.any { it.body.contains("\"TOP-1-3\"") && it.body.contains("\"absent_in_gk\":true") })
            // Gives the screen time to drop the row before the negative check, which would
            // otherwise pass or fail by timing.
            while (activity.shownTexts().any { "Carrier bag" in it } && System.currentTimeMillis() < end) Thread.sleep(20)
            assertFalse(activity.shownTexts().toString(), activity.shownTexts().any { "Carrier bag" in it })
        }
    }

    private companion object {
        /**
         * Providers the top screen resolves; the rule's app module does not define them.
         */
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<TaskDataProvider> { TaskDataProviderImpl(get()) }
            single<PromoProvider> { PromoProviderImpl(get()) }
            single { TaskUtils(get()) }
        }
    }
}
