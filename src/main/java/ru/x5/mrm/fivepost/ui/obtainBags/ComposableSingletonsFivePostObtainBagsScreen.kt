/*
 * Keeps two reusable composable lambdas: a back-arrow icon tinted with the theme's primary icon
 * colour and no content description, and a preview that renders the obtain-bags screen with a
 * preview view model.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

 internal val arrowBackIcon: @Composable () -> Unit = { 
 	Icon( 
 	icon = AppTheme.icons.x24.arrowBack, 
 	contentDescription = null, 
 	tint = AppTheme.colors.iconPrimary, 
 	) 
 	} 


internal val obtainBagsScreenPreview: @Composable () -> Unit = {
    FivePostObtainBagsScreen(FivePostObtainBagsViewModelPreview())
}
