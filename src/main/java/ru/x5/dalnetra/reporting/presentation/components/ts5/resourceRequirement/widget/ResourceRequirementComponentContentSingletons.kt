/*
 * Holds a composable preview that stacks four versions of the widget content in one flow column,
 * so its states can be compared side by side. Three are Success states with the same man-hours,
 * target 1234 and fact 4321, and covering percents of 95, 50 and 120. The fourth shows Loading.
 * Every callback is an empty lambda, so clicks in the preview do nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiManHours
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceRequirement
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiTargetRange

/**
 * Keeping the lambda in an object field creates it once, not on every call that reads it.
 */
object ResourceRequirementComponentContentSingletons {
    /**
     * The covering values test range edges: 95 falls exactly on the start of 95 to 100, 50 lies
     * far below 96 to 100, and 120 lies above 95 to 100. The empty callbacks are wrapped in
     * remember so each keeps the same instance across recompositions. The field is internal, so it
     * can only be read within the same module.
     */
    internal val previewContent: @Composable FlowColumnScope.() -> Unit = {

        ResourceRequirementComponentContent(
            state = ResourceRequirementComponent.State.Success(
                resourceRequirement = UiResourceRequirement(
                    month = "июль",
                    updateDate = "20 июля",
                    coveringPercent = 95f.toRawDataWithPercentage(),
                    targetRange = UiTargetRange(
                        start = 95f,
                        end = 100f
                    ),
                    manHours = UiManHours(
                        target = 1234f.toRawData(),
                        fact = 4321f.toRawData()
                    ),
                ),
            ),
            navigateToDetails = remember { {} },
            onRetryClick = remember { {} },
        )

        ResourceRequirementComponentContent(
            state = ResourceRequirementComponent.State.Success(
                resourceRequirement = UiResourceRequirement(
                    month = "29.07.2025",
                    updateDate = "31.07.2025 05:02",
                    coveringPercent = 50f.toRawDataWithPercentage(),
                    targetRange = UiTargetRange(
                        start = 96f,
                        end = 100f
                    ),
                    manHours = UiManHours(
                        target = 1234f.toRawData(),
                        fact = 4321f.toRawData()
                    ),
                ),
            ),
            navigateToDetails = remember { {} },
            onRetryClick = remember { {} },
        )

        ResourceRequirementComponentContent(
            state = ResourceRequirementComponent.State.Success(
                resourceRequirement = UiResourceRequirement(
                    month = "29.07.2025",
                    updateDate = "31.07.2025 05:02",
                    coveringPercent = 120f.toRawDataWithPercentage(),
                    targetRange = UiTargetRange(
                        start = 95f,
                        end = 100f
                    ),
                    manHours = UiManHours(
                        target = 1234f.toRawData(),
                        fact = 4321f.toRawData()
                    ),
                ),
            ),
            navigateToDetails = remember { {} },
            onRetryClick = remember { {} },
        )

        ResourceRequirementComponentContent(
            state = ResourceRequirementComponent.State.Loading,
            navigateToDetails = remember { {} },
            onRetryClick = remember { {} },
        )
    }
}
