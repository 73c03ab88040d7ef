/*
 * Defines the Excel attachment icon as an extension property on LegacyIcons.Attachments that
 * builds its ImageVector on the first read and then returns that same instance. The getter checks
 * a file-level cache. On a miss it draws a green sheet and then a white X in a 24-unit viewport,
 * stores the result and returns it. The X must be added second so that it paints over the sheet.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * Null until the first getter call builds the vector. Because it is private to the file, only the
 * FileExcel getter touches it.
 */
private var cachedFileExcel: ImageVector? = null

/**
 * Иконка Excel-файла: зелёный лист с белым знаком «X». 24×24.
 */
public val LegacyIcons.Attachments.FileExcel: ImageVector
    get() {
        // A cache hit skips rebuilding all the path data on repeated reads of the property.
        cachedFileExcel?.let { return it }
        // The viewport matches the default size, so one path unit is one dp at 24 dp. At 48 dp
        // each unit scales to 2 dp.
        val icon = ImageVector.Builder(
            name = "CicFileExcel",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Лист файла
            path(fill = SolidColor(Color(0xFF46A527))) {
                // The sheet spans x 2 to 22 and y 0 to 24, with corners rounded at a radius of
                // about 2, for example the curve from (2, 2) to (4, 0).
                moveTo(2f, 2f)
                curveTo(2f, 0.895f, 2.895f, 0f, 4f, 0f)
                horizontalLineTo(15.751f)
                // From x 15.751 on the top edge to (22, 6.006), the outline cuts the top-right
                // corner diagonally. Short curves ease into and out of the two straight segments.
                curveTo(16.261f, 0f, 16.752f, 0.195f, 17.123f, 0.545f)
                lineTo(19.273f, 2.571f)
                lineTo(21.372f, 4.551f)
                curveTo(21.773f, 4.929f, 22f, 5.455f, 22f, 6.006f)
                verticalLineTo(22f)
                curveTo(22f, 23.105f, 21.105f, 24f, 20f, 24f)
                horizontalLineTo(4f)
                curveTo(2.895f, 24f, 2f, 23.105f, 2f, 22f)
                verticalLineTo(2f)
                close()
            }
            // Буква "X" по центру листа
            path(fill = SolidColor(Color.White)) {
                // The X is a single closed outline traced around its four arms, starting at the
                // bottom-left arm end. The curve runs round off each arm end.
                moveTo(8.711f, 18.112f)
                curveTo(8.478f, 18.112f, 8.286f, 18.051f, 8.137f, 17.930f)
                curveTo(7.988f, 17.799f, 7.899f, 17.641f, 7.871f, 17.454f)
                curveTo(7.852f, 17.258f, 7.918f, 17.062f, 8.067f, 16.866f)
                // This line, the vertical step and the next line form the inner notch where the
                // two left arms meet near x 11.3. The same pattern recurs on the top, right and
                // bottom sides.
                lineTo(11.273f, 12.596f)
                verticalLineTo(13.366f)
                lineTo(8.221f, 9.278f)
                curveTo(8.072f, 9.073f, 8.006f, 8.877f, 8.025f, 8.690f)
                curveTo(8.044f, 8.494f, 8.128f, 8.335f, 8.277f, 8.214f)
                curveTo(8.426f, 8.083f, 8.613f, 8.018f, 8.837f, 8.018f)
                curveTo(9.024f, 8.018f, 9.187f, 8.065f, 9.327f, 8.158f)
                curveTo(9.476f, 8.242f, 9.626f, 8.387f, 9.775f, 8.592f)
                lineTo(12.295f, 12.064f)
                horizontalLineTo(11.721f)
                lineTo(14.227f, 8.592f)
                curveTo(14.376f, 8.387f, 14.521f, 8.242f, 14.661f, 8.158f)
                curveTo(14.810f, 8.065f, 14.983f, 8.018f, 15.179f, 8.018f)
                curveTo(15.412f, 8.018f, 15.604f, 8.079f, 15.753f, 8.200f)
                curveTo(15.902f, 8.321f, 15.986f, 8.480f, 16.005f, 8.676f)
                curveTo(16.024f, 8.863f, 15.953f, 9.063f, 15.795f, 9.278f)
                lineTo(12.743f, 13.366f)
                verticalLineTo(12.596f)
                lineTo(15.935f, 16.866f)
                curveTo(16.084f, 17.062f, 16.149f, 17.258f, 16.131f, 17.454f)
                curveTo(16.112f, 17.641f, 16.028f, 17.799f, 15.879f, 17.930f)
                curveTo(15.729f, 18.051f, 15.533f, 18.112f, 15.291f, 18.112f)
                curveTo(15.113f, 18.112f, 14.950f, 18.065f, 14.801f, 17.972f)
                curveTo(14.661f, 17.879f, 14.512f, 17.729f, 14.353f, 17.524f)
                lineTo(11.693f, 13.884f)
                horizontalLineTo(12.309f)
                lineTo(9.663f, 17.524f)
                curveTo(9.514f, 17.729f, 9.364f, 17.879f, 9.215f, 17.972f)
                curveTo(9.066f, 18.065f, 8.898f, 18.112f, 8.711f, 18.112f)
                close()
            }
        }.build()
        // Stored before returning, so later reads take the early return.
        cachedFileExcel = icon
        return icon
    }
