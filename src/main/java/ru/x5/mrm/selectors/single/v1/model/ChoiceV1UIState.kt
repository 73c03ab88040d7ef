/*
 * Selector state: rows and footer button, both null until updateState fills them.
 */
package ru.x5.mrm.selectors.single.v1.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class ChoiceV1UIState(
    val items: List<AdapterItem>? = null,
    val button: ButtonFooterV1.Button? = null
)
