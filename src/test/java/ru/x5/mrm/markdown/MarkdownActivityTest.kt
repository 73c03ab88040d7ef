package ru.x5.mrm.markdown

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The markdown job as the processes screen opens it: MarkdownActivity lists the markdowns GK holds for the store
 * (not yet active ones), each with its product and prices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MarkdownActivityTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(markdownModule, photoItemDataModule).apply {
        daos = { module { factory { markdownDao() }; factory { photoItemDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMarkdownsInGkAreListed() {
        Robolectric.buildActivity(MarkdownActivity::class.java).setup().use {
            waitForText("Молоко питьевое 3,2% 930 мл")
            val load = env.backend.calls.first { it.method == "GET" && it.path == "mrm-gk/api/markdowns" }
            assertTrue(load.query.orEmpty(), load.query.orEmpty().contains("statusCode=INACTIVE"))
        }
    }
}
