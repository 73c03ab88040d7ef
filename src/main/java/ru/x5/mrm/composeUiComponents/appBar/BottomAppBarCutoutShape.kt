package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeUiComponents.scaffold.FabPlacement

/** Gap between a docked FAB and the edge of the hole cut for it. */
private val CutoutOffset = 4.dp

/**
 * The bar's rectangle with a hole in the shape of [cutoutShape], grown by a small gap, around a
 * FAB docked on the bar's top edge at [fabPlacement].
 */
internal data class BottomAppBarCutoutShape(
    val cutoutShape: Shape,
    val fabPlacement: FabPlacement,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bar = Path().apply { addRect(Rect(0f, 0f, size.width, size.height)) }
        val cutoutOffset = with(density) { CutoutOffset.toPx() }
        val cutoutSize = Size(
            width = fabPlacement.width + 2 * cutoutOffset,
            height = fabPlacement.height + 2 * cutoutOffset,
        )
        val cutout = Path().apply {
            addOutline(cutoutShape.createOutline(cutoutSize, layoutDirection, density))
            // The FAB's centre lies on the bar's top edge, so the hole starts half its height above.
            translate(Offset(fabPlacement.left - cutoutOffset, -cutoutSize.height / 2f))
        }
        return Outline.Generic(Path().apply { op(bar, cutout, PathOperation.Difference) })
    }
}
