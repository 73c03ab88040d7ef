package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_short
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Короткий плейсхолдер строки с информацией об обновлении:
 * серый блок слева и подпись с частотой обновления справа в серых тонах.
 */
@Composable
internal fun UpdateInfoShortShimmer(
  updateFrequency: String,
  modifier: Modifier = Modifier,
) {
  // The label is the resource string followed directly by updateFrequency, with no separator added
  // here, so any space must come from the resource. Items align to the top, so a line taller than
  // the 20 dp placeholder extends only downward.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Левый серый placeholder
    Placeholder(modifier = Modifier.height(20.dp).width(150.dp))
    // Сдвигаем правый лейбл к правому краю
    Spacer(modifier = Modifier.weight(1f))
    // Правый лейбл — короткий текст в серых тонах
    Text(
      text = stringResource(Res.string.update_frequency_short) + updateFrequency,
      style = HaloTheme.typography.bodySmall,
      color = HaloTheme.colors.outlineVariant,
    )
  }
}

/**
 * The preview is wrapped in HaloTheme because the label's style and color come from HaloTheme.
 */
@Preview
@Composable
private fun ShimmerUpdateInfoPreview() = HaloTheme {
  UpdateInfoShortShimmer(updateFrequency = "ежедневно")
}
