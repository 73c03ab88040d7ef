/*
 * Marks this widget's one-off UI effects as a sealed BaseUiEffect hierarchy.
 */
package ru.x5.una.features.rto.daily.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiEffect

sealed class RtoDailyV2UIEffect : BaseUiEffect
