/*
 * Compose tests of the store-team screen, run under MrmScreenRule with the error-message,
 * user-permission and store-team modules and an ErrorsHandler that has null-returning proxies as
 * its last three dependencies. Before each test, the permission provider from the global Koin
 * context is set up with an empty list. One test checks the employees, a department name and the
 * total count against one employees request. The other fails the first employees request and
 * serves the data file on the next, so the list appears only after the retry loads again.
 */
package ru.x5.una.features.employees.storeTeam

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.employees.storeTeam.presentation.R
import ru.x5.una.features.employees.storeTeam.presentation.screen.screenStoreTeam
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/** The store team: the store's employees from the backend stand-in with their departments; a failed load shows the error, and its retry loads again. */
@RunWith(RobolectricTestRunner::class)
class StoreTeamScreenTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, getUserPermissionProviderModule(), storeTeamModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    // the signed-in user's permissions, as the sign-in stores them (none here: the shift filters stay off)
    @Before
    fun permissions() = GlobalContext.get().get<UserPermissionProvider>().setup(emptyList())

    /**
     * Substring match, so a node whose text contains the given words among other text still
     * counts.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theStoresEmployeesAreListedWithTheirDepartments() {
        compose.setContent { StackNavigationHost(initialNode = screenStoreTeam(), defaultTransition = NodeTransition.None) }

        waitForText("Директор магазина")
        compose.onNodeWithText("Кассир").assertExists()
        // the third employee's departments, by the names the departments list gives
        compose.onNodeWithText("Склад").assertExists()
        // the "all" filter counts the whole team
        compose.onNodeWithText("3").assertExists()
        // Exactly one employees request is expected for a single load.
        assertEquals(1, env.backend.calls.count { it.path == "api/v2/employees/" })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndItsRetryLoadsAgain() {
        // Counts down one failure: the first call sees 1 > 0 and gets a 500, leaving 0; the second
        // sees 0 > 0 as false and gets the file, leaving -1.
        var failures = 1
        env.backend.on("GET api/v2/employees/") {
            // The file path is resolved against the working directory the tests run from.
            if (failures-- > 0) 500 to """{"detail": "boom"}""" else 200 to File("stubs/backend/data/employees.json").readText()
        }

        compose.setContent { StackNavigationHost(initialNode = screenStoreTeam(), defaultTransition = NodeTransition.None) }

        waitForText(env.context.getString(R.string.features_employees_store_team__load_error))
        // The retry button's text is also read from resources; clicking it sends the second
        // request, which now succeeds.
        compose.onNodeWithText(env.context.getString(R.string.features_employees_store_team__retry)).performClick()
        waitForText("Директор магазина")
    }
}
