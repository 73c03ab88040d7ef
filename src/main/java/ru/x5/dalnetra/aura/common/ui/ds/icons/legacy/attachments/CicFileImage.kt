/*
 * Defines the image attachment icon as an extension property on LegacyIcons.Attachments that is
 * built once and cached in a file-level variable. The getter draws a white, grey-stroked sheet and
 * then a grey eye symbol over it, whose hollow parts come from the even-odd fill rule. It stores
 * the built vector before returning it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * Null until the first getter call builds the vector. After that, every read returns this
 * instance.
 */
private var cachedFileImage: ImageVector? = null

/**
 * Иконка изображения: белый лист с серой обводкой и символ глаза. 24×24.
 */
public val LegacyIcons.Attachments.FileImage: ImageVector
    get() {
        cachedFileImage?.let { return it }
        val icon = ImageVector.Builder(
            name = "CicFileImage",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Лист файла (белый фон, тонкая серая обводка)
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFCFD4DC)),
                strokeLineWidth = 0.5f,
            ) {
                // The sheet edges sit 0.25 inside the viewport, at x 2.25 to 21.75 and y 0.25 to
                // 23.75. The 0.5-wide stroke is centred on the path, so its outer half reaches
                // exactly x 2 to 22 and y 0 to 24 without clipping.
                moveTo(20f, 23.75f)
                horizontalLineTo(4f)
                curveTo(3.034f, 23.75f, 2.25f, 22.966f, 2.25f, 22f)
                verticalLineTo(2f)
                curveTo(2.25f, 1.033f, 3.034f, 0.25f, 4f, 0.25f)
                horizontalLineTo(15.751f)
                // The top-right corner is cut diagonally toward (21.75, 6.006), the same shape as
                // the filled sheet icon but traced 0.25 further in.
                curveTo(16.198f, 0.25f, 16.627f, 0.421f, 16.952f, 0.727f)
                lineTo(19.101f, 2.753f)
                lineTo(21.201f, 4.733f)
                curveTo(21.551f, 5.063f, 21.75f, 5.524f, 21.75f, 6.006f)
                verticalLineTo(22f)
                curveTo(21.75f, 22.966f, 20.966f, 23.75f, 20f, 23.75f)
                close()
            }
            // Символ изображения — глаз: контур глаза и зрачок заданы
            // парами вложенных контуров, правило EvenOdd вырезает
            // внутренние области.
            path(
                fill = SolidColor(Color(0xFFB4BBC6)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four subpaths are centred at (12, 12): an inner almond, an outer almond, a
                // circle of radius 1.25 and a circle of radius 2.75. Even-odd fills a point only
                // when an odd number of contours enclose it. At (18.5, 12) only the outer almond
                // encloses it, so it is filled as the eye outline. At (15, 12) both almonds do, so
                // it stays empty. At (13.5, 12) three do, filling the iris ring. At the centre
                // four do, leaving it empty.
                moveTo(5.998f, 11.932f)
                curveTo(7.304f, 10.010f, 9.505f, 8.750f, 12f, 8.750f)
                curveTo(14.495f, 8.750f, 16.696f, 10.010f, 18.002f, 11.932f)
                curveTo(18.030f, 11.973f, 18.030f, 12.027f, 18.002f, 12.068f)
                curveTo(16.696f, 13.990f, 14.495f, 15.250f, 12f, 15.250f)
                curveTo(9.505f, 15.250f, 7.304f, 13.990f, 5.998f, 12.068f)
                curveTo(5.970f, 12.027f, 5.970f, 11.973f, 5.998f, 11.932f)
                close()
                moveTo(12f, 7.250f)
                curveTo(8.987f, 7.250f, 6.330f, 8.773f, 4.757f, 11.089f)
                curveTo(4.384f, 11.639f, 4.384f, 12.361f, 4.757f, 12.911f)
                curveTo(6.330f, 15.226f, 8.987f, 16.750f, 12f, 16.750f)
                curveTo(15.013f, 16.750f, 17.670f, 15.226f, 19.243f, 12.911f)
                curveTo(19.617f, 12.361f, 19.617f, 11.639f, 19.243f, 11.089f)
                curveTo(17.670f, 8.773f, 15.013f, 7.250f, 12f, 7.250f)
                close()
                moveTo(10.75f, 12f)
                curveTo(10.75f, 11.310f, 11.310f, 10.750f, 12f, 10.750f)
                curveTo(12.690f, 10.750f, 13.250f, 11.310f, 13.250f, 12f)
                curveTo(13.250f, 12.690f, 12.690f, 13.250f, 12f, 13.250f)
                curveTo(11.310f, 13.250f, 10.750f, 12.690f, 10.750f, 12f)
                close()
                moveTo(12f, 9.250f)
                curveTo(10.481f, 9.250f, 9.250f, 10.481f, 9.250f, 12f)
                curveTo(9.250f, 13.519f, 10.481f, 14.750f, 12f, 14.750f)
                curveTo(13.519f, 14.750f, 14.750f, 13.519f, 14.750f, 12f)
                curveTo(14.750f, 10.481f, 13.519f, 9.250f, 12f, 9.250f)
                close()
            }
        }.build()
        // Cached before returning, so the next read takes the early return.
        cachedFileImage = icon
        return icon
    }
