/*
 * Keeps four composable lambdas as vals of one object, so each lambda is created once and the same
 * instance is reused on every use. Two of them take a BoxScope receiver and have empty bodies. The
 * other two show the manual-entry text and the numeric-keypad icon.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__manual_enter
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicNumPad

object ComposableSingletonsMarkdownPreDetailScanComponentContentKt {
  internal val `hardwareScannerContent`: @Composable() (BoxScope.() -> Unit) = {
  }
  internal val `cameraScannerContent`: @Composable() (BoxScope.() -> Unit) = {
  }
  /**
   * The string is looked up through stringResource during composition, not when the object is
   * created.
   */
  internal val `manualEnterText`: @Composable() (() -> Unit) = {
    Text(text = stringResource(Res.string.markdown__manual_enter))
  }

  internal val `cicNumPadIcon`: @Composable() (() -> Unit) = {
    Icon(LegacyIcons.X24.CicNumPad)
  }
}
