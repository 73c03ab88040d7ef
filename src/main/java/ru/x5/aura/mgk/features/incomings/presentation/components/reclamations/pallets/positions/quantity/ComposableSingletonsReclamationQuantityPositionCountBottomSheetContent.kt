/*
 * Holds fixed composable lambdas as vals of one object, so each reference to a val gets the same
 * lambda instance. Six of them each show one Text whose string comes from a generated resource
 * through stringResource, which can only run inside composition. The last one builds a
 * ReclamationQuantityPositionCountBottomSheetState from fixed values and renders
 * ReclamationQuantityPositionCountBottomSheetContent with three empty callbacks. The lambdas share
 * no state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_correction
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import brilerel.features.incomings.presentation.generated.resources.dialog_change
import brilerel.features.incomings.presentation.generated.resources.dialog_sum
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_dialog_time_hint

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

object `ComposableSingletons$ReclamationQuantityPositionCountBottomSheetContentKt` {

	/**
	 * Shows the receipt_internal_dialog_correction string.
	 */
	internal val `lambda$644180645`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.receipt_internal_dialog_correction)
		)
	}

	/**
	 * Shows the txt_apply string.
	 */
	internal val `lambda$-84425475`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.txt_apply)
		)
	}

	/**
	 * Shows the dialog_change string.
	 */
	internal val `lambda$1950312248`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.dialog_change)
		)
	}

	/**
	 * Shows the dialog_sum string.
	 */
	internal val `lambda$1656881066`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.dialog_sum)
		)
	}

	/**
	 * Shows the time hint string and produces the same output as the next val, though the two are
	 * separate instances.
	 */
	internal val `lambda$1293052606`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.reclamation_position_dialog_time_hint)
		)
	}

	internal val `lambda$-496600378`: @Composable () -> Unit = {
		Text(
			text = stringResource(Res.string.reclamation_position_dialog_time_hint)
		)
	}

	// Sample content with all callbacks doing nothing
	internal val `lambda$400162631`: @Composable () -> Unit = {
		val state = ReclamationQuantityPositionCountBottomSheetState(
			"Вдохн. Шоколад 100 г",
			"11600",
			UomCode.ST,
			2.0,
			3.0,
			5.0
		)
		ReclamationQuantityPositionCountBottomSheetContent(
			state,
			{
			},
			{
			},
			{
			}
		)
	}
}
