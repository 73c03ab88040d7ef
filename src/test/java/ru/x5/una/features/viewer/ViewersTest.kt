/*
 * Tests the bridge's viewer activities under Robolectric. Each test launches an activity from its
 * own intent factory, or from the intent the router starts, and waits for the title in the Compose
 * tree. Where there is a WebView, it reads what Robolectric's shadow recorded as loaded. Each
 * viewer must then finish on a back press. The compose rule is empty, so it only observes the
 * Compose content the activities set up themselves.
 */
package ru.x5.una.features.viewer

import android.app.Activity
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.testing.MrmScreenRule
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.x5.dalnetra.mrm_una.bridge.router.AppRouterImpl
import ru.x5.una.features.viewer.html.HtmlViewerActivity
import ru.x5.una.features.viewer.video.VideoViewerActivity
import ru.x5.una.features.viewer.web.WebViewerActivity

/** The bridge's viewers: an instruction (HTML), a web page and a video (opened by the bridge's router), each under its title, closed by back. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {

    /**
     * Built with no modules; the video test still resolves the router's dependency from the global
     * Koin context, which must be started by this point.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule()

    /**
     * An empty compose rule sets no content of its own, but waitUntil and node queries still
     * search the launched activities.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView among its descendants, or null if there is none.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /**
     * Captures the activity inside onActivity, sends a back press through its dispatcher, and
     * waits up to 60 s until it is finishing. The cast assumes a ComponentActivity.
     */
    private fun <A : Activity> ActivityScenario<A>.closesOnBack() {
        lateinit var activity: Activity
        onActivity { activity = it; (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(60_000) { activity.isFinishing }
    }

    @Test
    fun theInstructionShowsItsHtmlUnderItsTitle() {
        val intent = HtmlViewerActivity.getIntent(ApplicationProvider.getApplicationContext(), "Выкладка молока", "<p>Сроки годности</p>", true)
        ActivityScenario.launch<HtmlViewerActivity>(intent).use { scenario ->
            waitForText("Выкладка молока")
            var html: String? = null
            // Takes the data from the WebView shadow's last loadData call and Base64-decodes it,
            // since the activity hands the HTML over encoded. A missing WebView or load leaves
            // html null.
            scenario.onActivity { html = shadowOf(it.window.decorView.webView()).lastLoadData?.let { String(Base64.decode(it.data, Base64.DEFAULT)) } }
            // The HTML is passed as the failure message. The fragment must be wrapped in a full
            // document that starts with the doctype.
            assertTrue(html, html!!.contains("<p>Сроки годности</p>") && html!!.startsWith("<!doctype html>"))

            scenario.closesOnBack()
        }
    }

    @Test
    fun theWebPageOpensItsAddressUnderItsTitle() {
        val intent = WebViewerActivity.getIntent(ApplicationProvider.getApplicationContext(), "Портал", "https://portal.example/news")
        ActivityScenario.launch<WebViewerActivity>(intent).use { scenario ->
            waitForText("Портал")
            var url: String? = null
            // The shadow records the last URL passed to loadUrl; it must be the address given to
            // the intent.
            scenario.onActivity { url = shadowOf(it.window.decorView.webView()).lastLoadedUrl }
            assertEquals("https://portal.example/news", url)

            scenario.closesOnBack()
        }
    }

    @Test
    fun theBridgesRouterOpensAVideoUnderItsTitle() {
        // setup() takes a plain Activity through create, start and resume, so it can act as the
        // router's host.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouterImpl(GlobalContext.get().get()).openVideoView(host, "https://portal.example/training.mp4", "Обучение")
        // Robolectric does not launch the started activity; it records the intent, which is
        // checked and then launched by hand.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoViewerActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<VideoViewerActivity>(intent).use { scenario ->
            waitForText("Обучение")
            scenario.closesOnBack()
        }
    }
}
