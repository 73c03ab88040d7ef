/*
 * Shape helpers: a half-size corner and extensions keeping the corners on one side of a shape
 * while zeroing the other two.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize

/**
 * Fifty percent of the smaller side, giving a circle on squares and pill ends on rectangles.
 */
val CircleCorner = CornerSize(50)

fun CornerBasedShape.onlyTop(): CornerBasedShape =
    copy(
        topStart = this.topStart,
        topEnd = this.topEnd,
        bottomStart = ZeroCornerSize,
        bottomEnd = ZeroCornerSize,
    )

fun CornerBasedShape.onlyBottom(): CornerBasedShape =
    copy(
        topStart = ZeroCornerSize,
        topEnd = ZeroCornerSize,
        bottomStart = this.bottomStart,
        bottomEnd = this.bottomEnd,
    )

/**
 * Start and end follow layout direction, so in right-to-left layouts these are the right corners.
 */
fun CornerBasedShape.onlyStart(): CornerBasedShape =
    copy(
        topStart = this.topStart,
        bottomStart = this.bottomStart,
        topEnd = ZeroCornerSize,
        bottomEnd = ZeroCornerSize,
    )

fun CornerBasedShape.onlyEnd(): CornerBasedShape =
    copy(
        topEnd = this.topEnd,
        bottomEnd = this.bottomEnd,
        topStart = ZeroCornerSize,
        bottomStart = ZeroCornerSize,
    )
