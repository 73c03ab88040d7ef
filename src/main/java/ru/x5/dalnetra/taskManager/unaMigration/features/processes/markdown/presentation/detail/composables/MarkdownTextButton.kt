/*
 * Wraps a Material 3 TextButton so callers pass only a label and a click handler, with the
 * modifier applied to the button itself.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MarkdownTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(modifier = modifier, onClick = onClick) {
        Text(text)
    }
}
