/*
 * Checks that the support web view component, with the web view data and domain modules in Koin,
 * starts in its default state. After its lifecycle is resumed and the main looper is idled, it has
 * stopped loading and holds the appeal form address with no headers.
 */
package ru.x5.aura.support.features.webview.presentation.components

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.supportWebViewDataModule
import unnamed.supportWebViewDomainModule

@RunWith(RobolectricTestRunner::class)
class DefaultWebViewComponentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the support web view opens the appeal form once started`() {
        startKoin { modules(supportWebViewDataModule, supportWebViewDomainModule) }
        val lifecycle = LifecycleRegistry()
        val component = DefaultWebViewComponent(DefaultComponentContext(lifecycle))
        assertEquals(WebViewComponent.State(), component.state.value)

        lifecycle.resume()
        // Resuming starts the component's work; idling the main looper runs the queued work before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            WebViewComponent.State(
                isLoading = false,
                supportUrl = "https://helpdesk.example/create-appeal/1004218/form/37723",
                headers = emptyMap(),
            ),
            component.state.value,
        )
        lifecycle.destroy()
    }
}
