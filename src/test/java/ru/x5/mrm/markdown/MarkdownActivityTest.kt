package ru.x5.mrm.markdown

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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
 * (not yet active ones), each with its product and prices; markdowns selected on the list are deleted in GK after a
 * confirmation, and the list is read again; a list GK failed to give is asked for again on "try again".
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
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMarkdownsInGkAreListed() {
        Robolectric.buildActivity(MarkdownActivity::class.java).setup().use {
            waitForText("Молоко питьевое 3,2% 930 мл")
            val load = env.backend.calls.first { it.method == "GET" && it.path == "mrm-gk/api/markdowns" }
            assertTrue(load.query.orEmpty(), load.query.orEmpty().contains("statusCode=INACTIVE"))
        }
    }

    @Test
    fun aSelectedMarkdownIsDeletedInGkAfterTheConfirmation() {
        Robolectric.buildActivity(MarkdownActivity::class.java).setup().use {
            val name = "Молоко питьевое 3,2% 930 мл"
            waitForText(name)
            // a long press starts the selection with the pressed markdown checked
            compose.onNodeWithText(name).performTouchInput { longClick() }
            waitForText("Selected")
            compose.onNodeWithText("Delete", ignoreCase = true).performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Cancel", ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasText("Delete", ignoreCase = true)).onLast().performClick()
            compose.waitForIdle()
            compose.waitUntil(60_000) { env.backend.calls.count { it.method == "GET" && it.path == "mrm-gk/api/markdowns" } == 2 }
            val delete = env.backend.calls.first { it.method == "DELETE" && it.path == "mrm-gk/api/markdowns" }
            assertTrue(delete.query.orEmpty(), delete.query.orEmpty().contains("ids=501"))
            compose.waitUntil(60_000) { compose.onAllNodes(hasText(name)).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aListGkFailedToGiveIsLoadedAgainOnTryAgain() {
        var answers = 0
        env.backend.on("GET mrm-gk/api/markdowns") {
            if (answers++ == 0) 500 to "{}"
            else 200 to """[{"markdownId": 502, "markdownSapId": null, "markdownCode": "MD502", "statusCode": "INACTIVE",
                "creationDateTime": "15.12.2026 08:10:00", "quantity": 1, "minMarkdownPrice": 25.0, "maxMarkdownPrice": null,
                "markdownPrice": 30.0, "markdownPercentage": 40.0, "article": "3001235", "itemName": "Kefir 1%",
                "unitOfMeasureCode": "ST", "regularPrice": 49.99, "affordances": ["delete"], "origin": "MRM",
                "isCisDeletionByScan": false, "merchandiseGroupId": "MG01"}]"""
        }
        Robolectric.buildActivity(MarkdownActivity::class.java).setup().use {
            // GK's failure leaves the list empty with the error and a retry
            waitForText("Error load markdowns in gk")
            compose.waitForIdle()
            compose.onNodeWithText("Try again", ignoreCase = true).performClick()
            compose.waitForIdle()
            waitForText("Kefir 1%")
        }
    }
}
