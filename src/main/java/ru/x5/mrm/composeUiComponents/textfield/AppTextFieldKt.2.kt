package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

private fun Modifier.drawAppTextFieldFilledBox(
    backgroundColor: Color,
    backgroundShape: Shape,
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val backgroundShapeOutline =
        backgroundShape.createOutline(size, layoutDirection, this)

    drawOutline(backgroundShapeOutline, backgroundColor, style = Fill)

    // The line is centered half a stroke above the bottom so it stays inside the bounds. For
    // example, with a height of 56px and a 2px stroke, y is 55 and the line covers 54 to 56.
    val yOffset = size.height - indicatorThickness.toPx() / 2
    drawLine(
        indicatorColor,
        Offset(0f, yOffset),
        Offset(size.width, yOffset),
        indicatorThickness.toPx()
    )
}

private fun Modifier.drawAppTextFieldOutlinedBox(
    shape: Shape,
    backgroundColor: Color,
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val shapeOutline = shape.createOutline(size, layoutDirection, this)
    // The background is filled at full size before the inset, so the border is painted over its
    // edge.
    drawOutline(shapeOutline, backgroundColor, style = Fill)

    // Inset by half the stroke width so the border stays inside the bounds
    val horizontalCorrection = indicatorThickness.toPx() / 2
    val verticalCorrection = indicatorThickness.toPx() / 2
    drawContext.transform.inset(
        horizontalCorrection, verticalCorrection, horizontalCorrection, verticalCorrection
    )
    // The finally block undoes the inset with the exact negated values, so later drawing in this
    // scope is not shifted or clipped, even if drawing the stroke throws.
    try {
        // The outline is built again after the inset because size is now smaller by one stroke
        // width on each axis, which keeps the stroke centered inside the original bounds.
        val outlineOutline = shape.createOutline(size, layoutDirection, this)
        drawOutline(
            outlineOutline, indicatorColor,
            style = Stroke(indicatorThickness.toPx())
        )
    } finally {
        drawContext.transform.inset(
            -horizontalCorrection, -verticalCorrection, -horizontalCorrection,
            -verticalCorrection
        )
    }
}

private fun Modifier.drawAppTextFieldSimpleBox(
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val yOffset = size.height - indicatorThickness.toPx() / 2
    drawLine(
        indicatorColor,
        Offset(0f, yOffset),
        Offset(size.width, yOffset),
        indicatorThickness.toPx()
    )
}

@Preview
@Composable
private fun AppTextFieldsPreview() {
    AppTheme {
        // All three fields share one state, so typing in any of them updates every field in the
        // preview.
        val (value, setValue) = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            AppOutlinedTextField(
                value = value,
                onValueChange = setValue,
                placeholder = { Text("This is previews placeholder") }
            )

            AppFilledTextField(
                value = value,
                onValueChange = setValue,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("This is also previews placeholder") }
            )

            AppSimpleTextField(
                value = value,
                onValueChange = setValue,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("This is particular simpleWithoutPadding placeholder") }
            )
        }
    }
}
