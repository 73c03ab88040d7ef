/*
 * Holds fixed composable lambdas for message texts, retry text buttons and close icon buttons that
 * draw the theme's 24-size cross icon, and combines them in content, which stacks six UnaMessage
 * calls in a full-width column. Each button lambda gets its inner text or icon from a sibling
 * property. Every message variant uses its own set of lambdas, even where the texts repeat.
 */
package ru.x5.una.ui.components.message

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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Properties are initialized in declaration order when the object is first accessed, and the
 * lambdas read their sibling properties only when invoked, so forward references such as retryText
 * are already filled by then.
 */
internal object UnaMessageComposables {

    val crossIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.cross.Icon()
    }

    val messageText: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя",
        )
    }

    /**
     * retryText is read each time this lambda runs, after the object is fully initialized; reading
     * it directly in this property's initializer instead would get it before its own initializer
     * has run.
     */
    val retryButton: @Composable () -> Unit = {
        TextButton(
            onClick = {},
            content = retryText,
        )
    }

    /**
     * Typed as a RowScope extension because TextButton's content parameter expects one; the plain
     * () -> Unit lambdas cannot be passed there.
     */
    val retryText: @Composable RowScope.() -> Unit = {
        Text("Повторить")
    }

    val messageWithButtonText: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя с кнопкой",
        )
    }

    /**
     * IconButton takes a plain composable lambda, so closeIcon needs no RowScope receiver, unlike
     * retryText.
     */
    val closeButton: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = closeIcon,
        )
    }

    val closeIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.cross.Icon()
    }

    val messageTextAlt: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя",
        )
    }

    val retryButtonAlt: @Composable () -> Unit = {
        TextButton(
            onClick = {},
            content = retryTextAlt,
        )
    }

    val retryTextAlt: @Composable RowScope.() -> Unit = {
        Text("Повторить")
    }

    val messageWithButtonTextAlt: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя с кнопкой",
        )
    }

    val closeButtonAlt: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = closeIconAlt,
        )
    }

    val closeIconAlt: @Composable () -> Unit = {
        UnaTheme.icons.x24.cross.Icon()
    }

    /**
     * The inverted lambdas repeat the texts and icon of the plain ones; they are separate
     * instances used only by the last two messages.
     */
    val invertedRetryButton: @Composable () -> Unit = {
        TextButton(
            onClick = {},
            content = invertedRetryText,
        )
    }

    val invertedRetryText: @Composable RowScope.() -> Unit = {
        Text("Повторить")
    }

    val invertedMessageText: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя с кнопкой",
        )
    }

    val invertedRetryButtonAlt: @Composable () -> Unit = {
        TextButton(
            onClick = {},
            content = invertedRetryTextAlt,
        )
    }

    val invertedRetryTextAlt: @Composable RowScope.() -> Unit = {
        Text("Повторить")
    }

    val invertedCloseButton: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = invertedCloseIcon,
        )
    }

    val invertedCloseIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.cross.Icon()
    }

    val invertedMessageTextAlt: @Composable () -> Unit = {
        Text(
            text = "Сообщение для пользователя с кнопкой",
        )
    }

    /**
     * The column fills the width and paints backgroundLevel0 behind all messages; the vertical
     * padding and spacedBy both use dp16, so six messages give five 16 dp gaps plus 16 dp above
     * the first and below the last.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(vertical = UnaTheme.dimens.offset.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes only content, leaving dismissAction and action at UnaMessage's defaults;
            // horizontal padding is set per message so the column background still spans the full
            // width.
            UnaMessage(
                content = messageText,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
            // Dismiss-only case: a close button and no action.
            UnaMessage(
                content = messageTextAlt,
                dismissAction = closeButton,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
            // Action-only case: a retry button and no dismiss button.
            UnaMessage(
                content = messageWithButtonText,
                action = retryButton,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
            // Both slots are filled, each with its own Alt lambda.
            UnaMessage(
                content = messageWithButtonTextAlt,
                dismissAction = closeButtonAlt,
                action = retryButtonAlt,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
            // The last two repeat the action and action-plus-close cases with the alternative texts.
            UnaMessage(
                content = invertedMessageText,
                action = invertedRetryButton,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
            UnaMessage(
                content = invertedMessageTextAlt,
                dismissAction = invertedCloseButton,
                action = invertedRetryButtonAlt,
                modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
            )
        }
    }

}
