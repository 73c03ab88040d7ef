/*
 * Shape helpers: a corner at 50 percent of the shape's size, which rounds a box into a pill or
 * circle, and copies of a corner shape that keep only the top or only the bottom corners rounded
 * and square the others.
 */
package ru.x5.una.kmp.ui.utils.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize

val CircleCorner = CornerSize(50)

fun CornerBasedShape.onlyTop(): CornerBasedShape =
    copy(
        topStart = topStart,
        topEnd = topEnd,
        bottomEnd = ZeroCornerSize,
        bottomStart = ZeroCornerSize,
    )
fun CornerBasedShape.onlyBottom(): CornerBasedShape =
    copy(
        topStart = ZeroCornerSize,
        topEnd = ZeroCornerSize,
        bottomEnd = bottomEnd,
        bottomStart = bottomStart,
    )
