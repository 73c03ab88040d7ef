/*
 * Turns each one-off screen effect into a single snackbar on the component. A finished task gets a
 * success snackbar whose title comes from finishedSnackbarTitle, built from the saved milliseconds
 * and the unit words, and it is shown with a short duration. The two failure effects get error
 * snackbars, and a bound item gets a success snackbar. All texts arrive as parameters, so the
 * caller supplies the localized strings.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent

/** Показывает снэкбар по одноразовому [effect] экрана задания. */
internal fun handleEffect(
    component: DigitalCoreTaskScreenComponent,
    effect: DigitalCoreTaskScreenComponent.Effect,
    finishedText: String,
    finishedFasterText: String,
    unitMinutes: String,
    unitSeconds: String,
    mutationFailedText: String,
    acceptFailedText: String,
    itemBoundToShelfText: String,
) = when (effect) {
    is DigitalCoreTaskScreenComponent.Effect.TaskFinished ->
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = finishedSnackbarTitle(
                    savedMillis = effect.savedMillis,
                    finishedText = finishedText,
                    finishedFasterText = finishedFasterText,
                    unitMinutes = unitMinutes,
                    unitSeconds = unitSeconds,
                ),
            ),
            snackbarDuration = SnackbarDuration.Short,
        )
    // This branch matches by equality rather than with is, so the effect is a single object. No
    // snackbarDuration is passed, so showSnackbar's behaviour without one applies.
    DigitalCoreTaskScreenComponent.Effect.MutationFailed ->
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = mutationFailedText,
            ),
        )
    // This uses acceptFailedText rather than mutationFailedText and is otherwise built like the
    // branch above.
    DigitalCoreTaskScreenComponent.Effect.AcceptanceFailed ->
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = acceptFailedText,
            ),
        )
    // This is a success snackbar like TaskFinished, but it has a fixed title and no short
    // duration.
    DigitalCoreTaskScreenComponent.Effect.ItemBoundToShelf ->
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = itemBoundToShelfText,
            ),
        )
}
