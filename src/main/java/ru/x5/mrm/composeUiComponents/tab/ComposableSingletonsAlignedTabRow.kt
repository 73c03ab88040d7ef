/*
 * Draws the standard Material tab row divider, taking no parameters.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

@Composable
internal fun AlignedTabRowDivider() {
    TabRowDefaults.Divider()
}
