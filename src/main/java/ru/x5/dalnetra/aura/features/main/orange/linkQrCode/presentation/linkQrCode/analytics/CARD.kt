/*
 * Defines the card widget that analytics reports under the name "LINK_QR_CODE".
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.common.analytics.model.Widget

internal data object CARD : Card(), Widget {

    override val name: String
        get() = "LINK_QR_CODE"
}
