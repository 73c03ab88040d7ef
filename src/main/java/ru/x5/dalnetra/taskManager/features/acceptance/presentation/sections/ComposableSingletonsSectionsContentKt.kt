/*
 * Holds one shared composable lambda that draws a 24-size left-arrow icon. The lambda is created
 * once through composableLambdaInstance with a fixed key and tracked set to false. The icon has no
 * content description and takes the theme's onSurface color.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("unused")
internal object ComposableSingletonsSectionsContentKt {
    @Suppress("LambdaName", "UNCHECKED_CAST")
    internal val `lambda$1370916684`: @Composable () -> Unit =
        composableLambdaInstance(
            key = 1370916684,
            tracked = false,
            block = @Composable {
                // Passing null for contentDescription leaves the icon without an accessibility
                // label.
                Icon(
                    imageVector = HaloIcons.X24.arrowLeft,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            }
        ) as @Composable () -> Unit
}
