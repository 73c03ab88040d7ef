package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_sets_for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamps_from_set

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Alcohol set block of a position: title with the scan counter, counted quantity with an
// optional stamp delete control, then the scan button and the ready button.
@Composable
internal fun AlcoholSetPositionBlock(
	data: UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
	onAlcoholStampsDeleteClick: () -> Unit,
	onScanClick: () -> Unit,
	onReadyClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.fillMaxWidth()
	) {
		// The subtitle with the counter, such as "(2/6)", is shown only while stamps can still be
		// added; null hides it. The end padding drops from m8 to m4 when the delete control is
		// present.
		InnerBox(
			stringResource(Res.string.features_write_off__alcohol_sets_for_write_off),
			if (data.canBeAddedAlcoholStamp) {
				"${stringResource(Res.string.features_write_off__to_scan_alcohol_stamps_from_set)} (${data.currentScannedStampsSize}/${data.sizeOfAlcoholSet})"
			} else {
				null
			},
			{
				Row(
					verticalAlignment = Alignment.CenterVertically,
				) {
					// A position with no counted quantity shows a dash instead of zero.
					val text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "—"

					Text(
						text = text,
						color = HaloTheme.colors.onSurface,
						style = HaloTheme.typography.headlineLarge,
					)

					if (data.canBeDeletedAlcoholStamp) {
						Spacer(Modifier.width(HaloTheme.spacings.m4))

						// Clipping comes before clickable so the touch ripple is confined to the
						// circle instead of the square bounds.
						Box(
							modifier = Modifier
								.size(HaloTheme.spacings.m20)
								.clip(CircleShape)
								.clickable(onClick = onAlcoholStampsDeleteClick),
							contentAlignment = Alignment.Center
						) {
							Icon(
								HaloIcons.X24.CloseCircled,
								tint = HaloTheme.colors.onSurfaceVariant
							)
						}
					}
				}
			},
			{},
			Modifier.padding(
				top = HaloTheme.spacings.m6,
				bottom = HaloTheme.spacings.m6,
				end = if (data.canBeDeletedAlcoholStamp) HaloTheme.spacings.m4 else HaloTheme.spacings.m8,
			),
			HaloTheme.colors.error,
		)

		LegacyContentDivider()

		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(HaloTheme.spacings.m8),
			verticalAlignment = Alignment.Top,
		) {
			// Without the scan button and its spacer, the weighted ready button takes the whole
			// row.
			if (data.canBeAddedAlcoholStamp) {
				HaloIconButton(
					onClick = onScanClick,
					modifier = Modifier,
				) {}

				Spacer(Modifier.width(HaloTheme.spacings.m8))
			}

			// Ready is enabled only while no stamps of the current set are scanned, so a partly
			// scanned set (for example 2 of 6) blocks it until it is completed or its stamps are
			// deleted.
			HaloSecondaryLargeButton(
				onClick = onReadyClick,
				enabled = data.currentScannedStampsSize == 0,
				modifier = Modifier.weight(1f),
			) {}
		}
	}
}
