/*
 * Holds a single preview function with an empty body, so it renders nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.runtime.Composable

import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun OosDetailContentPlaceholder() {
}
