/*
 * Sealed root type for one-off UI effects of the daily RTO widget.
 */
package ru.x5.una.features.rto.daily.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEffect

sealed class RtoDailyUIEffect : BaseUiEffect
