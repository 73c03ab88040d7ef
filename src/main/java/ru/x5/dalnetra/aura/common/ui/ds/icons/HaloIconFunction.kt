package ru.x5.dalnetra.aura.common.ui.ds.icons

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The call form `Icon(HaloIcons.X24.Name)` of [ImageVector.Icon], which many screens use.
 * [contentDescription] is a CharSequence so that in files that import material3's `Icon` as well,
 * calls that give a description keep resolving to that (more specific) one.
 */
@Composable
public fun Icon(
    imageVector: ImageVector,
    contentDescription: CharSequence? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    imageVector.Icon(modifier = modifier, tint = tint, contentDescription = contentDescription?.toString())
}
