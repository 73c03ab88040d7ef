/*
 * Tests the print settings screen, DefaultPrintSettingsComponent, under Robolectric with an
 * in-memory Room database and a TestBackend built from the feature's Koin modules. settingsScreen
 * builds a new backend, runs the test's GK hook, creates the component on the shared lifecycle and
 * then resumes it, so the screen's first load sees whatever the hook changed. The tests drive the
 * screen and its printer-selection sheet by posting intents. They then poll state with idleUntil,
 * because loading, saving and slot changes finish asynchronously. tearDown destroys the lifecycle
 * before it closes the backend and the database.
 */
package ru.x5.dalnetra.platform.common.features.printV2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.DefaultPrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Child
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.DefaultPrinterSelectionsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.PrinterSelectionsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.printV2SettingsModule
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.Res
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__try_again_or_go_to_support_description
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PrintV2SettingsTest {

    /**
     * The in-memory database lives for one test instance. It is handed to Koin as a single, so the
     * repository's writes in the first test land here and can be read back. tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Only settingsScreen assigns this, and tearDown calls close on it. A test that never calls
     * settingsScreen would therefore fail in tearDown with an uninitialized lateinit property.
     */
    private lateinit var backend: TestBackend
    /**
     * One lifecycle serves the screen and, in the third test, the sheet built by hand, so
     * destroying it in tearDown stops both.
     */
    private val lifecycle = LifecycleRegistry()

    /** The settings screen over GK as [gk] leaves it. */
    private fun settingsScreen(gk: () -> Unit = {}): DefaultPrintSettingsComponent {
        // Each call builds a new backend. The last module supplies the test database, a
        // StubErrorTracker and NoTelemetry in place of real tracking.
        backend = TestBackend(
            printV2SettingsModule,
            databaseModule,
            errorHandlerModule,
            module {
                single<Database> { database }
                single<ErrorTracker> { StubErrorTracker() }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            },
        )
        // The hook runs after the backend exists but before the component is constructed, so edits
        // to the backend's data are already in place for the screen's first printer load.
        gk()
        val screen = DefaultPrintSettingsComponent(DefaultComponentContext(lifecycle)) {}
        // Resuming happens after construction, so the component is attached to the lifecycle
        // before the lifecycle reaches resumed.
        lifecycle.resume()
        return screen
    }

    @After
    fun tearDown() {
        // The lifecycle is destroyed first, so the component stops its work before the backend and
        // the database it uses are closed.
        lifecycle.destroy()
        backend.close()
        database.close()
    }

    /**
     * single throws when no setting, or more than one, has the given group type, so a missing or
     * duplicated group fails the test here.
     */
    private fun DefaultPrintSettingsComponent.printerFor(group: UiLayoutGroupType) =
        state.value.settings.single { it.type == group }.printer

    @Test
    fun `printers come from GK with the defaults picked, and a printer chosen in the sheet is saved`() {
        val screen = settingsScreen()
        // The test waits for both conditions, since settings can appear before isLoading clears.
        idleUntil { screen.state.value.settings.isNotEmpty() && !screen.state.value.isLoading }
        assertEquals("Canon-Hall", screen.printerFor(UiLayoutGroupType.ALL_LAYOUT).name)
        assertEquals("Zebra", screen.printerFor(UiLayoutGroupType.SMALL_LAYOUT).name)
        // No printer is active by default for the mobile small layout group.
        assertFalse(screen.printerFor(UiLayoutGroupType.MOBILE_SMALL_LAYOUT).isActive)

        // Checking the ALL_LAYOUT toggle does not change the printer directly; it opens the
        // selection sheet in bottomSheetSlot.
        screen.postIntent(Intent.PrinterToggle(screen.printerFor(UiLayoutGroupType.ALL_LAYOUT), checked = true))
        idleUntil { screen.bottomSheetSlot.value.child != null }
        // The cast fails with ClassCastException if the slot holds any other child type.
        val sheet = (screen.bottomSheetSlot.value.child!!.instance as Child.PrintSelectionChild).component
        // Only office printers are offered, in this order. Zebra, the SMALL_LAYOUT printer, is
        // left out.
        assertEquals("only office printers are offered", listOf("HP-Office", "Canon-Hall"), sheet.state.value.printers.map { it.name })
        // The current id belongs to the printer already set for ALL_LAYOUT. In these assertions,
        // an id is "system_" followed by the lowercase printer name.
        assertEquals("system_canon-hall", sheet.state.value.currentPrinterId)

        // Selecting a printer only moves the sheet's current id. Nothing is applied until
        // AcceptClick.
        sheet.postIntent(PrinterSelectionsComponent.Intent.SelectClick(sheet.state.value.printers.first { it.name == "HP-Office" }))
        idleUntil { sheet.state.value.currentPrinterId == "system_hp-office" }
        sheet.postIntent(PrinterSelectionsComponent.Intent.AcceptClick)
        idleUntil { screen.bottomSheetSlot.value.child == null && screen.printerFor(UiLayoutGroupType.ALL_LAYOUT).name == "HP-Office" }

        // The repository comes from the global Koin container, which is the one the backend set up
        // for this test.
        val repository = KoinPlatform.getKoin().get<PrintSettingsRepository>()
        var saved: String? = null
        // Saving finishes after the UI updates, so the stored settings are polled. saved is null
        // while getSettings returns null, and the loop ends once the first stored printer is
        // HP-Office.
        idleUntil { saved = runBlocking { repository.getSettings() }?.printers?.first()?.name; saved == "HP-Office" }
        assertEquals("HP-Office", saved)
        // Changing ALL_LAYOUT leaves the SMALL_LAYOUT printer as it was.
        assertEquals("Zebra", screen.printerFor(UiLayoutGroupType.SMALL_LAYOUT).name)
    }

    @Test
    fun `a failed printer load clears the progress and shows the error`() {
        ManifestProviders.install()
        // The hook removes the printers entry from the backend's data before the screen exists, so
        // the very first load fails.
        val screen = settingsScreen { backend.standIn.data.remove("printers") }
        idleUntil { screen.snackbarEffect.value != null }
        assertEquals(SnackbarProperties.Type.ERROR, screen.snackbarEffect.value?.type)
        // The expected text is read from the same string resource the error handler uses, so the
        // assertion does not depend on the resource's wording.
        val unavailable = runBlocking { getString(Res.string.errors_handler__try_again_or_go_to_support_description) }
        assertEquals("GK's unavailability reads as retry or ask support", unavailable, screen.snackbarEffect.value?.description)
        // A failure must still clear the loading flag and must leave the settings empty.
        assertFalse(screen.state.value.isLoading)
        assertTrue("nothing is stored from a failed load", screen.state.value.settings.isEmpty())
    }

    @Test
    fun `accept with no printer picked is ignored, and cancel still closes the sheet`() {
        val screen = settingsScreen()
        idleUntil { screen.state.value.settings.isNotEmpty() && !screen.state.value.isLoading }
        // The sheet as the screen opens it when no printer is current yet.
        var dismissed = false
        var accepted = false
        // Built by hand with no current printer and an empty list, on the shared lifecycle so that
        // tearDown destroys it too.
        val sheet = DefaultPrinterSelectionsComponent(
            DefaultComponentContext(lifecycle),
            currentPrinterId = null,
            printers = emptyList(),
            onDismiss = { dismissed = true },
            onAccept = { accepted = true },
        )

        // With no printer current, AcceptClick does not call onAccept.
        sheet.postIntent(PrinterSelectionsComponent.Intent.AcceptClick)
        // The cancel is posted after the ignored accept, which shows the sheet still handles
        // intents afterwards by calling onDismiss.
        sheet.postIntent(PrinterSelectionsComponent.Intent.CancelClick)
        idleUntil { dismissed }
        // Checked only once the later cancel has been handled.
        assertFalse(accepted)
    }
}
