/*
 * Shape helpers: a fully rounded corner size, plus ways to keep only one edge's corners.
 */
package ru.x5.una.ui.utils.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize

/**
 * Fifty percent of the shorter side, so a square turns round.
 */
val CircleCorner = CornerSize(50)

/**
 * Keeps top corners, squares the bottom ones.
 */
fun CornerBasedShape.onlyTop(): CornerBasedShape = copy(topStart = topStart, topEnd = topEnd, bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
fun CornerBasedShape.onlyBottom(): CornerBasedShape = copy(topStart = ZeroCornerSize, topEnd = ZeroCornerSize, bottomStart = bottomStart, bottomEnd = bottomEnd)
