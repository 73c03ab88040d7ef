/*
 * Product screen state; product stays null until update maps one in.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product.model

import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingProduct

data class InnerMarkingCheckProductUIState(
    val product: UiInnerMarkingProduct? = null,
)
