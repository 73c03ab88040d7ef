package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The spacings of SupportRequestFieldSpacing.kt in the getter form that most field components call.

@Composable
internal fun getFieldContentPadding(): PaddingValues = fieldContentPadding

@Composable
internal fun getFieldSectionGap(): Dp = fieldSectionGap

@Composable
internal fun getFieldInnerVerticalGap(): Dp = fieldInnerVerticalGap

@Composable
internal fun getFieldInnerHorizontalGap(): Dp = fieldInnerHorizontalGap
