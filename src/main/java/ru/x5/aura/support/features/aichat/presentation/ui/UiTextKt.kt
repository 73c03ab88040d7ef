/*
 * Turns UiText into a string during composition. Res arguments are spread as varargs into
 * stringResource's formatting.
 */
@file:JvmName("UiTextKt")

package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun UiText.asString(): String = when (this) {
    is UiText.Dynamic -> value
    is UiText.Res -> stringResource(res, *args.toTypedArray())
}
