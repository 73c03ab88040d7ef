/*
 * Groups icons into size namespaces and adds an extension that draws any ImageVector as a
 * Material3 Icon.
 */
package ru.x5.una.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

public object UnaIcons {
    public object x16

    public object x24
}

/**
 * Tint defaults to the surrounding content color, and a null description leaves the icon unlabeled
 * for accessibility services.
 */
@Composable
public fun ImageVector.Icon(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
): Unit = Icon(
    imageVector = this,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint,
)
