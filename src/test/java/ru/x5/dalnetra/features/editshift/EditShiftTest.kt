/*
 * Drives UnaMigrationDefaultEditShiftComponent with an EmployeeShift and records what it hands
 * back through onResult and onRoute. setUp starts a Koin holding only a no-op telemetry recorder,
 * since the shift is passed in directly. save() rebuilds the Save intent from the current state.
 * The tests check two outcomes. An edited end time and a ticked in-store box come back as strings
 * with a Close route. Choosing DELETE hands back null times and inStore false.
 */
package ru.x5.dalnetra.features.editshift

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.aura.features.employee.presentation.model.Shift
import ru.x5.dalnetra.features.editshift.domain.UnaMigrationRadioButtonType
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationDefaultEditShiftComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationEditShiftComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The edit-shift sheet: seeded from the employee's shift, edited, and its result handed back before it closes. */
@RunWith(RobolectricTestRunner::class)
class EditShiftTest {

    /**
     * Each onResult call adds its four arguments as one list: employeeId, inStore, begin, end.
     */
    private val results = mutableListOf<List<Any?>>()
    private val routes = mutableListOf<UnaMigrationEditShiftComponent.Route>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        // Started per test and stopped in tearDown, because startKoin fails while another Koin is
        // running.
        startKoin { modules(module { single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun sheet(shift: EmployeeShift): UnaMigrationDefaultEditShiftComponent {
        val lifecycle = LifecycleRegistry()
        return UnaMigrationDefaultEditShiftComponent(
            DefaultComponentContext(lifecycle),
            shift,
            onRoute = { routes += it },
            onResult = { employeeId, inStore, begin, end -> results += listOf(employeeId, inStore, begin, end) },
        ).also { lifecycle.resume() }
    }

    /** What the sheet's save button sends: the state's values and choice. */
    private fun UnaMigrationDefaultEditShiftComponent.save() {
        // Read once, so every field of the intent comes from the same snapshot of the state.
        val state = state.value
        postIntent(
            UnaMigrationEditShiftComponent.Intent.Save(
                EditShiftResult(state.employeeId, state.inStore, state.shiftBegin, state.shiftEnd),
                isEdit = state.isEdit,
                isDelete = state.isDelete,
            ),
        )
    }

    @Test
    fun `an edited shift hands back the new times and closes`() {
        val sheet = sheet(EmployeeShift(7, inStore = false, shift = Shift(LocalTime(9, 0), LocalTime(18, 0))))
        // The shift is given id 7 and the state holds it as 7L, so the wait compares with a Long.
        idleUntil { sheet.state.value.employeeId == 7L }
        // LocalTime(9, 0) is shown as the zero-padded text 09:00.
        assertEquals("09:00", sheet.state.value.shiftBegin)
        assertEquals("18:00", sheet.state.value.shiftEnd)
        // The check box is offered while the employee is not in the store; the second test,
        // starting in the store, expects it hidden.
        assertTrue(sheet.state.value.inStoreCheckBoxVisible)
        // Save stays hidden until something is changed.
        assertFalse(sheet.state.value.isSaveButtonVisible)

        sheet.postIntent(UnaMigrationEditShiftComponent.Intent.TimeUntilSelected(LocalTime(20, 30)))
        sheet.postIntent(UnaMigrationEditShiftComponent.Intent.InStoreChecked(true))
        // Only inStore is awaited. The time intent was posted first, and the result later shows
        // its 20:30.
        idleUntil { sheet.state.value.inStore }
        assertTrue(sheet.state.value.isSaveButtonVisible)
        sheet.save()
        idleUntil { routes.isNotEmpty() }

        // Begin keeps 09:00, end becomes 20:30 and inStore becomes true.
        assertEquals(listOf(listOf<Any?>(7L, true, "09:00", "20:30")), results)
        assertEquals(listOf<UnaMigrationEditShiftComponent.Route>(UnaMigrationEditShiftComponent.Route.Close), routes)
    }

    @Test
    fun `a deleted shift hands back no times and leaves the store`() {
        val sheet = sheet(EmployeeShift(7, inStore = true, shift = Shift(LocalTime(9, 0), LocalTime(18, 0))))
        idleUntil { sheet.state.value.employeeId == 7L }
        assertFalse(sheet.state.value.inStoreCheckBoxVisible)

        sheet.postIntent(UnaMigrationEditShiftComponent.Intent.RadioChecked(UnaMigrationRadioButtonType.DELETE))
        idleUntil { sheet.state.value.isDelete }
        sheet.save()
        idleUntil { routes.isNotEmpty() }

        // Deleting hands back inStore false with null begin and end, even though the shift started
        // in the store.
        assertEquals(listOf(listOf<Any?>(7L, false, null, null)), results)
    }
}
