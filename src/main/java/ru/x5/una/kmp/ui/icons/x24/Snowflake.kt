/*
 * Builds a 24 by 24 snowflake icon as a Compose ImageVector and exposes it as an extension
 * property on UnaIcons.x24. The getter checks a file-private cache first. Only on a miss does it
 * assemble one filled path with ImageVector.Builder, build it and store the result, so later reads
 * return that same instance. The path is a single closed outline that starts on the top arm, runs
 * around six arms set about the point (12, 12), and returns to its start.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector after the first access; null means it has not been built yet. Being
 * file-private, it is read and written only by the getter below.
 */
private var snowflakeCache: ImageVector? = null

val UnaIcons.x24.Snowflake: ImageVector
    get() {
        // Copying the cache into a local val lets the null check smart-cast it to ImageVector,
        // which Kotlin refuses for a mutable top-level var.
        val current = snowflakeCache
        if (current != null) {
            return current
        }
        
        
        // The viewport equals the default size, so one path unit is one dp when drawn at 24 dp,
        // and any other size scales all coordinates evenly.
        val builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Snowflake",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )

        // Adds the outline as the only path, filled opaque black (ARGB 0xff000000) with the
        // even-odd rule and no stroke.
        builder.addPath(
            pathData = PathBuilder().apply {
                
                // Arms are 2 units wide, e.g. x 11 to 13 on the top arm. Each pair of cubic curves
                // rounds the end of one branch of an arm's V-shaped tip. The start point sits
                // midway on such a rounded end, and the last curve before close() finishes that
                // end.
                moveTo(8.642610f, 3.485530f)
                curveTo(8.926750f, 3.011950f, 9.541010f, 2.858390f, 10.014600f, 3.142540f)
                lineTo(12.000100f, 4.333840f)
                lineTo(13.985600f, 3.142540f)
                curveTo(14.459200f, 2.858390f, 15.073400f, 3.011950f, 15.357600f, 3.485530f)
                curveTo(15.641700f, 3.959110f, 15.488200f, 4.573370f, 15.014600f, 4.857520f)
                lineTo(13.000100f, 6.066220f)
                // Runs down the right edge of the top arm to (13, 10.27), where it meets the
                // upper-right arm.
                verticalLineTo(10.267900f)
                lineTo(16.638900f, 8.167070f)
                lineTo(16.678400f, 5.818120f)
                curveTo(16.687700f, 5.265910f, 17.142900f, 4.825790f, 17.695100f, 4.835080f)
                curveTo(18.247300f, 4.844370f, 18.687400f, 5.299550f, 18.678100f, 5.851760f)
                lineTo(18.639200f, 8.166900f)
                lineTo(20.663600f, 9.290750f)
                curveTo(21.146500f, 9.558810f, 21.320700f, 10.167600f, 21.052600f, 10.650400f)
                curveTo(20.784500f, 11.133300f, 20.175800f, 11.307400f, 19.692900f, 11.039400f)
                lineTo(17.638900f, 9.899120f)
                // This point and (10, 12) further on are the inner corners right and left of the
                // center, each 2 units from x = 12, where the side arms meet.
                lineTo(14.000100f, 12.000000f)
                lineTo(17.638900f, 14.100900f)
                lineTo(19.692900f, 12.960600f)
                curveTo(20.175800f, 12.692600f, 20.784500f, 12.866700f, 21.052600f, 13.349600f)
                curveTo(21.320600f, 13.832400f, 21.146500f, 14.441200f, 20.663600f, 14.709200f)
                lineTo(18.639200f, 15.833100f)
                lineTo(18.678100f, 18.148200f)
                curveTo(18.687400f, 18.700400f, 18.247300f, 19.155600f, 17.695100f, 19.164900f)
                curveTo(17.142900f, 19.174200f, 16.687700f, 18.734100f, 16.678400f, 18.181900f)
                lineTo(16.638900f, 15.832900f)
                lineTo(13.000100f, 13.732100f)
                // The bottom arm mirrors the top arm, so its edges also run along x = 13 and x =
                // 11.
                verticalLineTo(17.933800f)
                lineTo(15.014600f, 19.142500f)
                curveTo(15.488200f, 19.426700f, 15.641700f, 20.040900f, 15.357600f, 20.514500f)
                curveTo(15.073400f, 20.988100f, 14.459200f, 21.141700f, 13.985600f, 20.857500f)
                lineTo(12.000100f, 19.666200f)
                lineTo(10.014600f, 20.857500f)
                curveTo(9.541010f, 21.141700f, 8.926750f, 20.988100f, 8.642610f, 20.514500f)
                curveTo(8.358460f, 20.040900f, 8.512020f, 19.426700f, 8.985600f, 19.142500f)
                lineTo(11.000100f, 17.933800f)
                verticalLineTo(13.732000f)
                lineTo(7.361250f, 15.832900f)
                lineTo(7.321740f, 18.181900f)
                curveTo(7.312450f, 18.734100f, 6.857260f, 19.174200f, 6.305060f, 19.164900f)
                curveTo(5.752850f, 19.155600f, 5.312730f, 18.700400f, 5.322020f, 18.148200f)
                lineTo(5.360970f, 15.833100f)
                lineTo(3.336520f, 14.709200f)
                curveTo(2.853650f, 14.441200f, 2.679510f, 13.832400f, 2.947570f, 13.349600f)
                curveTo(3.215620f, 12.866700f, 3.824370f, 12.692600f, 4.307240f, 12.960600f)
                lineTo(6.361250f, 14.100900f)
                lineTo(10.000100f, 12.000000f)
                lineTo(6.361210f, 9.899120f)
                lineTo(4.307200f, 11.039400f)
                curveTo(3.824330f, 11.307400f, 3.215580f, 11.133300f, 2.947520f, 10.650400f)
                curveTo(2.679470f, 10.167600f, 2.853610f, 9.558810f, 3.336470f, 9.290750f)
                lineTo(5.360930f, 8.166900f)
                lineTo(5.321980f, 5.851760f)
                curveTo(5.312690f, 5.299550f, 5.752810f, 4.844370f, 6.305020f, 4.835080f)
                curveTo(6.857220f, 4.825790f, 7.312410f, 5.265910f, 7.321700f, 5.818120f)
                lineTo(7.361210f, 8.167070f)
                lineTo(11.000100f, 10.268000f)
                verticalLineTo(6.066220f)
                lineTo(8.985600f, 4.857520f)
                curveTo(8.512020f, 4.573370f, 8.358460f, 3.959110f, 8.642610f, 3.485530f)
                // Joins the outline back to (8.64, 3.49), so the whole snowflake is one closed
                // contour.
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(
                value = Color(0xff000000),
            ),
        )

        // build() turns the builder into an ImageVector, and also{} stores it in the cache before
        // returning it, so the next access takes the early return.
        return builder.build().also { snowflakeCache = it }
    }
