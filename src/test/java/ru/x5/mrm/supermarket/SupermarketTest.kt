/*
 * Opens the store's staff screen on its employee list tab as a director. It checks that the list
 * comes from exactly one backend request and shows a surname together with a position. The
 * departments are inserted and the role is set through the Koin user provider before the activity
 * is built. The rule supplies the screen's module, the filter dialog module and two providers.
 */
package ru.x5.mrm.supermarket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.filterDialog.filterDialogModule
import ru.x5.mrm.supermarket.pageadapter.FragmentPageType
import ru.x5.mrm.supermarket.ui.SupermarketActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/** The store's staff: the employees fetched from the backend and kept, listed with their positions. */
@RunWith(RobolectricTestRunner::class)
class SupermarketTest {

    @get:Rule
    val env = MrmScreenRule(supermarketModule, filterDialogModule, PROVIDERS).apply {
        daos = {
            module {
                factory { employeeDao() }; factory { departmentDao() }; factory { scheduleDao() }; factory { filterDao() }
                factory { contactDao() }; factory { supermarketDao() }
            }
        }
    }

    @Test
    fun theStoresEmployeesAreFetchedAndListed() {
        // The store's departments are kept at sign-in (the app's configuration); the staff links to them.
        runBlocking(Dispatchers.IO) { env.database.departmentDao().insertDepartments(
            listOf(DepartmentEntity(1, "Касса", null), DepartmentEntity(2, "Торговый зал", null), DepartmentEntity(3, "Склад", null))) }
        // The role is set before the activity is built, so the screen already has it when it
        // starts.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        // getIntent receives the tab's position from FragmentPageType, so the activity opens on
        // the employee list.
        val intent = SupermarketActivity.getIntent(env.context, FragmentPageType.EMPLOYEE_LIST_SECTION.position)
        Robolectric.buildActivity(SupermarketActivity::class.java, intent).setup().use { controller ->
            val texts = controller.get().waitForText("Иванов")
            // The position text must appear somewhere among the texts collected once the surname
            // showed.
            assertEquals(true, texts.any { it.contains("Директор магазина") })
            // Only GET calls to the v2 employees path are counted, and exactly one is expected.
            assertEquals(1, env.backend.calls.count { it.method == "GET" && it.path == "api/v2/employees/" })
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            // ShiftResourceProviderImpl takes two dependencies from Koin; the icon provider takes
            // one.
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }
    }
}
