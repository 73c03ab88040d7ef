package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations

/**
 *[DEPRECATED]
 */
@Deprecated("")
data class ViolationsBottomSheetItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
