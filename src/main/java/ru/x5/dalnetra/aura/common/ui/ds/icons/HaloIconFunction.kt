package ru.x5.dalnetra.aura.common.ui.ds.icons

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The call form `Icon(HaloIcons.X24.Name)` of [ImageVector.Icon], which many screens use.
 */
@Composable
public fun Icon(
    imageVector: ImageVector,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    imageVector.Icon(modifier = modifier, tint = tint, contentDescription = contentDescription)
}
