/*
 * Builds a 24 by 24 vector icon from fixed path data the first time it is read, and adds a preview
 * that displays it. The `Pdf` getter checks the private `_Pdf` field, fills it on the first read
 * and returns that same instance on every later read, so the path below is built into an
 * `ImageVector` only once per process. The preview reads the getter like any other caller.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Reading this property is the only way the cache is filled. Callers never touch `_Pdf` directly.
 */
public val Pdf: ImageVector
    get() {
        // After the first build this branch returns at once and skips the builder.
        if (_Pdf != null) {
            return _Pdf!!
        }
        // The viewport equals the default size in dp, so at the default size one path unit maps to
        // one dp.
        _Pdf = ImageVector.Builder(
            name = "Pdf",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All contours share one fill and have no stroke, so the stroke values never affect
            // drawing. With `NonZero` filling, an inner contour leaves a gap only when its points
            // run the opposite way round to the contour enclosing it.
            path(
                fill = SolidColor(Color(0xFF7B8F9E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Each `curveTo` takes two control points and then the end point. This contour and
                // the next four stay between y 15.6 and 21.8, below the contours that begin at
                // 2.25.
                moveTo(11.654f, 15.625f)
                curveTo(12.466f, 15.625f, 13.245f, 15.948f, 13.819f, 16.521f)
                curveTo(14.395f, 17.096f, 14.718f, 17.875f, 14.718f, 18.688f)
                curveTo(14.718f, 19.501f, 14.394f, 20.279f, 13.819f, 20.853f)
                curveTo(13.245f, 21.427f, 12.467f, 21.751f, 11.654f, 21.751f)
                horizontalLineTo(10.498f)
                curveTo(10.084f, 21.751f, 9.748f, 21.415f, 9.748f, 21.001f)
                verticalLineTo(16.375f)
                curveTo(9.748f, 15.961f, 10.084f, 15.625f, 10.498f, 15.625f)
                horizontalLineTo(11.654f)
                close()
                // This contour runs its corners as quarter curves of radius 0.75, so a segment
                // ends as a rounded tip, for example from 19.83,15.625 to 19.83,17.125.
                moveTo(19.83f, 15.625f)
                curveTo(20.244f, 15.625f, 20.58f, 15.961f, 20.58f, 16.375f)
                curveTo(20.58f, 16.789f, 20.244f, 17.125f, 19.83f, 17.125f)
                horizontalLineTo(18.074f)
                verticalLineTo(18.324f)
                horizontalLineTo(19.444f)
                curveTo(19.858f, 18.324f, 20.194f, 18.66f, 20.194f, 19.074f)
                curveTo(20.194f, 19.488f, 19.858f, 19.824f, 19.444f, 19.824f)
                horizontalLineTo(18.074f)
                verticalLineTo(21.001f)
                curveTo(18.074f, 21.415f, 17.738f, 21.751f, 17.324f, 21.751f)
                curveTo(16.91f, 21.751f, 16.574f, 21.415f, 16.574f, 21.001f)
                verticalLineTo(16.375f)
                curveTo(16.574f, 15.961f, 16.91f, 15.625f, 17.324f, 15.625f)
                horizontalLineTo(19.83f)
                close()
                // This outer contour encloses the one that starts at 5.166,18.722.
                moveTo(5.813f, 15.629f)
                curveTo(7.08f, 15.629f, 8.11f, 16.657f, 8.11f, 17.925f)
                curveTo(8.11f, 19.193f, 7.081f, 20.222f, 5.813f, 20.222f)
                horizontalLineTo(5.166f)
                verticalLineTo(20.993f)
                curveTo(5.166f, 21.407f, 4.83f, 21.743f, 4.416f, 21.743f)
                curveTo(4.002f, 21.743f, 3.666f, 21.407f, 3.666f, 20.993f)
                verticalLineTo(16.379f)
                curveTo(3.666f, 15.965f, 4.002f, 15.629f, 4.416f, 15.629f)
                horizontalLineTo(5.813f)
                close()
                // This contour sits inside the one starting at 11.654,15.625 and runs bottom,
                // right, top, left, which is opposite to that one. It therefore stays unfilled,
                // and reversing its point order would fill it.
                moveTo(11.248f, 20.251f)
                horizontalLineTo(11.654f)
                curveTo(12.069f, 20.251f, 12.466f, 20.086f, 12.76f, 19.793f)
                verticalLineTo(19.792f)
                curveTo(13.053f, 19.5f, 13.218f, 19.103f, 13.218f, 18.688f)
                curveTo(13.218f, 18.273f, 13.052f, 17.876f, 12.76f, 17.584f)
                verticalLineTo(17.583f)
                curveTo(12.466f, 17.289f, 12.069f, 17.125f, 11.654f, 17.125f)
                horizontalLineTo(11.248f)
                verticalLineTo(20.251f)
                close()
                // This contour runs opposite to the one starting at 5.813,15.629, so it stays an
                // unfilled gap inside it.
                moveTo(5.166f, 18.722f)
                horizontalLineTo(5.813f)
                curveTo(6.252f, 18.722f, 6.61f, 18.365f, 6.61f, 17.925f)
                curveTo(6.61f, 17.486f, 6.253f, 17.129f, 5.813f, 17.129f)
                horizontalLineTo(5.166f)
                verticalLineTo(18.722f)
                close()
                // This outer contour spans y 2.25 to 13.7. The stretch from 19.081,9.412 back to
                // 13.578,3.75 forms an inner boundary rather than the outside edge.
                moveTo(13.832f, 2.25f)
                curveTo(14.609f, 2.25f, 15.353f, 2.567f, 15.892f, 3.127f)
                horizontalLineTo(15.893f)
                lineTo(19.786f, 7.183f)
                verticalLineTo(7.184f)
                curveTo(20.296f, 7.715f, 20.581f, 8.424f, 20.581f, 9.161f)
                verticalLineTo(12.951f)
                curveTo(20.581f, 13.365f, 20.245f, 13.701f, 19.831f, 13.701f)
                curveTo(19.417f, 13.701f, 19.081f, 13.365f, 19.081f, 12.951f)
                verticalLineTo(9.412f)
                horizontalLineTo(16.949f)
                curveTo(15.144f, 9.408f, 13.671f, 7.989f, 13.582f, 6.206f)
                lineTo(13.578f, 6.032f)
                verticalLineTo(3.75f)
                horizontalLineTo(8.026f)
                curveTo(6.34f, 3.744f, 4.958f, 5.087f, 4.918f, 6.773f)
                verticalLineTo(12.951f)
                curveTo(4.918f, 13.365f, 4.582f, 13.701f, 4.168f, 13.701f)
                curveTo(3.754f, 13.701f, 3.418f, 13.365f, 3.418f, 12.951f)
                verticalLineTo(6.738f)
                curveTo(3.477f, 4.236f, 5.528f, 2.243f, 8.029f, 2.251f)
                lineTo(13.832f, 2.25f)
                close()
                // This triangle runs down, right and then back up the diagonal, against the
                // previous contour, so it is cut out of the area that contour fills.
                moveTo(15.078f, 6.033f)
                curveTo(15.078f, 7.07f, 15.916f, 7.91f, 16.952f, 7.912f)
                horizontalLineTo(18.407f)
                lineTo(15.078f, 4.444f)
                verticalLineTo(6.033f)
                close()
            }
        }.build()

        // `_Pdf` was assigned just above, so the non-null assertion cannot fail on this path.
        return _Pdf!!
    }

/**
 * The getter alone reads and writes this field. It stays null until the first read of `Pdf`.
 */
private var _Pdf: ImageVector? = null

@Preview
@Composable
private fun PdfPreview() {
    // The padding keeps the 24dp icon off the edge of the preview.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Pdf,
            contentDescription = null
        )
    }
}
