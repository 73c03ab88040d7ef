package ru.x5.dalnetra.aura.app.components.token

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// The text of a string resource in the current locale (declared nowhere; the tokens-info content reads it as `.tr`).
internal val StringResource.tr: String
    @Composable get() = stringResource(this)
