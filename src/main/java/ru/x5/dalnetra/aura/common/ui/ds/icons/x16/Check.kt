/*
 * Keeps the old Check name working as a deprecated alias for the circled check icon.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
)
@Deprecated(
    message =
        "Используйте `HaloIcons.X16.CheckWithoutCircle`, если вам нужен `16x16/check`. " +
            "Используйте `HaloIcons.X16.CheckWithCircle`, если вам нужен `16x16/info and warnings/check`.",
)
/**
 * Each read delegates to the CheckWithCircle getter, so both names share one cached vector.
 */
public val HaloIcons.X16.Check: ImageVector
    get() = HaloIcons.X16.CheckWithCircle
