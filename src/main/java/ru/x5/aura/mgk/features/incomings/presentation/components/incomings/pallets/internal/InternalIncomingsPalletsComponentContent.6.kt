package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.ic_x_round
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_pallet_positions
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_stamp
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_no
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_yes

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Layout of a single pallet card: highlight, number, action control, positions, violations and stamp.
@Composable
private fun PalletCard(
	pallet: ReceiptPosition,
	showHighlighting: Boolean,
	isPalletExcess: Boolean,
	isArchive: Boolean,
	isViolationsVisible: Boolean,
	palletStampNumber: String?,
	onRemoveClick: (ReceiptPosition) -> Unit,
	onCheckboxClick: (ReceiptPosition, Boolean) -> Unit,
	onViolationsClick: (ReceiptPosition) -> Unit
) {
	// Min intrinsic height gives the row a bounded height, so the highlight bar's fillMaxHeight
	// stretches to the card's content instead of being unbounded.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(IntrinsicSize.Min),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		if (showHighlighting) {
			Box(
				Modifier
					.fillMaxHeight()
					.width(HaloTheme.spacings.m2)
					.background(HaloTheme.colors.error)
			)
		}

		Column(
			modifier = Modifier
				.weight(1f)
				.padding(start = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {

				// A null pallet number falls back to the placeholder string.
				Text(
					text = pallet.number ?: stringResource(Res.string.incomings_pallets_header_empty_value),
					modifier = Modifier
						.padding(
							top = HaloTheme.spacings.m8,
							bottom = HaloTheme.spacings.m8,
						),
					color = LocalContentColor.current,
					style = HaloTheme.typography.bodyMedium
				)

				// Excess pallets get a remove button only outside the archive and when the pallet
				// allows removal; non-excess pallets always get the confirm checkbox.
				if (isPalletExcess && !isArchive && pallet.isRemoveAvailable) {
					HaloIconButton(
						onClick = { onRemoveClick(pallet) }
					) {
						Icon(painter = painterResource(Res.drawable.ic_x_round), contentDescription = null)
					}
				} else if (!isPalletExcess) {
					// In the archive the checkbox still shows the confirmed state but cannot be
					// toggled.
					HaloCheckbox(
						checked = pallet.isConfirmed,
						modifier = Modifier.padding(all = HaloTheme.spacings.m8),
						onCheckedChange = { checked -> onCheckboxClick(pallet, checked) },
						enabled = !isArchive
					)
				} else {
					// An excess pallet that cannot be removed gets no control, only a small fixed
					// gap at the row end.
					Spacer(modifier = Modifier.size(HaloTheme.spacings.m8))
				}

			}

			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(end = HaloTheme.spacings.m8),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {
				// Each visible column takes weight 1f, so they share the width evenly: three
				// visible columns get a third each, two get half each.
				if (!isPalletExcess) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_pallet_positions),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						Text(
							text = pallet.count.toString(),
							color = LocalContentColor.current,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
				if (isViolationsVisible) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_violations),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						// Order matters: a named violation type wins over the generic yes text,
						// which applies only when the name is null or blank.
						val violationsText = when {
							// указан тип нарушения
							pallet.hasDifference && !pallet.violationTypeName.isNullOrBlank() -> pallet.violationTypeName.orEmpty()

							// нарушение есть, тип не указан
							pallet.hasDifference -> stringResource(Res.string.incomings_pallets_violations_yes)

							// нет ошибок
							else -> stringResource(Res.string.incomings_pallets_violations_no)
						}

						// Only the archive colours by outcome, red for differences and grey
						// otherwise; outside it the text is always primary, whatever hasDifference
						// is.
						val violationsColor = when {
							isArchive && pallet.hasDifference -> HaloTheme.colors.error
							isArchive -> HaloTheme.colors.outlineVariant
							else -> HaloTheme.colors.primary
						}
						// Tapping opens violations only when defects are available and the pallet
						// is not archived; long type names are cut at two lines.
						Text(
							text = violationsText,
							modifier = Modifier
								.padding(end = HaloTheme.spacings.m2)
								.clickable(
									enabled = pallet.isDefectsAvailable && !isArchive,
									onClick = { onViolationsClick(pallet) }
								),
							color = violationsColor,
							overflow = TextOverflow.Ellipsis,
							maxLines = 2,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
				// A null or blank stamp number hides the whole stamp column.
				if (!palletStampNumber.isNullOrBlank()) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_stamp),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						Text(
							text = palletStampNumber.orEmpty(),
							color = LocalContentColor.current,
							overflow = TextOverflow.Ellipsis,
							maxLines = 2,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
			}

		}
	}
}
