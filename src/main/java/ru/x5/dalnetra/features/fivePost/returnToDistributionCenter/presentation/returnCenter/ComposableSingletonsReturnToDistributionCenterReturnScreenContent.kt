/*
 * Keeps one shared composable lambda that draws the X24 ArrowLeft icon with a localized back
 * content description, so callers can reuse a single instance instead of building a new lambda.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter

import androidx.compose.runtime.Composable

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_back

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object ComposableSingletonsReturnToDistributionCenterReturnScreenContent {

    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_back),
        )
    }
}
