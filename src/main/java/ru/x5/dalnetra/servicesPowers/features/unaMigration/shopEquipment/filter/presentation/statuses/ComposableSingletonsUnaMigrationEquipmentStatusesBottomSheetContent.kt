/*
 * Keeps two reusable composable lambdas, each drawing one localized action label in the theme's
 * bodyLargeCompact style; as vals of a singleton object, each is built once and the same instance
 * goes to every caller.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__apply_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__cancel_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$UnaMigrationEquipmentStatusesBottomSheetContentKt` {
  /**
   * Cancel label, with its color set explicitly to the theme's onPrimaryContainer.
   */
  internal val lambdaMinus939427764: @Composable () -> Unit =
      {
        Text(
            text = stringResource(Res.string.features_equipment_filter__cancel_action),
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.bodyLargeCompact,
        )
      }

  /**
   * Apply label; no color is passed, so Text takes its color from the style or from the
   * surrounding content color.
   */
  internal val lambda600120003: @Composable () -> Unit =
      {
        Text(
            text = stringResource(Res.string.features_equipment_filter__apply_action),
            style = HaloTheme.typography.bodyLargeCompact,
        )
      }
}
