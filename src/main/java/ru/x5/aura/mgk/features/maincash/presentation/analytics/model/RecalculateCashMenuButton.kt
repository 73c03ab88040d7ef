/*
 * Three singleton data objects extend Button, each overriding name with a fixed uppercase string.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class RecalculateCashMenuButton : Button() {
    data object Continue : RecalculateCashMenuButton() {
        override val name: String = "CONTINUE"
    }

    data object SelectReason : RecalculateCashMenuButton() {
        override val name: String = "SELECT_REASON"
    }

    /**
     * SELECT_ROLE also appears in RecalculateControlMenuButton, so the name string is shared
     * across both classes.
     */
    data object SelectRole : RecalculateCashMenuButton() {
        override val name: String = "SELECT_ROLE"
    }
}
