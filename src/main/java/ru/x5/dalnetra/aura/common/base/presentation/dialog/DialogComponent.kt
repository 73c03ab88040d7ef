/*
 * Contract exposing the HaloDialog state a dialog screen renders.
 */
package ru.x5.dalnetra.aura.common.base.presentation.dialog

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

interface DialogComponent {
    val dialogState: HaloDialogState
}
