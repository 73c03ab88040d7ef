/*
 * Composable lambdas that build a loader sample by nesting into one another. The last one shows
 * LegacyFullScreenLoader with its content always visible. That content is a Scaffold whose top bar
 * is titled "UnaLoader" and has a back-arrow icon button. Its body is a padded lazy list of text
 * rows. Each value is used as a slot of the next.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Sample loader screen: a top bar with a back button and a list of 30 items.
 */
internal object `ComposableSingletons$LegacyFullScreenLoaderKt` {
  internal val `lambda$-1197915736`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.ArrowLeft)
  }

  /**
   * onClick is an empty lambda, so tapping the back button does nothing.
   */
  internal val `lambda$1266364718`: @Composable () -> Unit = {
    HaloIconButton(
      onClick = {},
      icon = `lambda$-1197915736`,
    )
  }

  internal val `lambda$-917470396`: @Composable () -> Unit = {
    HaloTopBar(
      title = "UnaLoader",
      navigationIcon = `lambda$1266364718`,
    )
  }

  /**
   * The index runs from 0 to 29, giving rows "Item 0" to "Item 29". The two-argument padding puts
   * m8 on the horizontal sides and m2 on the vertical ones.
   */
  internal val `lambda$-484146517`: @Composable LazyItemScope.(Int) -> Unit = { index ->
    Text(
      text = "Item $index",
      modifier = Modifier
        .fillMaxWidth()
        .padding(HaloTheme.spacings.m8, HaloTheme.spacings.m2),
      style = HaloTheme.typography.bodyMedium,
    )
  }

  internal val `lambda$219093455`: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues)) {
      LazyColumn(modifier = Modifier.fillMaxSize()) {
        // items calls the row lambda once for each index from 0 to 29.
        items(30, itemContent = `lambda$-484146517`)
      }
    }
  }

  /**
   * The BoxScope receiver lets this lambda be passed as the loader's content slot.
   */
  internal val `lambda$-1833434752`: @Composable BoxScope.() -> Unit = {
    Scaffold(
      modifier = Modifier,
      topBar = `lambda$-917470396`,
      content = `lambda$219093455`,
    )
  }

  internal val `lambda$601421373`: @Composable () -> Unit = {
    LegacyFullScreenLoader(
      visible = true,
      content = `lambda$-1833434752`,
    )
  }
}
