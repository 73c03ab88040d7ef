package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.util.Locale

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason

/**
 * Private, so it can be called only from this file.
 */
@Composable
private fun RecountReasonScreenPreview() {
	Column(Modifier.fillMaxSize().padding()){

		// remember keeps the chosen reason across recompositions; it starts as CHECK, so an option
		// is selected before any tap.
		var reason by remember { mutableStateOf(RecountReason.CHECK) }

		// Locale.ROOT makes the uppercasing independent of the device locale's casing rules.
		Text(
			text = "Выберете основание для пересчета".uppercase(Locale.ROOT),
			color = AppTheme.colors.textSecondary,
			style = AppTheme.typography.overline
		)

		// Each button reacts only when it becomes checked. An unchecked callback is ignored, so
		// tapping cannot clear the selection.
		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			selected = reason == RecountReason.CHECK,
			verticalAlignment = Alignment.CenterVertically,
			contentPadding = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onCheckedChange = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Для проверки корректности внесения информации")
		}

		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			selected = reason == RecountReason.CHECK,
			verticalAlignment = Alignment.CenterVertically,
			contentPadding = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onCheckedChange = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Не отсчитаны монеты")
		}

		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			selected = reason == RecountReason.CHECK,
			verticalAlignment = Alignment.CenterVertically,
			contentPadding = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onCheckedChange = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Ошибочно отсчитаны купюры одного номинала. Номиналы в обработке от несуществующей корзины")
		}

	}

}
