/*
 * Keeps two composable lambdas, a text label and a back icon, in object-level fields. Callers
 * therefore get the same lambda instances each time instead of new ones on every recomposition.
 * Theme colors, typography and the string resource are read only when a lambda runs, so the
 * content follows the current theme and locale.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_body_is_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The label is a RowScope extension because weight(1f) needs a row, where it takes the remaining
 * width. The icon has a null content description, so accessibility services treat it as
 * decorative.
 */
internal object DetailsContentSingletons {
  // Checkbox label shown when the seal control body is empty
  internal val lambda_1120567722: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.features_processes_sealing__seal_control_body_is_empty),
      modifier = Modifier.weight(1f),
      color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.bodyLarge,
    )
  }

  // Back navigation icon
  internal val lambda_548492858: @Composable () -> Unit = {
    Icon(
      imageVector = HaloIcons.X24.ArrowLeft,
      contentDescription = null,
      tint = HaloTheme.colors.onSurface,
    )
  }
}
