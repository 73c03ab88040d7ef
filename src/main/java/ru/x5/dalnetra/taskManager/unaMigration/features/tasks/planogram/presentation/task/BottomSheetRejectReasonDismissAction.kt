/*
 * Closes the action bottom sheet without posting any intent or passing on a reason.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

private fun UnaMigrationDefaultPlanogramTaskComponent.bottomSheetRejectReasonDismissAction() {
    actionBottomSheetNavigation.dismiss()
}
