/*
 * Adds an extension that draws any ImageVector through the Material 3 Icon composable, so a vector
 * can be rendered by calling Icon on it directly.
 */
@file:JvmName("HaloIconsKt")

package ru.x5.dalnetra.aura.common.ui.ds.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.JvmName

/**
 * The tint default is read from LocalContentColor at the call site, so the icon follows the
 * surrounding content color; a null contentDescription marks it as decorative.
 */
@Composable
public fun ImageVector.Icon(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    Icon(
        imageVector = this,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
