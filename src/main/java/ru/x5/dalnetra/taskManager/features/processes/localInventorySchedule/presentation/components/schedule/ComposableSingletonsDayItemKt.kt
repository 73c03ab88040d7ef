package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Keeping the lambda in a val means every use shares one instance.
 */
object `ComposableSingletons$DayItemKt` {

  // Two day items side by side on the surface container background.
  internal val `lambda$234694002`: @Composable () -> Unit = {
    Row(modifier = Modifier.background(HaloTheme.colors.surfaceContainer)) {
      // Both items use day 1 with no-op clicks, so only the flag and the text colour differ
      // between them.
      DayItem(1, Modifier, false, textColor = HaloTheme.colors.onPrimary, onClick = {})
      DayItem(1, Modifier, true, textColor = HaloTheme.colors.onSurface, onClick = {})
    }
  }
}
