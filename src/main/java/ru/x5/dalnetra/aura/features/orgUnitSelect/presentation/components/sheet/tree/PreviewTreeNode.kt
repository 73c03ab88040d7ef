/*
 * Plain pair of display strings: a title and supporting text.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

data class PreviewTreeNode(
    val title: String,
    val supportingText: String,
)
