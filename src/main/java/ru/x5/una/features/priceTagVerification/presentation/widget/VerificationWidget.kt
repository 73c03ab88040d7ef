package ru.x5.una.features.pricetagverification.presentation.widget

import ru.x5.una.widget.Widget

/**
 * Returns a new widget instance on each call.
 */
fun verificationWidget(): Widget = VerificationWidget()

/**
 * Key for refresh messages; the sender and this widget must use the same string.
 */
const val VERIFICATION_WIDGET_REFRESH_MESSAGE = "verification_widget_refresh_message"
