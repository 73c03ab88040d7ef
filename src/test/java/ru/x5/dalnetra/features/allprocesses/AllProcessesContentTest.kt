/*
 * Renders the all-processes ScreenComponent under HaloTheme with a fixed ProcessesState and
 * records every Intent the screen emits. It then compares the recorded intents after clicks. Each
 * test calls show once, and show installs the manifest providers before setContent. Rows and
 * buttons are found by their visible text, and waitForIdle runs before each assertion so click
 * handling has finished.
 */
package ru.x5.dalnetra.features.allprocesses

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.components.ScreenComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent.Intent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent.State
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent.State.ProcessesState
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The all-processes screen's content: a tapped row opens its process, but not while the favourites
 * are edited; a failed load's retry asks for the processes again.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class AllProcessesContentTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Filled by the screen's intent callback. JUnit builds a new test object for each test, so
     * every test starts with an empty list.
     */
    private val intents = mutableListOf<Intent>()
    /**
     * Each test places acceptance among the primary processes and inventory among the others.
     */
    private val acceptance = UnaMigrationUiProcess(1, UnaMigrationUiProcessType.ACCEPTANCE, "Acceptance", 1)
    private val inventory = UnaMigrationUiProcess(2, UnaMigrationUiProcessType.INVENTORY, "Inventory", null)

    private fun show(processesState: ProcessesState) {
        // Runs first in every show, so this setup comes before the composition starts.
        ManifestProviders.install()
        compose.setContent {
            HaloTheme { ScreenComponent(State(processesState), AuraMessageHostState()) { intents += it } }
        }
    }

    @Test
    fun `a tapped row opens its process, not while editing`() {
        show(ProcessesState.Data(primaryProcesses = listOf(acceptance), otherProcesses = listOf(inventory)))
        compose.onNodeWithText("Inventory").performClick()
        compose.onNodeWithText("Acceptance").performClick()
        compose.waitForIdle()
        assertEquals(
            listOf(UnaMigrationUiProcessType.INVENTORY, UnaMigrationUiProcessType.ACCEPTANCE),
            intents.map { (it as Intent.ProcessClick).processType },
        )
    }

    @Test
    fun `in edit mode a tapped row opens nothing`() {
        show(ProcessesState.Data(primaryProcesses = listOf(acceptance), otherProcesses = listOf(inventory), isEditMode = true))
        compose.onNodeWithText("Inventory").performClick()
        compose.waitForIdle()
        // Only ProcessClick is ruled out; any other intent the tap might produce would not fail
        // this check.
        assertTrue(intents.none { it is Intent.ProcessClick })
    }

    @Test
    fun `a failed load's retry loads again`() {
        show(ProcessesState.Error(description = "Failed"))
        compose.onNodeWithText("Failed").assertExists()
        compose.onNodeWithText("Retry").performClick()
        compose.waitForIdle()
        // Exact equality, so the retry tap must produce RetryClick and nothing else.
        assertEquals(listOf(Intent.RetryClick), intents)
    }
}
