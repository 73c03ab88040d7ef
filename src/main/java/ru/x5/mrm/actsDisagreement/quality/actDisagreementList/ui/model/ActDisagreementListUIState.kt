/*
 * Holds the list rows; items stay null until the first update builds them.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ActDisagreementListUIState(
    val items: List<AdapterItem>? = null,
)
