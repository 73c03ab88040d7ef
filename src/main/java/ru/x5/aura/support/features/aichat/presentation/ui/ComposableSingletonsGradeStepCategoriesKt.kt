/*
 * Holds a composable lambda that stacks three GradeStepCategories renderings in one column so the
 * Data, FinalError and Error states of CategoriesStepState can be viewed together. Each rendering
 * sits in its own Box painted with the theme surface colour. All callbacks are empty lambdas, so
 * interaction has no effect.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Compose-лямбды для [GradeStepCategories]
 */
object `ComposableSingletons$GradeStepCategoriesKt` {

    /**
     * Отображает состояния [GradeStepCategories]
     */
    internal val `lambda$-353816920` = @Composable {
        // Fixed checkbox entries feed the Data state; the three keys are distinct, so mapOf keeps
        // every entry.
        val checks = CheckBoxGreedState(
            mapOf(
                "sd" to CheckBoxState.Data(text = "sdfsdfsdf"),
                "sdf" to CheckBoxState.Data(text = "stringResource"),
                "werwer" to CheckBoxState.Data(text = "grade_step2_text_no_info")
            )
        )

        // Items are laid out top to bottom in the order written, aligned to the start edge.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The background modifier fills only this Box's measured size, which wraps the
            // composable inside.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // onEvent takes two parameters, both discarded here.
                GradeStepCategories(
                    state = CategoriesStepState.Data(checks),
                    onEvent = { _, _ -> },
                    onActiveClick = {}
                )
            }

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // FinalError carries its message as a plain string.
                GradeStepCategories(
                    state = CategoriesStepState.FinalError("Ошибка. Отправляй так"),
                    onEvent = { _, _ -> },
                    onActiveClick = {}
                )
            }

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // Error likewise receives its message string directly.
                GradeStepCategories(
                    state = CategoriesStepState.Error("Ошибка попробуй еще раз"),
                    onEvent = { _, _ -> },
                    onActiveClick = {}
                )
            }
        }
    }
}
