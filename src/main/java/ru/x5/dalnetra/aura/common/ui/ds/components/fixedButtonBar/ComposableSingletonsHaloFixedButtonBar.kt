/*
 * Holds composable lambdas that build two Scaffold screens, each with a HaloFixedButtonBar as its
 * bottom bar over a Box filled with the theme surface colour. The first bar puts a secondary and a
 * primary large button side by side; the second adds text above a single primary button and sets
 * its own container colour. Later vals reference earlier ones, so declaration order matters,
 * because object properties initialise top to bottom. Every button's onClick is an empty lambda.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable content for the fixed button bar previews.
internal object `ComposableSingletons$HaloFixedButtonBarKt` {
  internal val `lambda$_2096358455`: @Composable () -> Unit = {
    Text("Clear")
  }

  internal val `lambda$1519807035`: @Composable () -> Unit = {
    Text("Apply")
  }

  /**
   * Both buttons get weight(1f), so they split the row equally; in a 360 dp row each gets about
   * 180 dp, ignoring any padding the bar adds.
   */
  internal val `lambda$_60107888`: @Composable RowScope.() -> Unit = {
    HaloSecondaryLargeButton(
        onClick = {},
        modifier = Modifier.weight(1f),
        content = `lambda$_2096358455`,
    )
    HaloPrimaryLargeButton(
        onClick = {},
        modifier = Modifier.weight(1f),
        content = `lambda$1519807035`,
    )
  }

  internal val `lambda$1072561201`: @Composable () -> Unit = {
    HaloFixedButtonBar(content = `lambda$_60107888`)
  }

  /**
   * Background comes before padding, so the surface colour covers the whole area Scaffold
   * provides, and only the (empty) inner content is inset by innerPadding.
   */
  internal val `lambda$_206090201`: @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        Modifier
            .background(HaloTheme.colors.surface)
            .padding(innerPadding)
    )
  }

  internal val `lambda$1060214934`: @Composable () -> Unit = {
    Scaffold(
        bottomBar = `lambda$1072561201`,
        content = `lambda$_206090201`,
    )
  }

  /**
   * The ColumnScope receiver lets this text go into the bar's topContent slot, above the button
   * row.
   */
  internal val `lambda$_1834916848`: @Composable ColumnScope.() -> Unit = {
    Text("\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0439 \u0431\u044e\u0434\u0436\u0435\u0442 (\u0430\u043f\u0440\u0435\u043b\u044c): 323,49\u2009\u20bd")
  }

  internal val `lambda$1498003041`: @Composable () -> Unit = {
    Text("\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0443")
  }

  /**
   * With a single weight(1f) child, the one button takes the full row width.
   */
  internal val `lambda$_81911882`: @Composable RowScope.() -> Unit = {
    HaloPrimaryLargeButton(
        onClick = {},
        modifier = Modifier.weight(1f),
        content = `lambda$1498003041`,
    )
  }

  internal val `lambda$1050757207`: @Composable () -> Unit = {
    HaloFixedButtonBar(
        topContent = `lambda$_1834916848`,
        containerColor = HaloTheme.colors.ext.color5Lowest,
        content = `lambda$_81911882`,
    )
  }

  /**
   * Same as the first screen's content, so the two screens differ only in their bottom bars.
   */
  internal val `lambda$_227894195`: @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        Modifier
            .background(HaloTheme.colors.surface)
            .padding(innerPadding)
    )
  }

  internal val `lambda$1038410940`: @Composable () -> Unit = {
    Scaffold(
        bottomBar = `lambda$1050757207`,
        content = `lambda$_227894195`,
    )
  }
}
