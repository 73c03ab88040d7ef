/*
 * Sealed marker type for the widget's one-off UI effects, with no members declared.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEffect

sealed interface HappinessIndexUiEffect : BaseUiEffect
