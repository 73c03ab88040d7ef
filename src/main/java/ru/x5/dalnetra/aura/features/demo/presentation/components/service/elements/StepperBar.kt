package ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val stepperBarLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(HaloTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
    ) {
        // Draws one bar for each possible current step, 0 through 2, so all three states appear
        // together.
        for (currentStepIndex in 0..2 ) {
            // isCompleted uses <=, so the current step also counts as completed. With current
            // index 1, the steps labelled "1" and "2" are completed and "3" is not.
            StepperBar(
                steps = List(3) { stepIndex ->
                    StepData(
                        stepNumber = "${stepIndex + 1}",
                        isCurrent = stepIndex == currentStepIndex,
                        isCompleted = stepIndex <= currentStepIndex
                    )
                },
                onStepClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .padding(HaloTheme.spacings.m8)
            )
        }
    }
}
