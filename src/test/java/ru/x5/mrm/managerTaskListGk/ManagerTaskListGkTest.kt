package ru.x5.mrm.managerTaskListGk

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.digitalMarking.ui.digitalMarkingModule
import ru.x5.mrm.managerTaskListGk.data.TaskListGkSectionsRepository
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The manager's GK tasks: the store's active tasks from GK, each opening its own screen (here the marking status
 * report, which opens the digital marking task with GK's marks to scan). The tasks are the stand-in's
 * (`stubs/backend/data/gk-tasks.json`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ManagerTaskListGkTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(
        managerTaskListGkModule, digitalMarkingModule, photoItemDataModule,
        // a store that lists GK's tasks of every kind (the app then asks GK for all, not only the internal marking scans)
        module { single<RetailConfigProvider> { hidingUnknownKinds } },
    ).apply {
        daos = { module { factory { taskGkDao() }; factory { photoItemDao() } } }
        backend.on(
            "GET mrm-gk/api/mark-platform/statuscises",
            """[{"plu": "4601", "name": "Kefir 1 l", "availableForSaleFact": 1, "availableForSalePlan": 3,
                 "prohibitedForSaleFact": 0, "prohibitedForSalePlan": 1}]"""
        )
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMarkingStatusReportOpensTheDigitalMarkingTask() {
        Robolectric.buildActivity(ManagerTaskListGkActivity::class.java).setup().use {
            waitForText("Fresh control, dairy")
            compose.onNodeWithText("Marking status report").performClick()
            waitForText("Kefir 1 l")
        }
    }

    /** Where the store does not show all tasks, the kinds that no screen of the app handles are left out. */
    @Test
    fun tasksOfUnknownKindsAreLeftOut() {
        env.backend.on(
            "GET mrm-gk/api/tasks/active",
            """{"tasks": [{"id": 31, "fullName": "Fresh control, dairy", "type": "FRESH_CONTROL",
                 "creationDateTime": "01.03.2030 08:00:00", "dueDateTime": "01.03.2030 20:00:00"},
               {"id": 33, "fullName": "Shelf audit", "type": "SHELF_AUDIT",
                 "creationDateTime": "01.03.2030 08:00:00", "dueDateTime": "02.03.2030 20:00:00"}]}"""
        )
        val repository = TaskListGkSectionsRepository(env.database.taskGkDao(), GlobalContext.get().get(), hidingUnknownKinds)
        runBlocking { repository.load(isArchiveListEnable = false) }
        val stored = runBlocking { env.database.taskGkDao().subscribeOnTaskGkList(true).first() }
        assertEquals(listOf(31L), stored.map { it.id })
    }

    private val hidingUnknownKinds = object : RetailConfigProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getConfig(configClass: KClass<T>): T =
            if (configClass == ManagerTaskListGkConfig::class) ManagerTaskListGkConfig(isVisibleAllTask = false) as T
            else RetailConfigProviderImpl().getConfig(configClass)
    }
}
