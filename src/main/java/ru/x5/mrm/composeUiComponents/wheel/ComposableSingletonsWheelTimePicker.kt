/*
 * Preview-style composable content that stacks two full-width WheelTimePicker instances, each
 * padded by the theme side offset, in a Column on the theme surface colour; both pickers get empty
 * onTimeChange callbacks.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

internal val wheelTimePickerLambda: @Composable () -> Unit = { Column(modifier = Modifier.background(AppTheme.colors.surface), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
      // The two pickers take identical arguments, so they show the same default state.
      WheelTimePicker(Modifier
                      .padding(AppTheme.dimens.offset.side)
                      .fillMaxWidth(), onTimeChange = {})
      WheelTimePicker(Modifier
                      .padding(AppTheme.dimens.offset.side)
                      .fillMaxWidth(), onTimeChange = {})
    }
}
