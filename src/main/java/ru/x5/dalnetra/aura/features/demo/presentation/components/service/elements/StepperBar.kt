/*
 * Draws a horizontal row of circular step points joined by connector bars, driven entirely by a
 * list of StepData. Each point's colors come from its highlighted and enabled flags, and a click
 * reports the point's list index to the caller. A connector is drawn before every point except the
 * first and is filled only when the point it leads into is enabled.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.toPersistentList
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

/**
 * Points and connectors alternate in list order, so n steps give n - 1 connectors. The weight(1f)
 * connectors share whatever width the fixed-size points leave. An empty list draws an empty row.
 */
@Composable
fun StepperBar(
    steps: List<StepData>,
    onStepClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        steps.forEachIndexed { index, step ->
            // Connector between the previous point and this one
            if (index != 0) {
                LinearProgressIndicator(
                    modifier = Modifier.weight(1f),
                    progress = { if (step.enabled) 1f else 0f },
                    color = HaloTheme.colors.primary,
                    trackColor = HaloTheme.colors.background,
                    drawStopIndicator = {}
                )
            }
            StepPoint(
                title = step.title,
                onClick = { onStepClick(index) },
                highlighted = step.highlighted,
                enabled = step.enabled,
            )
        }
    }
}

@Composable
private fun StepPoint(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    enabled: Boolean = false,
) {
    // Highlighted takes precedence over enabled: a highlighted point uses primary colors even when
    // disabled. Other points use container colors when enabled and surface colors otherwise.
    val color = when {
        highlighted -> HaloTheme.colors.primary
        enabled -> HaloTheme.colors.primaryContainer
        else -> HaloTheme.colors.surfaceContainerHigh
    }
    val contentColor = when {
        highlighted -> HaloTheme.colors.onPrimary
        enabled -> HaloTheme.colors.onPrimaryContainer
        else -> HaloTheme.colors.onSurface
    }
    // The surface is clickable only when enabled, so disabled points never report clicks, while a
    // highlighted but disabled point still looks current.
    Surface(
        modifier = modifier.size(36.dp),
        onClick = onClick,
        enabled = enabled,
        shape = CircleShape,
        color = color,
        contentColor = contentColor,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                style = HaloTheme.typography.labelExtraLarge,
            )
        }
    }
}

@Preview
@Composable
private fun StepperBarPreview() {
    HaloTheme {
        // Preview state: eight steps titled "0" to "7", all enabled at first.
        var teps by remember {
            mutableStateOf<PersistentList<StepData>>(
                List(8) {
                    StepData(
                        title = it.toString(),
                        highlighted = false,
                        enabled = true,
                    )
                }.toPersistentList()
            )
        }
        // Clicking index k enables step k and every step after it and disables those before it.
        // With k = 3, steps 0..2 become disabled; since disabled points ignore clicks, they cannot
        // be clicked again, so the enabled range only moves forward. mutate returns a new list,
        // and assigning it to the state recomposes the preview.
        StepperBar(
            steps = teps,
            onStepClick = { index ->
                teps = teps.toPersistentList()
                    .mutate { list ->
                        list.forEachIndexed { i, step ->
                            if (i >= index) {
                                list[i] = step.copy(enabled = true)
                            } else {
                                list[i] = step.copy(enabled = false)
                            }
                        }
                    }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Three stacked bars, one each with step 0, 1 and 2 as current, each highlighting its own current
 * index.
 */
private val stepperBarLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(HaloTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
    ) {
        for (currentStepIndex in 0..2 ) {
            // enabled uses <=, so the current step also counts as enabled. With current
            // index 1, the steps labelled "1" and "2" are completed and "3" is not.
            StepperBar(
                steps = List(3) { stepIndex ->
                    StepData(
                        title = "${stepIndex + 1}",
                        highlighted = stepIndex == currentStepIndex,
                        enabled = stepIndex <= currentStepIndex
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
