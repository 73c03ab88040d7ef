/*
 * Declares a sealed base type for the verification widget's one-off UI effects.
 */
package ru.x5.una.features.pricetagverification.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEffect

sealed class VerificationUIEffect : BaseUiEffect
