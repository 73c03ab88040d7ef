/*
 * Draws AnalyticsRootComponentContent inside HaloTheme with the Compose test rule and checks texts
 * on screen rather than component state. The root opens on the widgets screen. Once the month
 * losses figures are drawn, a WidgetClick on that screen's component opens the details, and the
 * test waits for the header date and the table row.
 */
package ru.x5.dalnetra.reporting.presentation.components.root

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockTest.Companion.LOSSES_MONTH
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootTest.Companion.LOSSES_TABLE

/** The analytics flow drawn as the app's root draws it, in the app's theme, on a tall screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w360dp-h1600dp")
class AnalyticsRootContentTest {

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Substring matching in the unmerged tree finds a figure even when it sits inside a longer
     * label or a merged node.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `the widgets screen draws the loaded widgets and a widget's details draw the store's report`() {
        // The table fragment is listed before the month one because the fake backend answers with
        // the first fragment found in the path.
        val app = ReportingApp(
            answers = listOf(
                "/dtwt-analytics/store/5001/losses/table/" to LOSSES_TABLE,
                "/dtwt-analytics/store/5001/losses/" to LOSSES_MONTH,
            ),
            permissions = listOf("AURA_TS5_MONTH_LOSSES", "AURA_TS5_NPS"),
            selected = store("5001"),
        )
        // The root is created and resumed before setContent, so loading may begin before anything
        // is drawn.
        val root = DefaultAnalyticsRootComponent(app.context, AnalyticsRoute.ReportingWidgets) {}
        app.resume()
        compose.setContent { HaloTheme { AnalyticsRootComponentContent(root) } }

        // the month losses widget with its figures
        compose.waitUntil(60_000) { shown("120") && shown("1,8%") }

        val screen = (root.stack.value.active.instance as AnalyticsRootComponent.Child.ReportingWidgets).component
        screen.postIntent(ReportingWidgetScreenComponent.Intent.WidgetClick(WidgetType.LOSSES_MONTH_TS5))
        // the details: the header with the update time, the table with its product group
        compose.waitUntil(60_000) { shown("15 марта") && shown("Овощи") }
        // single() fails if the group name is drawn in more than one node.
        compose.onAllNodes(hasText("Овощи", substring = true), useUnmergedTree = true).fetchSemanticsNodes().single()
    }
}
