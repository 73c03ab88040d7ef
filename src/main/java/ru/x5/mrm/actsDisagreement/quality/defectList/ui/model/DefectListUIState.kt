/*
 * Immutable screen state: the adapter items to render and an optional footer button, each null
 * until it is set.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class DefectListUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: ButtonFooterV1.Button? = null
)
