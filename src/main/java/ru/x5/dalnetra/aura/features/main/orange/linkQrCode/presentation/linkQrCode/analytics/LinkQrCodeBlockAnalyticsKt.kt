/*
 * Holds the SOURCE and BARCODE_ICON values that this package's analytics code shares; JvmName sets
 * the JVM class name that holds these top-level values.
 */
@file:JvmName("LinkQrCodeBlockAnalyticsKt")

package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Icon
import ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics.QuickActions
import ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics.QuickActionsType

internal val SOURCE = QuickActions(QuickActionsType.ORANGE_LINK_QR_CODE)

internal val BARCODE_ICON = object : Icon() {

    override val name: String
        get() = "BARCODE"
}
