/*
 * Holds composable lambdas as object-level values, so each is created once and reused wherever it
 * is referenced: six empty slot bodies, and two preview setups that pair a rating header with
 * placeholder text. The first setup hands its header and content to PageScaffold by name. The
 * second hands its header to ChatPageScaffold by position.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.message_rating_title
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {

    internal object PageScaffoldKt {
        // Empty slot contents
        internal val emptyA: @Composable () -> Unit = @Composable {}
        internal val emptyB: @Composable () -> Unit = @Composable {}
        internal val emptyC: @Composable () -> Unit = @Composable {}
        internal val emptyD: @Composable () -> Unit = @Composable {}
        internal val emptyE: @Composable () -> Unit = @Composable {}
        internal val emptyF: @Composable () -> Unit = @Composable {}

        /**
         * Shows the rating title from string resources; the second argument is an empty lambda, so
         * that callback does nothing.
         */
        internal val ratingHeader: @Composable () -> Unit = {
            WebViewHeader(stringResource(Res.string.message_rating_title), {})
        }
        /**
         * Runs with ColumnScope as receiver and receives PaddingValues, but ignores the padding
         * and only shows fixed text.
         */
        internal val pageContent: @Composable (ColumnScope.(PaddingValues) -> Unit) = {
            Text(text = "PageContent was here.... with paddings")
        }
        internal val pagePreview: @Composable () -> Unit = @Composable {
            PageScaffold(
                headerWidget = ratingHeader,
                content = pageContent
            )
        }

        internal val chatRatingHeader: @Composable () -> Unit = { WebViewHeader(stringResource(Res.string.message_rating_title), { }) }
        internal val chatPageContent: @Composable (ColumnScope.(PaddingValues) -> Unit) = { Text(text="PageContent was here.... no paddings") }
        internal val chatPagePreview: @Composable () -> Unit = @Composable {
            ChatPageScaffold(chatRatingHeader, content = chatPageContent)
        }
    }
}
