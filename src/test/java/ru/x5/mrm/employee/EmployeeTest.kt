/*
 * Drives the employee card activity against the recorded backend and the rule's local database.
 * The first test stores three departments and opens the card for employee 7 as director. It waits
 * for the employee's name and role, and checks the statistics request. It then switches to the
 * departments tab, checks a further department and saves; the PATCH sent carries all three
 * department ids and the activity finishes. The second test builds the card and profile Koin
 * scopes by hand, links them, and posts a shift-edit event before any employee has loaded,
 * expecting no route event.
 */
package ru.x5.mrm.employee

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.employee.profile.EmployeeProfileFragment
import ru.x5.mrm.employee.profile.EmployeeProfileRouteEvent
import ru.x5.mrm.employee.profile.EmployeeProfileUIEvent
import ru.x5.mrm.employee.profile.EmployeeProfileViewModel
import ru.x5.mrm.employee.ui.EmployeeActivity
import ru.x5.mrm.employee.ui.pageadapter.FragmentPageType
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/**
 * An employee's card (opened from the store's staff): the employee fetched with the statistics and shown with its
 * departments; another department checked and saved to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeTest {

    @get:Rule
    val env = MrmScreenRule(employeeModule, domainModule, PROVIDERS).apply {
        // The DAOs that the employee screens read from the rule's database.
        daos = {
            module {
                factory { employeeDao() }; factory { departmentDao() }; factory { vacationDao() }
                factory { scheduleDao() }; factory { statisticsDao() }
            }
        }
    }

    @Test
    fun theEmployeeIsShownAndAnotherDepartmentIsBound() {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(
                listOf(DepartmentEntity(1, "Dairy", null), DepartmentEntity(2, "Bakery", null), DepartmentEntity(3, "Fruits", null))
            )
        }
        // The role is set before the activity starts; the director label checked below depends on
        // it.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        val intent = EmployeeActivity.getIntent(env.context, 7)
        Robolectric.buildActivity(EmployeeActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Иванов")
            assertTrue(activity.shownTexts().contains("Директор магазина"))
            // Statistics are requested exactly once, with the employee's id as the query.
            assertEquals(1, env.backend.calls.count { it.method == "GET" && it.path == "api/statistics/" && it.query == "id=7" })

            // The tab is switched through the pager directly, and the main looper is idled so the
            // new page is attached before its text is awaited.
            activity.findViewById<ViewPager2>(R.id.tabsVp).currentItem = FragmentPageType.BIND_DEPARTMENTS.position
            shadowOf(Looper.getMainLooper()).idle()
            activity.waitForText("Fruits")
            activity.clickText("Fruits")
            activity.clickSave()

            // Polls every 20 ms for up to 60 seconds until the activity finishes, calling
            // shownTexts on each round.
            val end = System.currentTimeMillis() + 60_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                activity.shownTexts(); Thread.sleep(20)
            }
            val saved = env.backend.calls.single { it.method == "PATCH" }
            assertEquals("api/employees/7/", saved.path)
            // The body lists departments 1 and 2 together with the newly checked 3.
            assertEquals("""{"departments":[1,2,3]}""", saved.body)
            // The answer is kept and the card closes.
            assertTrue(activity.isFinishing)
        }
    }

    /** The card's placeholder offers the shift edit before the employee has come: asked for then, it opens nothing and does not fail. */
    @Test
    fun aShiftEditAskedBeforeTheEmployeeHasComeOpensNothing() {
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        // Scopes are created with the activity's and fragment's type qualifiers so Koin resolves
        // their scoped definitions, and the profile scope is linked to the card scope so it can
        // also resolve what the card declares.
        val card = GlobalContext.get().createScope("card", TypeQualifier(EmployeeActivity::class))
        val profile = GlobalContext.get().createScope("profile", TypeQualifier(EmployeeProfileFragment::class)).apply { linkTo(card) }
        val viewModel = profile.get<EmployeeProfileViewModel>()
        val routes = mutableListOf<EmployeeProfileRouteEvent>()
        // An unconfined collector receives route events as they are emitted; it is cancelled once
        // the looper has been idled.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.observeRouteEventsState().collect { routes += it } }

        viewModel.postEvent(EmployeeProfileUIEvent.EmployeeEditShiftEvent)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()
        assertEquals(emptyList<EmployeeProfileRouteEvent>(), routes)
    }

    private fun EmployeeActivity.clickSave() {
        // Skips the first view that allViews yields and clicks the first remaining one that has a
        // click listener and is shown, then idles the main looper so the click's work runs.
        ru.x5.mrm.testing.allViews(findViewById(R.id.saveFooterView)).drop(1).first { it.hasOnClickListeners() && it.isShown }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Providers the employee screens need that the listed modules do not supply.
         */
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }
    }
}
