/*
 * Dismisses the action bottom sheet and, only once dismissal finishes, posts a Rejected intent
 * with the possibly-null reason.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

private fun UnaMigrationDefaultPlanogramTaskComponent.bottomSheetRejectReasonConfirmAction(
    result: String?
) {
    actionBottomSheetNavigation.dismiss {
        postIntent(UnaMigrationPlanogramTaskComponent.Intent.Rejected(result))
    }
}
