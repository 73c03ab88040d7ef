/*
 * Holds a footer's button icon and price strings; only oldPrice may be null.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomSheetFooterInfo(
    val buttonIcon: ImageVector,
    val price: String,
    val oldPrice: String?,
    val merchstyle: String
)
