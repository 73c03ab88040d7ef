/*
 * Holds on/off flags for what the main screen shows or allows, all false by default, plus one flag
 * derived from three of them.
 */
package ru.x5.dalnetra.aura.app.components.main.model

data class UiMainComponentConfiguration(
    val isOrgUnitSelectionVisible: Boolean = false,
    val isQuickActionsVisible: Boolean = false,
    val isAnalyticsBlockVisible: Boolean = false,
    val isClusterHealthBlockVisible: Boolean = false,
    val isStoreHealthBlockVisible: Boolean = false,
    val isTasksBlockVisible: Boolean = false,
    val isProcessesBlockVisible: Boolean = false,
    val isNavigationBarVisible: Boolean = false,
    val isHomeButtonAvailable: Boolean = false,
    val isScannerButtonAvailable: Boolean = false,
    val isSupportRequestsButtonVisible: Boolean = false,
    val isInventoryScheduleButtonVisible: Boolean = false,
    val isAiChatFabVisible: Boolean = false,
    val isChatFirstOpen: Boolean = false,
    val isPushPermissionExplanationAllowed: Boolean = false,
    val isTemporaryStoreBlockVisible: Boolean = false,
    val isTakingInventoryBlockVisible: Boolean = false,
) {
    /**
     * Stored at construction rather than recomputed on read, so it follows the constructor values;
     * true only when tasks, processes and taking-inventory blocks are all hidden, e.g. the default
     * instance gives true, while isTasksBlockVisible = true gives false.
     */
    val isNewFunctionalityBlockVisible: Boolean =
        isTasksBlockVisible.not() &&
            isProcessesBlockVisible.not() &&
            isTakingInventoryBlockVisible.not()
}
