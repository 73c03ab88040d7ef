/*
 * Tests DefaultDepartmentSelectorComponent with its Koin module and three test bindings: no-op
 * telemetry, a stored user who belongs to department 2, and a repository that returns whatever
 * fetch gives. selector starts Koin, builds the component and then resumes its lifecycle, and
 * tearDown stops Koin again. The second test calls stopKoin itself between its two selectors
 * because Koin cannot be started while it is already running. One test drives composed content by
 * clicks; the other posts intents and idles the main looper.
 */
package ru.x5.dalnetra.aura.common.features.departments

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.departments.domain.repository.DepartmentsRepository
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.departments.selector.departmentSelectorModule
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DefaultDepartmentSelectorComponent
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorContent
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class DepartmentSelectorTest {

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    /**
     * Ids 1 to 3; the stored user holds id 2, so the component lists "Молоко" as personal and the
     * other two as other departments.
     */
    private val departments = listOf(
        Department(1, DepartmentType.ALCOHOL, "Алкоголь", null),
        Department(2, DepartmentType.MILK, "Молоко", null),
        Department(3, DepartmentType.FREEZING, "Заморозка", null),
    )

    /**
     * fetch is what the repository returns on each load, so a test can supply a list or throw;
     * onResult receives the picked department types.
     */
    private fun selector(fetch: suspend () -> List<Department>, onResult: (List<UiDepartmentType>) -> Unit = {}): DefaultDepartmentSelectorComponent {
        // The component is built without its dependencies, so they have to be registered in the
        // global Koin context before the constructor runs.
        startKoin {
            modules(
                departmentSelectorModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<UserInfoStorage> { StoredUser(user(departments = listOf(2))) }
                    single<DepartmentsRepository> {
                        object : DepartmentsRepository {
                            override suspend fun fetchDepartments() = fetch()
                        }
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The lifecycle is resumed only once the component exists, and the empty list and empty
        // lambda fill the remaining constructor arguments.
        val component = DefaultDepartmentSelectorComponent(DefaultComponentContext(lifecycle), emptyList(), {}, onResult)
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the user's own departments come first and the picked rows are handed back`() {
        var picked: List<UiDepartmentType>? = null
        val component = selector(fetch = { departments }, onResult = { picked = it })
        compose.setContent { HaloTheme { DepartmentSelectorContent(component) } }
        // Loading finishes asynchronously, so the test waits until the other group has been
        // filled.
        compose.waitUntil { component.state.value.otherDepartments.isNotEmpty() }
        assertEquals(listOf("Молоко"), component.state.value.personalDepartments.map { it.name })
        assertEquals(listOf("Алкоголь", "Заморозка"), component.state.value.otherDepartments.map { it.name })

        compose.onNodeWithText("Молоко").performClick()
        compose.onNodeWithText("Заморозка").performClick()
        // "Алкоголь" is clicked twice, which turns it on and then off again, leaving "Молоко" and
        // "Заморозка" picked.
        compose.onNodeWithText("Алкоголь").performClick()
        compose.onNodeWithText("Алкоголь").performClick()
        compose.onNodeWithText("Заморозка").assertIsOn()
        compose.onNodeWithText("Алкоголь").assertIsOff()
        // The button is found by a substring of its label.
        compose.onNodeWithText("Ready", substring = true).performClick()
        compose.waitUntil { picked != null }
        // Compared as sets, so the order in which rows were picked does not matter.
        assertEquals(setOf(UiDepartmentType.MILK, UiDepartmentType.FREEZING), picked!!.toSet())
    }

    @Test
    fun `search narrows both groups, and a failed load shows its message`() {
        val component = selector(fetch = { departments })
        // No content is composed in this test, so the main looper is idled by hand until loading
        // finishes.
        idleUntil { component.state.value.otherDepartments.isNotEmpty() }
        // The lowercase query "зам" matches "Заморозка", so the search ignores case; "Молоко" does
        // not match, which empties the personal group.
        component.postIntent(Intent.SearchQueryChange("зам"))
        idleUntil { component.state.value.otherDepartments.size == 1 }
        assertEquals(listOf("Заморозка"), component.state.value.otherDepartments.map { it.name })
        assertEquals(emptyList<Any>(), component.state.value.personalDepartments)
        // Stopped here because the next selector call starts Koin again.
        stopKoin()

        // The thrown message becomes the error's description, and loading is reported as finished.
        val failing = selector(fetch = { error("нет связи") })
        idleUntil { failing.state.value.error != null }
        assertEquals("нет связи", failing.state.value.error?.description)
        assertFalse(failing.state.value.isLoading)
    }
}
