/*
 * Screen identifier used by print price tag analytics, reported under its fixed name.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object PrintPriceTagScreen : Screen() {

    override val name = "PRINT_PRICE_TAG"

}
