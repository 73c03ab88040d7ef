/*
 * Groups icon sets: AppIcons carries OtherIcons, and its nested data classes bundle AppIcon values
 * for issue types and priorities.
 */
package ru.x5.mrm.composeResources.icon

class AppIcons (
    val other: OtherIcons,
) {
    /**
     * These nested classes are not properties, so an AppIcons instance holds only other and these
     * sets are built separately.
     */
    data class IssueTypeIcon  (
        val issueTaskBigger: AppIcon,
        val issueSubTaskBigger: AppIcon,
        val issueBugBigger: AppIcon,
        val issueStoryBigger:AppIcon
    )
    data class PriorityIcons  (
        val priorityCritical: AppIcon,
        val priorityHigh: AppIcon,
        val priorityLow:AppIcon,
        val priorityMedium:AppIcon,
        val priorityNone:AppIcon
    )
}
