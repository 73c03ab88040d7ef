/*
 * Defines the two analytics button identifiers for request-mark creation, Scan and Send, each
 * giving a fixed label through Button.name.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class RequestMarkCreationButton : Button() {
    data object Scan : RequestMarkCreationButton() {
        override val name: String = "SCAN_CLICKED"
    }

    data object Send : RequestMarkCreationButton() {
        override val name: String = "SEND_CLICKED"
    }
}
