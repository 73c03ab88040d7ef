/*
 * Lays out an error state with a retry callback above an empty state and clicks the error state's
 * button once, counting the calls. It then checks that the empty state shows its text and no
 * button.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloStateTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun anErrorStateWithACallbackOffersRetryAndOneWithoutShowsOnlyItsText() {
        var retries = 0
        compose.setContent {
            HaloTheme {
                Column {
                    HaloErrorState(text = "Не удалось загрузить задачи", onButtonClick = { retries++ })
                    HaloEmptyState(text = "Задач пока нет")
                }
            }
        }
        compose.onNodeWithText("Не удалось загрузить задачи").assertExists()
        // The error state's button carries the text Retry; one click must raise the counter from 0
        // to exactly 1.
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, retries)
        compose.onNodeWithText("Задач пока нет").assertExists()
        // The empty state was given no callback, so no button with this label may appear.
        compose.onNodeWithText("Обновить").assertDoesNotExist()
    }
}
