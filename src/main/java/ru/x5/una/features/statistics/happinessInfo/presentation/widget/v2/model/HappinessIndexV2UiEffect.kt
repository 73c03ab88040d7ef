/*
 * Marker type for one-off effects of the v2 happiness index widget.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiEffect

interface HappinessIndexV2UiEffect : BaseUiEffect
