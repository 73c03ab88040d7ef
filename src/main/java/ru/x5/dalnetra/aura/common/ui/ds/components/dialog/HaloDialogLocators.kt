/*
 * Constant string identifiers for a dialog's root, close button and title.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

object HaloDialogLocators {
    const val ROOT = "HaloDialog_Root"
    const val CLOSE_BUTTON = "HaloDialog_CloseButton"
    const val TITLE = "HaloDialog_Title"
}
