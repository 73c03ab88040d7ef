/*
 * Builds the 16×16 checklist icon on the first read of HaloIcons.X16.ListChecklist and keeps it in
 * cachedListChecklist for later reads. One opaque black path holds a check mark and three
 * left-aligned bars whose lengths shrink from top to bottom.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Иконка «Small.ListChecklist», viewBox 16×16; собирается один раз и кешируется. */
public val HaloIcons.X16.ListChecklist: ImageVector
    get() = cachedListChecklist ?: ImageVector.Builder(
        name = "Small.ListChecklist",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
    ).apply {
        // Subpaths do not overlap, so each is filled in full regardless of the fill rule.
        path(fill = SolidColor(Color(0xFF000000))) {
            // Check mark: its right arm rises to about (14.97, 8.59), and its tip bottoms out near
            // (9.6, 13.32). The short arm ends at about (7.2, 10.3).
            moveTo(13.922f, 7.52f)
            curveToRelative(0.285f, -0.252f, 0.72f, -0.251f, 1.005f, 0.013f)
            curveToRelative(0.303f, 0.282f, 0.321f, 0.757f, 0.039f, 1.061f)
            lineToRelative(-4.333f, 4.666f)
            curveToRelative(-0.274f, 0.295f, -0.732f, 0.321f, -1.037f, 0.059f)
            lineToRelative(-2.334f, -2.0f)
            lineToRelative(-0.056f, -0.052f)
            curveToRelative(-0.262f, -0.276f, -0.278f, -0.71f, -0.025f, -1.005f)
            curveToRelative(0.252f, -0.295f, 0.685f, -0.346f, 0.997f, -0.129f)
            lineToRelative(0.06f, 0.048f)
            lineToRelative(1.785f, 1.53f)
            lineToRelative(3.844f, -4.139f)
            lineToRelative(0.055f, -0.052f)
            close()
            // Relative to the check mark's start (13.922, 7.52), this lands at (4.493, 10.337),
            // giving the bottom bar x 1.0 to 5.167. Moving the check mark's start moves this bar
            // too.
            moveToRelative(-9.429f, 2.817f)
            curveToRelative(0.378f, 0.038f, 0.674f, 0.358f, 0.674f, 0.746f)
            curveToRelative(0.0f, 0.388f, -0.296f, 0.708f, -0.674f, 0.746f)
            lineToRelative(-0.076f, 0.004f)
            horizontalLineTo(1.75f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.414f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(2.667f)
            lineToRelative(0.076f, 0.004f)
            close()
            // Middle bar: x 1.0 to 10.5, y 6.666 to 8.166.
            moveTo(9.75f, 6.666f)
            curveToRelative(0.414f, 0.0f, 0.75f, 0.336f, 0.75f, 0.75f)
            curveToRelative(0.0f, 0.414f, -0.336f, 0.75f, -0.75f, 0.75f)
            horizontalLineTo(1.75f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.414f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(8.0f)
            close()
            // Top bar, the longest: x 1.0 to 13.167, y 3.004 to about 4.504.
            moveTo(12.493f, 3.004f)
            curveToRelative(0.378f, 0.038f, 0.674f, 0.358f, 0.674f, 0.746f)
            curveToRelative(0.0f, 0.388f, -0.296f, 0.708f, -0.674f, 0.746f)
            lineToRelative(-0.076f, 0.004f)
            horizontalLineTo(1.75f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.414f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(10.667f)
            lineToRelative(0.076f, 0.004f)
            close()
        }
    }.build().also { cachedListChecklist = it }

/**
 * Null until the getter's first build stores its result here.
 */
private var cachedListChecklist: ImageVector? = null
