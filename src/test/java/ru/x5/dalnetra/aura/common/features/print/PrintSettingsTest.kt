/*
 * Exercises the print settings screens through their Decompose components under Robolectric, with
 * a TestBackend for the server and an in-memory Room database for storage. Each test calls
 * startApp first, which builds the backend from the print settings and database modules plus
 * bindings for that database, a stored user and NoTelemetry. Tests post intents, block with
 * idleUntil until the state they expect appears, then assert on component state, on the root's
 * child stack or on rows read back through the DAO.
 */
package ru.x5.dalnetra.aura.common.features.print

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent.Child
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class PrintSettingsTest {

    /**
     * Built anew for each test instance and handed to the backend through the single<Database>
     * binding, so rows the components write can be read back directly through printerDao.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by startApp; tearDown closes it, so a test that skipped startApp would fail there
     * on the uninitialized lateinit.
     */
    private lateinit var backend: TestBackend
    private val lifecycle = LifecycleRegistry()

    private fun startApp() {
        backend = TestBackend(
            printSettingsModule,
            databaseModule,
            module {
                single<Database> { database }
                single<UserInfoStorage> { StoredUser(user()) }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            },
        )
    }

    @After
    fun tearDown() {
        // The lifecycle is destroyed first, ending the components before the backend and database
        // they were created against are closed.
        lifecycle.destroy()
        backend.close()
        database.close()
    }

    /**
     * Top of the root's child stack; tests cast it to the child they expect, so a wrong screen
     * fails with a ClassCastException.
     */
    private fun DefaultPrintSettingsRootComponent.active() = stack.value.active.instance

    /**
     * single throws unless exactly one settings row has the group, so every lookup also checks
     * that each group appears once.
     */
    private fun PrintSettingsComponent.printerFor(group: UiLayoutGroupType) =
        state.value.settings.single { it.type == group }

    /**
     * Loads settings from the root, checks the printers first chosen per group and the rows stored
     * for them, then changes the ALL_LAYOUT printer through the selection screen and leaves with
     * back.
     */
    @Test
    fun `the store's printers are loaded and stored, and a printer picked for a group is saved`() {
        startApp()
        var left = false
        val root = DefaultPrintSettingsRootComponent(DefaultComponentContext(lifecycle)) { left = true }
        lifecycle.resume()
        val settings = (root.active() as Child.PrintSettings).component
        // Waits for rows and for loading to end, so the asserts below read the settings after
        // loading has finished.
        idleUntil { settings.state.value.settings.isNotEmpty() && !settings.state.value.isLoading }

        assertEquals("the store's default office printer is chosen first", "Canon-Hall", settings.printerFor(UiLayoutGroupType.ALL_LAYOUT).printerName)
        assertEquals("Zebra", settings.printerFor(UiLayoutGroupType.SMALL_LAYOUT).printerName)
        assertFalse("no mobile printer is set up", settings.printerFor(UiLayoutGroupType.MOBILE_SMALL_LAYOUT).isChecked)
        val stored = runBlocking { database.printerDao().getWithLayoutsFlow().first() }
        // Three printers are stored, each linked to two layouts; the counts come from the first
        // emission of the DAO's flow.
        assertEquals("each printer is stored with the store's layouts", listOf(2, 2, 2), stored.map { it.layoutEntities.size })

        settings.postIntent(PrintSettingsComponent.Intent.ChoiceCellClick(UiLayoutGroupType.ALL_LAYOUT))
        idleUntil { root.active() is Child.PrinterSelection }
        val selection = (root.active() as Child.PrinterSelection).component
        idleUntil { selection.state.value.printers.isNotEmpty() }
        assertEquals("only office printers are offered", listOf("HP-Office", "Canon-Hall"), selection.state.value.printers.map { it.name })
        assertEquals("system_canon-hall", selection.state.value.selectedPrinterId)

        val office = selection.state.value.printers.first { it.name == "HP-Office" }
        selection.postIntent(PrinterSelectionComponent.Intent.PrinterClick(office, UiLayoutGroupType.ALL_LAYOUT))
        // Waits for both the return to settings and the new name, so the asserts do not run
        // between the stack change and the settings update.
        idleUntil { root.active() is Child.PrintSettings && settings.printerFor(UiLayoutGroupType.ALL_LAYOUT).printerName == "HP-Office" }
        assertEquals("HP-Office", settings.printerFor(UiLayoutGroupType.ALL_LAYOUT).printerName)
        assertEquals("the thermo choice is kept", "Zebra", settings.printerFor(UiLayoutGroupType.SMALL_LAYOUT).printerName)

        // With settings on top, back on the root calls the leave callback instead of popping.
        root.onBackClicked()
        idleUntil { left }
        assertTrue("back on the settings screen leaves the flow", left)
    }

    /**
     * Removes the layouts entry from the backend's data so the first load fails, checks the error
     * text, puts the entry back and retries, then picks a layout.
     */
    @Test
    fun `price tag layouts come from GK, a failed load shows GK's message and retry loads them`() {
        startApp()
        // remove returns the old value, kept to restore later; the !! fails the test at once if
        // the backend data has no such entry.
        val layoutsOfStore = backend.standIn.data.remove("price-tag-layouts")!!
        var chosen: UiLayout? = null
        // Built directly rather than through the root; the last lambda records the layout the
        // component hands back.
        val layouts = DefaultLayoutSelectionComponent(DefaultComponentContext(lifecycle), {}, LayoutsSelectionParams()) { chosen = it }
        lifecycle.resume()
        idleUntil { layouts.state.value.error != null }
        assertEquals("'price-tag-layouts' is not in the data", layouts.state.value.error?.description)
        assertFalse(layouts.state.value.isLoading)

        backend.standIn.data["price-tag-layouts"] = layoutsOfStore
        layouts.postIntent(LayoutSelectionComponent.Intent.RetryClick)
        idleUntil { layouts.state.value.layouts.isNotEmpty() }
        assertEquals(null, layouts.state.value.error)
        assertEquals(listOf("A4 promo", "Small"), layouts.state.value.layouts.map { it.name })
        // isDefault follows list order: of "A4 promo" and "Small", only the second is marked.
        assertEquals("GK's saved layout is marked", listOf(false, true), layouts.state.value.layouts.map { it.isDefault })

        layouts.postIntent(LayoutSelectionComponent.Intent.LayoutClick("A4 promo", UiLayoutType.A4))
        idleUntil { chosen != null }
        assertEquals(UiLayoutType.A4, chosen?.type)
    }

    @Test
    fun `layout selection params for a product keep their target through a Json round trip`() {
        startApp()
        val saved = LayoutsSelectionParams(UiLayoutTarget.Product("1", "3001234", "Молоко"))
        val restored = Json.decodeFromString(LayoutsSelectionParams.serializer(), Json.encodeToString(LayoutsSelectionParams.serializer(), saved))
        assertEquals(saved.target, restored.target)
    }
}
