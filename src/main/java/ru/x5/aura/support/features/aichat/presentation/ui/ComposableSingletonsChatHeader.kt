/*
 * Holds five composable lambdas stored as object fields, so each is created once and reused; every
 * one draws ChatHeader with the localized default title and a button whose click does nothing,
 * three showing Cancel and two showing Close.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.default_title
import org.jetbrains.compose.resources.stringResource

/**
 * Shared composable lambdas that render [ChatHeader] with the default title
 * and a no-op button of the given type.
 */
@Suppress("MagicNumber")
internal object `ComposableSingletons$ChatHeaderKt` {

    /**
     * Cancel variant; stringResource runs inside the lambda, so the title is resolved during each
     * composition rather than once at object initialization.
     */
    internal val `lambda$-414930244`: @Composable() () -> Unit = @Composable {
        ChatHeader(
            title = stringResource(Res.string.default_title),
            onClickButton = ButtonState(
                buttonType = ButtonType.Cancel,
                onClickButton = {}
            )
        )
    }

    /**
     * Close variant; its handler is an empty lambda, so a tap triggers no action.
     */
    internal val `lambda$2039667580`: @Composable() () -> Unit = @Composable {
        ChatHeader(
            title = stringResource(Res.string.default_title),
            onClickButton = ButtonState(
                buttonType = ButtonType.Close,
                onClickButton = {}
            )
        )
    }

    /**
     * Renders the same Cancel header as the first lambda, but as a separate object.
     */
    internal val `lambda$-466913001`: @Composable() () -> Unit = @Composable {
        ChatHeader(
            title = stringResource(Res.string.default_title),
            onClickButton = ButtonState(
                buttonType = ButtonType.Cancel,
                onClickButton = {}
            )
        )
    }

    /**
     * Another identical Cancel header.
     */
    internal val `lambda$2146422694`: @Composable() () -> Unit = @Composable {
        ChatHeader(
            title = stringResource(Res.string.default_title),
            onClickButton = ButtonState(
                buttonType = ButtonType.Cancel,
                onClickButton = {}
            )
        )
    }

    /**
     * Renders the same Close header as the earlier Close lambda.
     */
    internal val `lambda$-371560110`: @Composable() () -> Unit = @Composable {
        ChatHeader(
            title = stringResource(Res.string.default_title),
            onClickButton = ButtonState(
                buttonType = ButtonType.Close,
                onClickButton = {}
            )
        )
    }
}
