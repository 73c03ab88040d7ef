/*
 * Provides one composable lambda that draws the 24-size left-arrow icon from the design-system
 * icon set, described by the obtainBags back string. The lambda is created once when the object
 * loads and the same instance is handed to every caller. The description text is looked up each
 * time the lambda composes, so it follows the current resources.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.runtime.Composable
import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__cd_back
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Internal, so the lambda can be reached only from within this module.
 */
internal object ComposableSingletonsObtainBagsBagDetailsScreenContentKt {
    // Back arrow icon for the bag details screen.
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            root = HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(
                resource = Res.string.obtainBags__cd_back,
            ),
        )
    }
}
