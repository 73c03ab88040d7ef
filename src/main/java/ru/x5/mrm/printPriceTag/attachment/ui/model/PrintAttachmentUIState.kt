/*
 * State of the attachment screen, holding list items and footer data; each is null unless given.
 */
package ru.x5.mrm.printPriceTag.attachment.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class PrintAttachmentUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)
