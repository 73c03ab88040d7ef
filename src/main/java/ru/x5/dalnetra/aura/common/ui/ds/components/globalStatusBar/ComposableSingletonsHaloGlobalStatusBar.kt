/*
 * Holds the global status bar's composable lambdas as object properties, so each lambda is created
 * once and reused. The preview stacks three HaloGlobalStatusBar calls. Two use the text factory
 * with the negative and positive default colors. The third builds a Shown state directly from
 * custom theme colors and the placeholder content. Each call gets an empty callback wrapped in
 * remember, so the same instance survives recomposition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsHaloGlobalStatusBarKt {
  // Lays out the status bar content in a full-width centered column
  internal val statusBarContentColumn: @Composable (content: @Composable ColumnScope.() -> Unit) -> Unit = { content ->
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      content = content,
    )
  }

  // Preview: negative, positive and custom shown states
  @OptIn(ExperimentalLayoutApi::class)
  internal val statusBarPreview: @Composable FlowColumnScope.() -> Unit = {
    HaloGlobalStatusBar(
      HaloGlobalStatusBarState.text(
        "Нет подключения к сети",
        HaloGlobalStatusBarDefaults.negativeColors(),
      ),
      remember { {} },
    )
    HaloGlobalStatusBar(
      HaloGlobalStatusBarState.text(
        "Подключение к сети восстановлено",
        HaloGlobalStatusBarDefaults.positiveColors(),
      ),
      remember { {} },
    )
    HaloGlobalStatusBar(
      HaloGlobalStatusBarState.Shown(
        HaloGlobalStatusBarColors(
          background = HaloTheme.colors.ext.color4High,
          content = HaloTheme.colors.secondaryContainer,
        ),
        placeholderContent,
      ),
      remember { {} },
    )
  }

  /**
   * Three Placeholder rows, passed as the content of the Shown state. The preview reads this
   * property only when its lambda runs, so declaring it below statusBarPreview works. A read in an
   * initializer outside the lambda would find it not yet set.
   */
  internal val placeholderContent: @Composable ColumnScope.() -> Unit = {
    Placeholder()
    Placeholder()
    Placeholder()
  }
}
