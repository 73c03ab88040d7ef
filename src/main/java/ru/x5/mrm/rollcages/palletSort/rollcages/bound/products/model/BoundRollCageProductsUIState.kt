package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model

import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage

/**
 * Стейт для отрисовки UI
 */
data class BoundRollCageProductsUIState(
	val rollCage: UiBoundRollCage?,
	val products: List<UiProduct>,
)
