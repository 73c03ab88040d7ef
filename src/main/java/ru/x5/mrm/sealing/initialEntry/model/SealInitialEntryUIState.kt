/*
 * Holds the screen's render state. Every field defaults to null, so a default-built state has no
 * items, footer buttons or filter icon.
 */
package ru.x5.mrm.sealing.initialEntry.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class SealInitialEntryUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
    val filterIcon: Drawable? = null,
)
