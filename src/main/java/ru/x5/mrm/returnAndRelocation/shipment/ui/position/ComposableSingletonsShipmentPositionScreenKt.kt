/*
 * Holds reusable composable lambdas for the position screen: a one-line ellipsized title, back and
 * trash icons with the primary icon tint, and a full-width header for product stacks.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.resources.R

/**
 * Each member is a property, so its lambda is created once with the object and shared by every
 * caller.
 */
internal object ComposableSingletonsShipmentPositionScreenKt {
  // Title of the position screen
  val positionTitle: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.document_position),
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.h6,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }

  /**
   * Icon here is the app's own composable from composeResources, taking a 24-size theme icon and a
   * tint.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(
      AppTheme.icons.x24.arrowBack,
      tint = AppTheme.colors.iconPrimary,
    )
  }

  val trashIcon: @Composable () -> Unit = {
    Icon(
      AppTheme.icons.x24.trash,
      tint = AppTheme.colors.iconPrimary,
    )
  }

  // Header above the list of product stacks
  val stacksHeader: @Composable LazyItemScope.() -> Unit = {
    Header(
      title = stringResource(id = R.string.stacks_of_product_in_document),
      modifier = Modifier.fillParentMaxWidth(),
    )
  }
}
