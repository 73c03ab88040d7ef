/*
 * Supplies the dialog renderer through composition, falling back to MaterialMviDialogsRenderer
 * when no provider overrides it.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.runtime.compositionLocalOf

val LocalMviDialogsRenderer = compositionLocalOf<MviDialogsRenderer> {
    MaterialMviDialogsRenderer
}
