package ru.x5.dalnetra.aura.common.ui.ds.icons.smile

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Callers name these icons in another case than the icon files declare; each name returns the
// icon that its file declares.

public val HaloIcons.Smile.negative: ImageVector
    get() = HaloIcons.Smile.Negative

public val HaloIcons.Smile.neutral: ImageVector
    get() = HaloIcons.Smile.Neutral

public val HaloIcons.Smile.positive: ImageVector
    get() = HaloIcons.Smile.Positive
