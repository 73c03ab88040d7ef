/*
 * Renders one bottling-date entry of an unmarked alcohol shipment position as a horizontal row
 * holding a date field, a quantity field and an edit button. The caller supplies the bottling-date
 * model and the product unit, and the unit picks the number format for the quantity. Both fields
 * discard typed input, so their text changes only when the caller passes a new model, and editing
 * goes through onEditClick. The preview at the end shows the kilogram case with no date set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.unmarkedalco

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuMeatballs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/** Держатель *даты розлива* по алкоголю: дата + кол-во под датой в единицах продукта +
 * кнопка "редактировать". */
@Deprecated(message = "")
@Composable
fun UnmarkedAlcoholPositionBottlingDateCard(
	bottlingDate: UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate,
	unit: ProductUnit,
	modifier: Modifier = Modifier,
	onEditClick: () -> Unit
) {
	// The two fields take weight 1f each, so they split the width left over after the fixed-size
	// icon button equally.
	Row(
		modifier = modifier
			.background(HaloTheme.colors.surface)
			.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
		horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
		verticalAlignment = Alignment.CenterVertically
	) {

		// Keyed on the date alone, so the formatted string is rebuilt only when the date changes.
		// A null date, or a date whose inner date is null, skips formatting, and that null goes to
		// getOrDummy.
		val bottlingDateText = remember(bottlingDate.date) {
			bottlingDate.date?.date
				?.let(LocalDateTimeFormat.dd_MM_yy::format)
				.getOrDummy()
		}
		// Only ProductUnit.KG selects weightFormatter; every other unit falls to
		// quantityFormatter. The formatter is kept across recompositions until the unit changes.
		val formatter: DecimalFormat = remember(unit) {
			if (unit == ProductUnit.KG) {
				weightFormatter()
			} else {
				quantityFormatter()
			}
		}

		HaloTextField(
			text = bottlingDateText,
			onTextChange = {},
			modifier = Modifier.weight(1f),
			label = { Text(stringResource(Res.string.features_shipment__produced)) }
		)
		// The quantity is not remembered, so it is formatted again on each recomposition with the
		// formatter chosen for the current unit.
		HaloTextField(
			text = formatter.format(bottlingDate.quantity).getOrDummy(),
			onTextChange = {},
			modifier = Modifier.weight(1f),
			label = { Text(stringResource(Res.string.features_shipment__quantity)) }
		)
		// This button is the row's only way to start an edit, because both onTextChange handlers
		// above do nothing.
		IconButton(onClick = onEditClick) {
			Icon(HaloIcons.X24.MenuMeatballs, null, tint = HaloTheme.colors.onSurfaceVariant)
		}
	}
}

@Preview
@Composable
private fun UnmarkedAlcoholPositionBottlingDateCardPreview() {
	HaloTheme {
		// Passes date = null with ProductUnit.KG, so the preview exercises the null-date path and
		// the weight formatter with a quantity of 1f.
		UnmarkedAlcoholPositionBottlingDateCard(
			bottlingDate = UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate(
				id = 1,
				date = null,
				quantity = 1f
			),
			unit = ProductUnit.KG,
			onEditClick = {}
		)
	}
}
