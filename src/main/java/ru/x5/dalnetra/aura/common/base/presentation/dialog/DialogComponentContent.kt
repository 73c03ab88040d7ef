/*
 * Renders a dialog component by passing its dialogState and the optional modifier to HaloDialog,
 * adding no layout.
 */
package ru.x5.dalnetra.aura.common.base.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog

@Composable
fun DialogComponentContent(component: DialogComponent, modifier: Modifier = Modifier) {
    HaloDialog(
        state = component.dialogState, modifier = modifier
    )

}
