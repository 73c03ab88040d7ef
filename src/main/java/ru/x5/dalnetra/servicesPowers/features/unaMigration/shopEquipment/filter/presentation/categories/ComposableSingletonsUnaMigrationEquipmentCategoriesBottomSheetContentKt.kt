/*
 * Holds two composable lambdas that render the localized cancel and apply labels, both in the
 * theme's bodyLargeCompact style.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__apply_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__cancel_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsUnaMigrationEquipmentCategoriesBottomSheetContentKt {
    /**
     * Cancel action label.
     */
    @JvmField
    internal val lambda_577001807: @Composable (() -> Unit) = {
        Text(
            text = stringResource(Res.string.features_equipment_filter__cancel_action),
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }

    /**
     * Apply action label.
     */
    @JvmField
    internal val lambda_1315437978: @Composable (() -> Unit) = {
        Text(
            text = stringResource(Res.string.features_equipment_filter__apply_action),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }
}
