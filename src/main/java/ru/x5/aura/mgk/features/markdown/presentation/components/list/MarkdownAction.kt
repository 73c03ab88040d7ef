/*
 * Pairs a label and icon with the callback run on tap.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.ui.graphics.vector.ImageVector

private data class MarkdownAction(val label: String, val icon: ImageVector, val onClick: () -> Unit)
