/*
 * Screen state holding adapter rows and a footer button, both null unless set.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class InvoiceListUIState(
    val items: List<AdapterItem>? = null,
    val footerButton: ButtonFooterV1.Button? = null
)
