// Stand-in for the three Tabler icons the support-request creation screen shows (compose-icons'
// Android artifact is not served): plain one-colour 24dp shapes in their place.
package compose.icons.tablericons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import compose.icons.TablerIcons

private fun outline(name: String, draw: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(
        stroke = SolidColor(Color.Black),
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        pathBuilder = draw,
    ).build()

/** A circle with an exclamation mark. */
val TablerIcons.AlertCircle: ImageVector by lazy {
    outline("AlertCircle") {
        moveTo(21f, 12f); arcToRelative(9f, 9f, 0f, true, true, -18f, 0f); arcToRelative(9f, 9f, 0f, true, true, 18f, 0f)
        moveTo(12f, 8f); lineTo(12f, 12f)
        moveTo(12f, 16f); lineTo(12.01f, 16f)
    }
}

/** A left-pointing arrow. */
val TablerIcons.ArrowNarrowLeft: ImageVector by lazy {
    outline("ArrowNarrowLeft") {
        moveTo(5f, 12f); lineTo(19f, 12f)
        moveTo(5f, 12f); lineTo(9f, 16f)
        moveTo(5f, 12f); lineTo(9f, 8f)
    }
}

/** A keyboard outline. */
val TablerIcons.Keyboard: ImageVector by lazy {
    outline("Keyboard") {
        moveTo(4f, 6f); lineTo(20f, 6f); lineTo(20f, 18f); lineTo(4f, 18f); close()
        moveTo(8f, 14f); lineTo(16f, 14f)
    }
}
