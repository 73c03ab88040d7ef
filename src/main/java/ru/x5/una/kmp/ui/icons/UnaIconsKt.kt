/*
 * Adds an Icon extension on ImageVector that forwards to the Material3 Icon, using the vector as
 * imageVector. It tints with the ambient LocalContentColor unless a tint is passed, and defaults
 * contentDescription to null.
 */
package ru.x5.una.kmp.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ImageVector.Icon(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) = Icon(
    imageVector = this,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint,
)
