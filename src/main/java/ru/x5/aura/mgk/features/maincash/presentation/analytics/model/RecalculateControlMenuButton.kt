/*
 * Four singleton data objects extend Button, each overriding name with a fixed uppercase string.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class RecalculateControlMenuButton : Button() {
    /**
     * CONTINUE and SELECT_ROLE match names in other Button classes here, so name values alone do
     * not identify the declaring class.
     */
    data object Continue : RecalculateControlMenuButton() {
        override val name: String = "CONTINUE"
    }

    data object SelectEmployee : RecalculateControlMenuButton() {
        override val name: String = "SELECT_EMPLOYEE"
    }

    data object SelectOperationType : RecalculateControlMenuButton() {
        override val name: String = "SELECT_OPERATION_TYPE"
    }

    data object SelectRole : RecalculateControlMenuButton() {
        override val name: String = "SELECT_ROLE"
    }
}
