/*
 * Holds the bottom sheet's reusable composable lambdas as fields of one object, so each lambda is
 * created once and the same instance is handed out on every use. Two draw the search field's
 * leading search icon and its localized placeholder text, one draws an info icon, and one draws a
 * full-width, horizontally padded loading list item with an empty primary text. The loading item
 * adds a test tag only at index 0, appended after the width and padding.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString

import evnetra.features.supportrequests.catalog.presentation.generated.resources.Res
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__find

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared composable lambdas used by the support requests catalog bottom sheet content.
 */
object `ComposableSingletons$SupportRequestsCatalogBottomSheetContentKt` {
  // Leading search icon of the search field
  internal val `lambda$-1821598614`: @Composable RowScope.() -> Unit = {
    Icon(
      ic = HaloIcons.X24.search
    )
  }

  // Placeholder text of the search field
  internal val `lambda$2021660368`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.features_supportRequests_catalog__find)
    )
  }

  /**
   * Draws the 24-size info icon; unlike the search icon lambda it has no RowScope receiver, so its
   * type fits any slot that takes a plain composable with no arguments.
   */
  internal val `lambda$1916227326`: @Composable () -> Unit = {
    Icon(
      ic = HaloIcons.X24.info
    )
  }

  // Loading placeholder item; only the first one carries the test tag
  internal val `lambda$281208185`: @Composable LazyItemScope.(Int) -> Unit = { index ->
    val modifier : Modifier = if (index == 0) Modifier.testTag(
      tag = "SupportRequestsCatalogBottomSheetContent_Loading"
    ) else Modifier
    LegacyListItem(
      primarySlot = AnnotatedString(""),
      modifier = Modifier.fillMaxWidth().padding(
        horizontal = HaloTheme.spacings.m8
      ).then(modifier),
      isLoading = true
    )
  }
}
