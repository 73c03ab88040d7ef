package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.LocalMviDialogsRenderer

/** The MVI dialogs and messages of [content] are drawn in the Halo design. */
@Composable
fun ProvideHaloMviDialogsRenderer(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMviDialogsRenderer provides HaloMviDialogsRenderer, content = content)
}
