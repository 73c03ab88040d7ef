/*
 * Preview of CarNumberTextField wired to local state, so whatever is typed is fed back into the
 * field.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun carNumberTextFieldPreview() {
    // Starts as null, so the field first gets no prefilled value. Both callbacks overwrite this
    // one state.
    var carNumber: String? by remember { mutableStateOf(null) }
    CarNumberTextField(
        prefilledValue = carNumber,
        onEntered = { carNumber = it },
        onValueChanged = { carNumber = it },
    )
}
