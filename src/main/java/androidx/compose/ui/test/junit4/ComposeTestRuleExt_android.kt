/*
 * Lets code holding a plain ComposeTestRule reach the Android rule's onRootWithViewInteraction,
 * and fails fast for any other rule type.
 */
package androidx.compose.ui.test.junit4

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.test.espresso.ViewInteraction

fun ComposeTestRule.onRootWithViewInteraction(
    interaction: ViewInteraction
): SemanticsNodeInteractionsProvider =
    (this as? AndroidComposeTestRule<*, *>)?.onRootWithViewInteraction(interaction)
        ?: error("This implementation of ComposeTestRule does not support onRootWithViewInteraction.")
