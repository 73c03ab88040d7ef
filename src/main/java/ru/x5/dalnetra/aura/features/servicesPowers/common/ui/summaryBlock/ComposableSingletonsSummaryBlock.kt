/*
 * Composable lambdas, held as fields of a singleton object and wired into one another, render a
 * sample summary block. `lambda-909327454` wraps `lambda-2053259395` in a Surface, which passes
 * `lambda-262914049` as header and `lambda-351264811` as content to SummaryBlock. The header sets
 * a text beside a HaloMediumLabel filled by `lambda-606523988`, and the content stacks three
 * identical DataContainer rows.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer

public object ComposableSingletonsSummaryBlock {
  /**
   * `lambda-2053259395` is read only when this lambda runs, so declaring that field below this one
   * leaves nothing uninitialized.
   */
  internal val `lambda-909327454`: @Composable () -> Unit = @Composable {
    Surface(content = `lambda-2053259395`)
  }

  internal val `lambda-2053259395`: @Composable () -> Unit = @Composable {
    SummaryBlock(
      header = `lambda-262914049`,
      content = `lambda-351264811`
    )
  }

  internal val `lambda-606523988`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Label"
    )
  }

  internal val `lambda-262914049`: @Composable RowScope.() -> Unit = @Composable {
    // The weight gives this text all row width the label leaves, so the label sits at the row's
    // end.
    Text(
      text = "192100014534",
      modifier = Modifier.weight(1f)
    )
    HaloMediumLabel(
      color = HaloTheme.colors.ext.color5,
      content = `lambda-606523988`
    )
  }

  internal val `lambda-351264811`: @Composable ColumnScope.() -> Unit = @Composable {
    // Each container spans the full column width.
    DataContainer(
      title = "SomeData",
      data = "1234",
      modifier = Modifier.fillMaxWidth()
    )
    DataContainer(
      title = "SomeData",
      data = "1234",
      modifier = Modifier.fillMaxWidth()
    )
    DataContainer(
      title = "SomeData",
      data = "1234",
      modifier = Modifier.fillMaxWidth()
    )
  }
}
