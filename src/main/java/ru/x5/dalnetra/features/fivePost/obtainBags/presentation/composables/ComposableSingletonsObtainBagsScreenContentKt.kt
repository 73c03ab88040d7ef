/*
 * Holds one composable lambda that draws the same left-arrow icon with the same obtainBags back
 * description as the bag details screen's lambda, so both screens show an identical back control.
 * The object is initialized once and its property always returns that single lambda instance. The
 * string resource is read when the lambda composes rather than when the object is created.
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
internal object ComposableSingletonsObtainBagsScreenContentKt {
    // Back arrow icon for the obtain bags screen.
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            root = HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(
                resource = Res.string.obtainBags__cd_back,
            ),
        )
    }
}
