package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * The export-point button of a log line.
 */
@Composable
internal fun MyRatioButton(isSelected: Boolean, onSelectPoint: () -> Unit) {
    RadioButton(selected = isSelected, onClick = onSelectPoint)
}

/**
 * Holds the button's place (invisible) so lines keep their width while the real one animates.
 */
@Composable
internal fun PhantomMyRatioButton(isSelected: Boolean) {
    RadioButton(selected = isSelected, onClick = null, modifier = Modifier.alpha(0f))
}

/**
 * The bar that joins the lines of an export range; it starts at the first point's middle and ends
 * at the last one's.
 */
@Composable
internal fun MyVerticalLine(onSelectPoint: () -> Unit, isFirstSelected: Boolean, isLastSelected: Boolean, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Box(modifier.width(48.dp).clickable(onClick = onSelectPoint)) {
        Canvas(Modifier.size(48.dp).then(modifier)) {
            val x = size.width / 2
            val top = if (isFirstSelected) size.height / 2 else 0f
            val bottom = if (isLastSelected) size.height / 2 else size.height
            drawLine(color, Offset(x, top), Offset(x, bottom), strokeWidth = 4.dp.toPx())
            if (isFirstSelected || isLastSelected) drawCircle(color, 6.dp.toPx(), Offset(x, size.height / 2))
        }
    }
}
