/*
 * Shows an error snackbar when an entered number breaks its bounds. The kind of violation picks
 * one of three string resources. Its bounds are formatted with formatNumberBound, passed as
 * positional arguments to the component's resolveFormattedString, and the resulting text goes into
 * an ERROR SnackbarProperties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_above_max
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_below_min
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_out_of_range
import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NumberBoundsViolation
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatNumberBound

internal class ShowNumberBoundsErrorAction(
    private val violation: NumberBoundsViolation,
    private val component: DefaultIcqQuestionComponent,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // This when is used as an expression with no else branch, so it must cover every
        // NumberBoundsViolation subtype. Range passes min before max, so the resource's first
        // placeholder gets the lower bound.
        val message = when (val v = violation) {
            is NumberBoundsViolation.Range -> component.resolveFormattedString(
                Res.string.icq_number_out_of_range,
                listOf(v.min.formatNumberBound(), v.max.formatNumberBound())
            )
            is NumberBoundsViolation.LowerOnly -> component.resolveFormattedString(
                Res.string.icq_number_below_min,
                listOf(v.min.formatNumberBound())
            )
            is NumberBoundsViolation.UpperOnly -> component.resolveFormattedString(
                Res.string.icq_number_above_max,
                listOf(v.max.formatNumberBound())
            )
        }
        // The snackbar is shown only after the suspending string lookup above has returned its
        // text.
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                message = message
            )
        )
    }
}
