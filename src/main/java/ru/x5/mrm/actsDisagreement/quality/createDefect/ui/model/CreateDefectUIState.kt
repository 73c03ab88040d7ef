/*
 * Screen state made of the rows and the footer button; both stay null until the first update.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class CreateDefectUIState(
    val items: List<AdapterItem>? = null,
    val footerButton: ButtonFooterV1.Button? = null
)
