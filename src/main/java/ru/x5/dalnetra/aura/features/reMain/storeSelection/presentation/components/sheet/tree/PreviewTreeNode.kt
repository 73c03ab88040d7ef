/*
 * Holds a title and supporting text as two plain strings.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

data class PreviewTreeNode(
    val title: String,
    val supportingText: String,
)
