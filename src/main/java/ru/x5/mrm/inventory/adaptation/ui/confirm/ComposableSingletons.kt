/*
 * Holds four reusable composable lambdas for the local inventory confirm screen. Two draw 24-pixel
 * icons (arrow back and vertical "more") tinted with the theme's primary icon colour. The other
 * two show the "select all" and "unselect all" strings from resources as one-line body1 text.
 * Because they are vals of an object, each lambda is created once and shared by every composition
 * that uses it.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletons {
    object InventoryLocalConfirmScreenKt {
         val lambda1518581989: @Composable () -> Unit = { Icon(icon = AppTheme.icons.x24.arrowBack, color = AppTheme.colors.iconPrimary) }
         val lambda457609650: @Composable () -> Unit = { Icon(icon = AppTheme.icons.x24.moreVertical, color = AppTheme.colors.iconPrimary) }
         /**
          * A single line with an ellipsis keeps long translations from wrapping in the menu item.
          */
         val lambda1866231177: @Composable () -> Unit = { Text(text = stringResource(id = R.string.select_all), maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body1) }
         val lambda215277522: @Composable () -> Unit = { Text(text = stringResource(id = R.string.unselect_all), maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body1) }
    }
}
