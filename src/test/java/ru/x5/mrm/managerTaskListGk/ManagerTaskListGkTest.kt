package ru.x5.mrm.managerTaskListGk

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.digitalMarking.ui.digitalMarkingModule
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The manager's GK tasks: the store's active tasks from GK, each opening its own screen (here the marking status
 * report, which opens the digital marking task with GK's marks to scan).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ManagerTaskListGkTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(managerTaskListGkModule, digitalMarkingModule, photoItemDataModule).apply {
        daos = { module { factory { taskGkDao() }; factory { photoItemDao() } } }
        backend.on(
            "GET mrm-gk/api/tasks/active",
            """{"tasks": [{"id": 31, "fullName": "Fresh control, dairy", "type": "FRESH_CONTROL",
                 "creationDateTime": "01.03.2030 08:00:00", "dueDateTime": "01.03.2030 20:00:00"},
               {"id": 32, "fullName": "Marking status report", "type": "CHECK_MARKABLESTATUS_REPORT",
                 "creationDateTime": "01.03.2030 08:00:00", "dueDateTime": "02.03.2030 20:00:00"}]}"""
        )
        backend.on(
            "GET mrm-gk/api/mark-platform/statuscises",
            """[{"plu": "4601", "name": "Kefir 1 l", "availableForSaleFact": 1, "availableForSalePlan": 3,
                 "prohibitedForSaleFact": 0, "prohibitedForSalePlan": 1}]"""
        )
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMarkingStatusReportOpensTheDigitalMarkingTask() {
        Robolectric.buildActivity(ManagerTaskListGkActivity::class.java).setup().use {
            waitForText("Fresh control, dairy")
            compose.onNodeWithText("Marking status report").performClick()
            waitForText("Kefir 1 l")
        }
    }
}
