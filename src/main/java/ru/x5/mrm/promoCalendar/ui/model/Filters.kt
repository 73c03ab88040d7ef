/*
 * Immutable filter selection: categories, promotion types, optional date range, optional search
 * text and a child-price toggle.
 */
package ru.x5.mrm.promoCalendar.ui.model

import java.util.Date

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.gk.helper.PromotionType

data class Filters(
    val categories: List<Category>,
    val dateFrom: Date?,
    val dateEnd: Date?,
    val promoTypes: List<PromotionType>,
    val searchQuery: String?,
    val showChildPrice: Boolean
)
