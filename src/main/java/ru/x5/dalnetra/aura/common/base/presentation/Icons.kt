/*
 * Names the design-system vectors that shared presentation code uses, so callers pick an enum
 * constant and read its imageVector instead of referencing HaloIcons directly.
 */
package ru.x5.dalnetra.aura.common.base.presentation

import androidx.compose.ui.graphics.vector.ImageVector

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.bell
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation

enum class Icons(val imageVector: ImageVector) {
    CHECK_WITH_CIRCLE(HaloIcons.X24.checkWithCircle),
    ERROR_X(HaloIcons.X24.errorX),
    DOCUMENT(HaloIcons.X24.document),
    /**
     * These two come from the X16 set; every other constant uses X24.
     */
    CHECK_CIRCLED(HaloIcons.X16.checkCircled),
    ERROR_CROSS_FILLED(HaloIcons.X16.errorCrossFilled),
    BELL(HaloIcons.X24.bell),
    EXCLAMATION(HaloIcons.X24.exclamation)
}
