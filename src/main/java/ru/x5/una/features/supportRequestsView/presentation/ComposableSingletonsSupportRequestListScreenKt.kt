/*
 * Keeps fixed composable lambdas for the support request list screen: an empty row slot, a
 * left-arrow icon and a right-chevron icon. Each one is created once as an object field and shared
 * by every use.
 */
package ru.x5.una.features.supportrequestsview.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.ArrowLeft
import ru.x5.una.ui.icons.x24.Chevron1Right

@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsSupportRequestListScreenKt {
    /**
     * This row-scoped slot draws nothing.
     */
    val `lambda-1572558269`: @Composable RowScope.() -> Unit = {
    }
    val `lambda-180126962`: @Composable () -> Unit = {
        Icon(UnaIcons.x24.ArrowLeft, null)
    }
    val `lambda-818297830`: @Composable RowScope.() -> Unit = { Icon(UnaIcons.x24.Chevron1Right, null) }
}
