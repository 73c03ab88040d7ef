/*
 * Holds the screen identifier that the scanner analytics class passes as the source of each event
 * it sends.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SOURCE = Screen.OrangeLinkQrCodeScanner
