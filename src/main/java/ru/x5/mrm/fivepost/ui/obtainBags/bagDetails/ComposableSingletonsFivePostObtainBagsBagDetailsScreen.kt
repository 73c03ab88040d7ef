/*
 * Holds two composable lambdas: one renders the bag details screen backed by its preview view
 * model, the other a theme-tinted back-arrow icon.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val lambda_647136682: @Composable () -> Unit = {
    FivePostObtainBagsBagDetailsScreen(FivePostObtainBagsBagDetailsViewModelPreview())
}

internal val lambda_2022055181: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, null, tint = AppTheme.colors.iconPrimary)
}
