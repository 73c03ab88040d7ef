/*
 * Immutable screen snapshot; both lists stay null until the state manager fills them.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class InvoiceProductListUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null
)
