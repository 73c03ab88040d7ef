/*
 * Holds ready-made composable lambdas that messagesPreview assembles into one column of six
 * UnaMessage variants. Each variant gets its own text, button, label and icon lambdas, even where
 * their bodies are identical to another variant's. Button lambdas draw their content from the
 * label or icon lambda declared just above them. The text lambdas then feed the text slot, and the
 * button lambdas fill the leadingAction and trailingActions slots of UnaMessage.
 */
package ru.x5.una.kmp.ui.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme

internal object ComposableSingletonsUnaMessage {
    internal val closeIcon: @Composable () -> Unit = { UnaIcons.x24.Close.Icon() }

    internal val plainMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя")
    }

    internal val dismissIcon: @Composable () -> Unit = { UnaIcons.x24.Close.Icon() }

    /**
     * Wraps dismissIcon in an IconButton whose onClick is an empty lambda, so tapping it has no
     * effect. It fills the trailingActions slot of the second message.
     */
    internal val dismissButton: @Composable () -> Unit = {
        IconButton(onClick = {}, content = dismissIcon)
    }

    internal val dismissibleMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя")
    }

    /**
     * Typed with a RowScope receiver because TextButton's content slot expects a RowScope lambda,
     * unlike the plain () -> Unit text lambdas.
     */
    internal val retryLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Повторить")
    }

    /**
     * Used as leadingAction of the third message. Like the other buttons here, its onClick does
     * nothing.
     */
    internal val retryButton: @Composable () -> Unit = {
        TextButton(onClick = {}, content = retryLabel)
    }

    /**
     * Uses a different literal than the plain and dismissible texts. That literal is shared by all
     * four variants that carry a leading action.
     */
    internal val retryMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя с кнопкой")
    }

    internal val retryDismissLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Повторить")
    }

    /**
     * Retry button for the fourth variant, which combines a leading and a trailing action.
     */
    internal val retryDismissRetryButton: @Composable () -> Unit = {
        TextButton(onClick = {}, content = retryDismissLabel)
    }

    internal val retryDismissIcon: @Composable () -> Unit = { UnaIcons.x24.Close.Icon() }

    /**
     * Close button paired with retryDismissRetryButton in the fourth message.
     */
    internal val retryDismissCloseButton: @Composable () -> Unit = {
        IconButton(onClick = {}, content = retryDismissIcon)
    }

    internal val retryDismissMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя с кнопкой")
    }

    internal val foldingRetryLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Повторить")
    }

    /**
     * Leading action for the fifth variant, the first one with withIconFolding enabled.
     */
    internal val foldingRetryButton: @Composable () -> Unit = {
        TextButton(onClick = {}, content = foldingRetryLabel)
    }

    internal val foldingRetryMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя с кнопкой")
    }

    internal val foldingRetryDismissLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Повторить")
    }

    /**
     * Retry button for the sixth variant, which enables folding and also has a close button.
     */
    internal val foldingRetryDismissRetryButton: @Composable () -> Unit = {
        TextButton(onClick = {}, content = foldingRetryDismissLabel)
    }

    internal val foldingRetryDismissIcon: @Composable () -> Unit = { UnaIcons.x24.Close.Icon() }

    /**
     * Trailing close button for the sixth message.
     */
    internal val foldingRetryDismissCloseButton: @Composable () -> Unit = {
        IconButton(onClick = {}, content = foldingRetryDismissIcon)
    }

    internal val foldingRetryDismissMessageText: @Composable () -> Unit = {
        Text(text = "Сообщение для пользователя с кнопкой")
    }

    // Column of message variants: plain, with close button, with retry button, both, and with icon folding
    internal val messagesPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(vertical = UnaTheme.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes only text and a modifier, leaving both action slots and withIconFolding at
            // their UnaMessage defaults. Each message adds dp16 horizontal padding, while the
            // Column supplies the vertical padding and the dp16 gaps between items.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                text = plainMessageText,
            )
            // Adds only a trailing close button to the plain message.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                trailingActions = dismissButton,
                text = dismissibleMessageText,
            )
            // Adds only a leading retry button, with no trailing action.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                leadingAction = retryButton,
                text = retryMessageText,
            )
            // Sets both action slots, leading retry and trailing close.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                leadingAction = retryDismissRetryButton,
                trailingActions = retryDismissCloseButton,
                text = retryDismissMessageText,
            )
            // Same slots as the third entry; the only difference is withIconFolding = true.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                leadingAction = foldingRetryButton,
                withIconFolding = true,
                text = foldingRetryMessageText,
            )
            // Same slots as the fourth entry, with withIconFolding = true added.
            UnaMessage(
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp16),
                leadingAction = foldingRetryDismissRetryButton,
                trailingActions = foldingRetryDismissCloseButton,
                withIconFolding = true,
                text = foldingRetryDismissMessageText,
            )
        }
    }
}
