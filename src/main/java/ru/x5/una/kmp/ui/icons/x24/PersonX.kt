/*
 * Supplies a 24dp person-with-cross icon as an extension property on UnaIcons.x24 and caches it
 * after the first build. Each read checks the private cache field. Only while that field is null
 * does the getter assemble the vector: one black even-odd path holding a head ring, a shoulder
 * band and an X mark. It then stores the built vector for later reads.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The built icon is kept here after the first access. Until then it is null, and the getter
 * rebuilds it.
 */
private var personXCache: ImageVector? = null
public val UnaIcons.x24.PersonX: ImageVector
    get() {
        // Reading into a local val lets the null check smart-cast, which a top-level var does not
        // allow.
        val current = personXCache
        if (current != null) return current
    
        // The 24-unit viewport is drawn at 24dp by default, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonX",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With even-odd filling, the smaller head circle inside the larger one is not painted.
            // The head therefore shows as a ring.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(9.00002f, 8f)
                curveTo(9.00002f, 6.34315f, 10.3432f, 5f, 12f, 5f)
                curveTo(13.6569f, 5f, 15f, 6.34315f, 15f, 8f)
                curveTo(15f, 9.65685f, 13.6569f, 11f, 12f, 11f)
                curveTo(10.3432f, 11f, 9.00002f, 9.65685f, 9.00002f, 8f)
                close()
                moveTo(12f, 3f)
                curveTo(9.2386f, 3f, 7.00002f, 5.23858f, 7.00002f, 8f)
                curveTo(7.00002f, 10.7614f, 9.2386f, 13f, 12f, 13f)
                curveTo(14.7614f, 13f, 17f, 10.7614f, 17f, 8f)
                curveTo(17f, 5.23858f, 14.7614f, 3f, 12f, 3f)
                close()
                // The shoulder band is a curved outline running from about (4.2, 18.5) up to
                // (14.3, 14.3). Short curves close it with rounded ends.
                moveTo(8.55588f, 14.6851f)
                curveTo(10.3863f, 13.9269f, 12.4157f, 13.7939f, 14.3294f, 14.3067f)
                curveTo(14.8629f, 14.4496f, 15.1794f, 14.9979f, 15.0365f, 15.5314f)
                curveTo(14.8936f, 16.0649f, 14.3452f, 16.3815f, 13.8118f, 16.2385f)
                curveTo(12.3233f, 15.8397f, 10.7449f, 15.9432f, 9.32124f, 16.5328f)
                curveTo(7.8976f, 17.1225f, 6.70832f, 18.1655f, 5.93785f, 19.5f)
                curveTo(5.6617f, 19.9783f, 5.05011f, 20.1422f, 4.57182f, 19.866f)
                curveTo(4.09353f, 19.5899f, 3.92965f, 18.9783f, 4.2058f, 18.5f)
                curveTo(5.1964f, 16.7842f, 6.72548f, 15.4433f, 8.55588f, 14.6851f)
                close()
                // The X is drawn as a single outline of two diagonal bars crossing at (19, 19).
                // Each corner point sits about 0.7071 off the bar's centre line on both axes. For
                // example, (21.7071, 17.7071) and (20.2929, 16.2929) differ by 1.4142 on each
                // axis, so each bar is 2 units wide.
                moveTo(21.7071f, 16.2929f)
                curveTo(22.0977f, 16.6834f, 22.0977f, 17.3166f, 21.7071f, 17.7071f)
                // The inner notches such as (20.4142, 19) lie 1.4142 from the centre, where the
                // two bars meet.
                lineTo(20.4142f, 19f)
                lineTo(21.7071f, 20.2929f)
                curveTo(22.0977f, 20.6834f, 22.0977f, 21.3166f, 21.7071f, 21.7071f)
                curveTo(21.3166f, 22.0976f, 20.6834f, 22.0976f, 20.2929f, 21.7071f)
                lineTo(19f, 20.4142f)
                lineTo(17.7071f, 21.7071f)
                curveTo(17.3166f, 22.0976f, 16.6834f, 22.0976f, 16.2929f, 21.7071f)
                curveTo(15.9024f, 21.3166f, 15.9024f, 20.6834f, 16.2929f, 20.2929f)
                lineTo(17.5858f, 19f)
                lineTo(16.2929f, 17.7071f)
                curveTo(15.9024f, 17.3166f, 15.9024f, 16.6834f, 16.2929f, 16.2929f)
                curveTo(16.6834f, 15.9024f, 17.3166f, 15.9024f, 17.7071f, 16.2929f)
                lineTo(19f, 17.5858f)
                lineTo(20.2929f, 16.2929f)
                curveTo(20.6834f, 15.9024f, 21.3166f, 15.9024f, 21.7071f, 16.2929f)
                close()
            }
        }.build().also { personXCache = it }
    }
