/*
 * Holds an icon as an optional resource id, vector and description.
 */
package ru.x5.una.ui.theme.icon

import androidx.compose.ui.graphics.vector.ImageVector

public class UnaIcon(
    public val resourceId: Int? = null,
    public val imageVector: ImageVector? = null,
    public val description: String? = null,
)
