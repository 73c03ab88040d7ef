/*
 * Models the screen's navigation-bar sections as a closed set, where each section carries an
 * optional badge text and a Modifier tagged for UI tests.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

sealed class Section(
    val badgeText: String? = null,
    modifier: Modifier,
) {

    /**
     * The constructor parameter is kept as a read-only property, so callers read the Modifier that
     * each subclass supplies.
     */
    val modifier: Modifier = modifier

    data object Categories : Section(
        modifier = Modifier.testTag("CapexNavBar_CatalogButton")
    )

    // The badge shows the product count only when it is positive.
    data class Cart(val cartCost: String?, val productsCount: Int?) :
        Section(productsCount?.takeIf { it > 0 }?.toString(), Modifier.testTag("CapexNavBar_CartButton"))

    /**
     * Orders is a plain class rather than a data class, so two instances with the same flag are
     * not equal.
     */
    class Orders(val isCoordination: Boolean) :
        Section(null, Modifier.testTag("CapexNavBar_MyRequestsButton"))


}
