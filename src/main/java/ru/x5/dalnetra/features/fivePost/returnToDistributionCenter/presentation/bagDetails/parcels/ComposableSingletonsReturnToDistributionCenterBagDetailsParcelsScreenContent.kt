/*
 * Holds one shared composable lambda that draws the 24-unit left-arrow icon, labelled with the
 * localized back string for accessibility, so callers can pass a single stored instance instead of
 * building a new lambda on every recomposition.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import androidx.compose.runtime.Composable

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_back

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Being an object, its lambda is created once, on first access.
 */
internal object `ComposableSingletons$ReturnToDistributionCenterBagDetailsParcelsScreenContentKt` {
  // Back navigation icon of the parcels screen.
  internal val `lambda$628110497`: @Composable () -> Unit = {
    Icon(
      HaloIcons.X24.arrowLeft,
      contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_back),
    )
  }
}
