/*
 * Runs a newcomer's demo registration and sign-in through DefaultDemoRootComponent, starting at
 * DemoRoute.Initial, with the demo's own Koin module and no telemetry. Each step posts intents to
 * the active child's component, waits with idleUntil for the state it expects, then casts
 * root.active to the next child. A wrong screen therefore fails at the cast. The navigation stack
 * size is checked after registration and again after sign-in.
 */
package ru.x5.dalnetra.aura.features.demo

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.DemoEnterScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.DemoRegistrationScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiEmailVerificationRegistrationState
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.DefaultDemoRootComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.DemoRootComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The demo's root: a newcomer registers, confirms the address and signs in through the demo's own Koin module. */
@RunWith(RobolectricTestRunner::class)
class DemoRootTest {

    /**
     * Starts Koin, so it runs once per test, and tearDown stops Koin.
     */
    private fun root(): DemoRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(demoModule, module { single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry } })
        }
        val lifecycle = LifecycleRegistry()
        // The lifecycle is resumed after creation, so the initial screen is active when the test
        // begins.
        return DefaultDemoRootComponent(DefaultComponentContext(lifecycle), DemoRoute.Initial).also { lifecycle.resume() }
    }

    /**
     * The component of the child at the top of the navigation stack.
     */
    private val DemoRootComponent.active: DemoRootComponent.Child get() = stack.value.active.instance

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a newcomer registers and signs in, a wrong password is refused and the retry reaches the home screen`() {
        val root = root()
        // nanoTime makes the address unique on each run.
        val email = "newcomer${System.nanoTime()}@example.com"
        val password = "Strong-pass1"

        (root.active as DemoRootComponent.Child.Initial).component.postIntent(DemoInitialScreenComponent.Intent.RegisterButtonClicked)
        val registration = (root.active as DemoRootComponent.Child.Registration).component
        registration.postIntent(DemoRegistrationScreenComponent.Intent.EmailChanged(email))
        registration.postIntent(DemoRegistrationScreenComponent.Intent.PasswordChanged(password))
        registration.postIntent(DemoRegistrationScreenComponent.Intent.PasswordAgainChanged(password))
        registration.postIntent(DemoRegistrationScreenComponent.Intent.AgreementCheckboxSelected(true))
        // Registering is allowed only once the button is enabled, after the email, both passwords
        // and the agreement are set.
        idleUntil { registration.state.value.data.registerButtonEnabled }
        registration.postIntent(DemoRegistrationScreenComponent.Intent.RegisterButtonClicked)
        // Waits until the verification email is reported as sent before accepting it.
        idleUntil { registration.state.value.uiEmailVerificationRegistrationState == UiEmailVerificationRegistrationState.Sent }
        registration.postIntent(DemoRegistrationScreenComponent.Intent.EmailVerificationAccepted)

        // Registration is replaced by the sign-in screen, above the initial one.
        val enter = (root.active as DemoRootComponent.Child.Entrance).component
        // Two entries: the initial screen below the sign-in screen.
        assertEquals(2, root.stack.value.items.size)
        enter.postIntent(DemoEnterScreenComponent.Intent.EmailChanged(email))
        // A wrong password for the address that was just registered.
        enter.postIntent(DemoEnterScreenComponent.Intent.PasswordChanged("Wrong-pass1"))
        idleUntil { enter.state.value.data.enterButtonEnabled }
        enter.postIntent(DemoEnterScreenComponent.Intent.EnterButtonClicked)
        // The refusal is shown through emailError; the lines after it check that the button is
        // disabled and that the screen stays on the sign-in child.
        idleUntil { enter.state.value.data.emailError != null }
        assertNotNull(enter.state.value.data.emailError)
        assertTrue(!enter.state.value.data.enterButtonEnabled)
        assertTrue(root.active is DemoRootComponent.Child.Entrance)

        // Entering the right password enables the button again.
        enter.postIntent(DemoEnterScreenComponent.Intent.PasswordChanged(password))
        idleUntil { enter.state.value.data.enterButtonEnabled }
        enter.postIntent(DemoEnterScreenComponent.Intent.EnterButtonClicked)
        // Waits until sign-in replaces the stack with the home screen.
        idleUntil { root.active is DemoRootComponent.Child.Home }
        assertTrue(root.active is DemoRootComponent.Child.Home)
        // After sign-in the home screen is the only entry left on the stack.
        assertEquals(1, root.stack.value.items.size)
    }
}
