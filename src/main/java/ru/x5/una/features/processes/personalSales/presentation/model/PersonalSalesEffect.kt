/*
 * UI effects for the personal sales screen: Back and Scan, neither with a payload.
 */
package ru.x5.una.features.processes.personalsales.presentation.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed interface PersonalSalesEffect : BaseScreenUiEffect {
    data object Back : PersonalSalesEffect
    data object Scan : PersonalSalesEffect
}
