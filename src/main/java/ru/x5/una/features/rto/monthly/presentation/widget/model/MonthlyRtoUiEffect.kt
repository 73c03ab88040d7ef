/*
 * Sealed base for one-off widget effects, with no subtypes declared here.
 */
package ru.x5.una.features.rto.monthly.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEffect

sealed class MonthlyRtoUiEffect : BaseUiEffect
