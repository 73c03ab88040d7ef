/*
 * Builds DefaultDebugMenuComponent over the debug menu presentation and data modules. It uses
 * in-memory stored settings and an AppConfig whose environment is TEST with its default values.
 * The test checks three things: the stored backend host overrides the default in the MRM_HOST
 * field, an edit enables the operation buttons, and cancel brings back the stored host. Every
 * change is posted as an intent and awaited with idleUntil, because the state updates
 * asynchronously.
 */
package ru.x5.dalnetra.features.debugMenu

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.EnvironmentSettings
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.debugMenu.data.debugMenuDataModule
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DebugMenuComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DefaultDebugMenuComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField
import ru.x5.dalnetra.features.debugMenu.presentation.debugMenuPresentationModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The debug menu: the stored environment over the build's defaults, edited, and the edits dropped on cancel. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    /** The app's settings as its storage keeps them. */
    private class Stored(settings: AppSettings) : AppSettingsFlowStorage {
        /**
         * A MutableStateFlow, so a save is pushed to anyone collecting flow, and get reads the
         * current value.
         */
        override val flow = MutableStateFlow(settings)
        override suspend fun get() = flow.value
        override suspend fun save(appSettings: AppSettings) { flow.value = appSettings }
        /**
         * A no-op: the stored settings are left as they are.
         */
        override suspend fun clear() = Unit
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * first throws NoSuchElementException if no field has the key, which fails the test.
     */
    private fun DebugMenuComponent.field(key: UiDebugMenuField.Key) = state.value.fields.first { it.key == key }

    @Test
    fun `the menu shows the stored environment over the defaults, an edit enables saving and cancel drops it`() {
        ManifestProviders.install()
        startKoin {
            modules(
                debugMenuPresentationModule,
                debugMenuDataModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // The environment settings are empty except for backendHost, and the MRM_HOST
                    // field must show that stored host.
                    single<AppSettingsFlowStorage> { Stored(AppSettings(EnvironmentSettings.empty().copy(backendHost = "stored.example"))) }
                    single {
                        val test = EnvironmentType.TEST
                        // Version 2.5, code 250, DEBUG build. The four booleans are positional
                        // flags whose meaning AppConfig defines.
                        AppConfig("2.5", 250, BuildType.DEBUG, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL, test.defaultValues)),
                            false, true, true, false)
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val menu = DefaultDebugMenuComponent(DefaultComponentContext(lifecycle), onBack = {})
        // Resumed after construction. The fields arrive asynchronously, hence the wait for a
        // non-empty list.
        lifecycle.resume()
        idleUntil { menu.state.value.fields.isNotEmpty() }

        assertEquals("2.5", menu.state.value.appVersionName)
        assertTrue(menu.state.value.debugInspectorButtonAvailable)
        assertEquals("stored.example", (menu.field(UiDebugMenuField.Key.MRM_HOST) as UiDebugMenuField.UiDebugMenuStringField).value)
        assertEquals("TEST", (menu.field(UiDebugMenuField.Key.ENVIRONMENT_TYPE) as UiDebugMenuField.UiDebugMenuSelectField).selectedOption)
        // With nothing edited, the operation buttons start disabled.
        assertFalse(menu.state.value.operationButtonsEnabled)

        val host = menu.field(UiDebugMenuField.Key.MRM_HOST) as UiDebugMenuField.UiDebugMenuStringField
        // copy keeps the field's key and type and changes only its value.
        menu.postIntent(DebugMenuComponent.Intent.FieldValueChanged(host.copy(value = "edited.example")))
        idleUntil { menu.state.value.operationButtonsEnabled }
        assertEquals("edited.example", (menu.field(UiDebugMenuField.Key.MRM_HOST) as UiDebugMenuField.UiDebugMenuStringField).value)

        menu.postIntent(DebugMenuComponent.Intent.CancelButtonClicked)
        // The buttons turning off marks the cancel as handled, before the restored host is
        // checked.
        idleUntil { !menu.state.value.operationButtonsEnabled }
        assertEquals("stored.example", (menu.field(UiDebugMenuField.Key.MRM_HOST) as UiDebugMenuField.UiDebugMenuStringField).value)
    }
}
