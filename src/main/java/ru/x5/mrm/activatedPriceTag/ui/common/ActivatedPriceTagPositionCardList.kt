/*
 * Lays out five position cards from fixed sample data in a full-width column on the theme's
 * background5 colour, stacked from the top and aligned to the start. Each card is followed by a
 * ContentDivider and gets an empty lambda as its second argument.
 */
package ru.x5.mrm.activatedPriceTag.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

@Composable
fun ActivatedPriceTagPositionCardList() {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(AppTheme.colors.background5),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// Named arguments here give the first card a price of 1.0, and the other cards pass their
		// fields positionally.
		ActivatedPriceTagPositionCard(
			UiActivatedPriceTagPositionCard(
				name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
				plu = "112415",
				photoUrl = null,
				price = 1.0
			), {}
		)
		ContentDivider()
		// Price is left out, so it takes the default null; isPrinted stays null on every card.
		ActivatedPriceTagPositionCard(UiActivatedPriceTagPositionCard("Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", "112416", null), {})
		ContentDivider()
		ActivatedPriceTagPositionCard(UiActivatedPriceTagPositionCard("Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", "112418", null), {})
		ContentDivider()
		ActivatedPriceTagPositionCard(
			UiActivatedPriceTagPositionCard("Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", "112419", null, price = 245.78), {}
		)
		ContentDivider()
		ActivatedPriceTagPositionCard(
			UiActivatedPriceTagPositionCard("Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", "112420", null, price = 6.42), {}
		)
		// The last card also gets a divider, so the list ends with a separator line.
		ContentDivider()
	}
}
