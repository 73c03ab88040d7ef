/*
 * Immutable screen state with header text and list adapter items; every field defaults to null, so
 * an empty state needs no arguments.
 */
package ru.x5.mrm.actsDisagreement.quality.details.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ActDisagreementDetailsUIState(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<AdapterItem>? = null
)
