/*
 * Holds the acceptance screen's description, count and footer view data. Every part defaults to
 * null, so an empty state is built with no arguments.
 */
package ru.x5.mrm.acceptance.ui.acceptance.model

import ru.x5.mrm.acceptance.ui.components.AcceptanceCountViewData
import ru.x5.mrm.acceptance.ui.components.AcceptanceDescriptionData
import ru.x5.mrm.acceptance.ui.components.AcceptanceFooterViewData

data class AcceptanceUIState(
    val descriptionData: AcceptanceDescriptionData? = null,
    val countViewData: AcceptanceCountViewData? = null,
    val footerData: AcceptanceFooterViewData? = null,
)
