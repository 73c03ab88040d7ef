/*
 * Drives the freshness/FROV task view model directly. Init with task 42 and type fresh_control
 * must yield FRESH_CONTROL. Complete must send one PUT marking task 42 done and route Back.
 */
package ru.x5.mrm.qualityFreshFrov

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovRouteEvent
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIEvent
import ru.x5.mrm.qualityFreshFrov.model.UiQualityType
import ru.x5.mrm.testing.MrmScreenRule

/** The freshness/FROV control task: its kind shown from the task's GK type; completing it marks it done in GK and closes it. */
@RunWith(RobolectricTestRunner::class)
class QualityFreshFrovTest {

    @get:Rule
    val env = MrmScreenRule(qualityFreshFrovModule).apply {
        // The only canned reply, for task 42's done request.
        backend.on("PUT mrm-gk/api/tasks/42/done", "{}")
    }

    @Test
    fun aCompletedTaskIsMarkedDoneAndClosed() {
        val viewModel = QualityFreshFrovTaskViewModel()
        val routes = mutableListOf<QualityFreshFrovRouteEvent>()
        viewModel.setRouteListener { routes += it }
        viewModel.postEvent(QualityFreshFrovUIEvent.Init(42, "fresh_control"))
        // Runs the main-looper work queued by Init before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiQualityType.FRESH_CONTROL, viewModel.uiState.value.uiQualityType)

        viewModel.postEvent(QualityFreshFrovUIEvent.Complete)
        val end = System.currentTimeMillis() + 60_000
        // Polls until a route arrives or 60 s pass, idling the main looper on each pass.
        while (routes.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf(QualityFreshFrovRouteEvent.Back), routes)
        // A count rather than any, so a repeated done request also fails the test.
        assertEquals(1, env.backend.calls.count { it.method == "PUT" && it.path == "mrm-gk/api/tasks/42/done" })
    }
}
