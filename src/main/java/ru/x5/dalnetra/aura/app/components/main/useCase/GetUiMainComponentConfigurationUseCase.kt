/*
 * Builds the main screen's visibility and availability flags from the stored user's permission
 * strings, the current org-unit limitation check, the AI chat first-open value, app config and a
 * feature flag. The single invoke runs on Dispatchers.IO, reads the permission list once and
 * derives most flags by plain membership tests against the private constants below. Tasks,
 * processes and the scanner button are forced off whenever the current org unit is limited. The
 * temporary store block needs both an enabled feature flag and a permission, and all results are
 * packed into one UiMainComponentConfiguration.
 */
package ru.x5.dalnetra.aura.app.components.main.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.app.components.main.model.UiMainComponentConfiguration
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.IsCurrentOrgUnitLimitedForUserUseCase
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures

public class GetUiMainComponentConfigurationUseCase(
    private val appConfig: AppConfig,
    private val userInfoStorage: UserInfoStorage,
    private val aiChatStorage: AiChatStorage,
    private val isCurrentOrgUnitLimitedForUserUseCase: IsCurrentOrgUnitLimitedForUserUseCase,
    private val featureFlags: FeatureFlags,
) {

    /**
     * Suspends while the storage reads and the limitation check run on the IO dispatcher, then
     * returns one fully built configuration.
     */
    public suspend operator fun invoke(): UiMainComponentConfiguration = withContext(Dispatchers.IO) {
        // Missing user info or a null permission list becomes an empty list, so every
        // permission-based flag comes out false.
        val authorities = userInfoStorage.get()?.permissions ?: emptyList()

        // Evaluated once and reused for the three gated flags below, so they all agree for a
        // single call.
        val isCurrentOrgUnitLimited = isCurrentOrgUnitLimitedForUserUseCase()

        // This schedule permission drives isInventoryScheduleButtonVisible; the separate
        // AURA:INVENTORY_NOTICE permission further down drives isTakingInventoryBlockVisible.
        val isViewInventoryStatusTaskAllowed = authorities.contains(PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_READ)
        val canManageMyStoresGroup = authorities.contains(PERMISSION_AURA_MAIN_MANAGE_MY_STORES_GROUPS)
        val canViewQuickActions = authorities.contains(PERMISSION_AURA_MAIN_QUICK_ACTIONS_VIEW)
        val canAnalyticsReporting = authorities.contains(PERMISSION_DORVELIO_REPORTING)
        val canStoreInsightCluster = authorities.contains(PERMISSION_STORE_INSIGHT_CAN_VIEW_CLUSTER)
        val canStoreInsightView = authorities.contains(PERMISSION_STORE_INSIGHT_CAN_VIEW)
        // Example: if the org unit is limited, the result is false even with AURA_GOTOASUZ; if it
        // is not limited, any one of the three task permissions is enough.
        val canViewAya = when {
            isCurrentOrgUnitLimited -> false
            else -> areTasksNormallyAllowed(authorities)
        }
        val canViewGroupProcess = when {
            isCurrentOrgUnitLimited -> false
            else -> authorities.contains(PERMISSION_AURA_GROUP_PROCESS)
        }
        val canViewNavigationBar = authorities.contains(PERMISSION_AURA_NAVIGATION_BAR)
        val canViewNavigationBarHome = authorities.contains(PERMISSION_AURA_NAVIGATION_BAR_HOME)
        val canViewNavigationBarScanner = when {
            isCurrentOrgUnitLimited -> false
            else -> authorities.contains(PERMISSION_AURA_NAVIGATION_BAR_SCANNER)
        }
        val canViewNavigationBarRequests = authorities.contains(PERMISSION_AURA_NAVIGATION_BAR_REQUESTS)
        val canViewAssistant = authorities.contains(PERMISSION_AURA_ASSISTANT_VIEW)

        // Passed through unchanged as isChatFirstOpen, not combined with the assistant permission.
        val isViewAiAssistantTutorial = (aiChatStorage.getFirstOpen())


        // Comes from app config, not from user permissions, so it is the same for every user.
        val isPushPermissionExplanationAllowed = appConfig.isPushPermissionExplanationAllowed
        val temporaryStoreFeatureFlag = featureFlags.isEnabled(
            feature = AuraFeatures.TemporaryStore,
            default = false,
        )
        // Both conditions are required; with the flag off, the permission alone never shows the
        // block.
        val hasTemporaryStoreAccess = temporaryStoreFeatureFlag &&
            authorities.contains(PERMISSION_AURA_SHIFTS_TEMPORARY_STORE_VIEW)

        val isViewInventoryStatusBarButtonAllowed = authorities.contains(PERMISSION_AURA_TAKING_INVENTORY)
        // Local names differ from the target fields (for example, canViewAya becomes
        // isTasksBlockVisible), so match them by argument name when editing.
        return@withContext UiMainComponentConfiguration(
            isOrgUnitSelectionVisible = canManageMyStoresGroup,
            isQuickActionsVisible = canViewQuickActions,
            isAnalyticsBlockVisible = canAnalyticsReporting,
            isClusterHealthBlockVisible = canStoreInsightCluster,
            isStoreHealthBlockVisible = canStoreInsightView,
            isTasksBlockVisible = canViewAya,
            isProcessesBlockVisible = canViewGroupProcess,
            isNavigationBarVisible = canViewNavigationBar,
            isHomeButtonAvailable = canViewNavigationBarHome,
            isScannerButtonAvailable = canViewNavigationBarScanner,
            isSupportRequestsButtonVisible = canViewNavigationBarRequests,
            isInventoryScheduleButtonVisible = isViewInventoryStatusTaskAllowed,
            isAiChatFabVisible = canViewAssistant,
            isChatFirstOpen = isViewAiAssistantTutorial,
            isPushPermissionExplanationAllowed = isPushPermissionExplanationAllowed,
            isTemporaryStoreBlockVisible = hasTemporaryStoreAccess,
            isTakingInventoryBlockVisible = isViewInventoryStatusBarButtonAllowed,
        )
    }

    /**
     * True if any one of the three permissions is present; the org-unit limitation is applied by
     * the caller, not here.
     */
    private fun areTasksNormallyAllowed(authorities: List<String>): Boolean {
        return authorities.contains(PERMISSION_AURA_GOTOASUZ) ||
                authorities.contains(PERMISSION_AURA_MAIN_ADMINISTRATION_VIEW) ||
                authorities.contains(PERMISSION_AURA_MAIN_STORE_EXECUTOR_TASK_VIEW)
    }
}

/**
 * Each constant is matched exactly and case-sensitively with contains; some use colons and others
 * underscores, so copy each value exactly as written.
 */
private const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_READ = "AURA:TASK:INVENTORY:SCHEDULE:READ"

private const val PERMISSION_AURA_MAIN_MANAGE_MY_STORES_GROUPS = "AURA_MAIN_MANAGE_MY_STORES_GROUPS"

private const val PERMISSION_AURA_MAIN_QUICK_ACTIONS_VIEW = "AURA:MAIN:QUICK_ACTIONS:VIEW"

private const val PERMISSION_DORVELIO_REPORTING = "DORVELIO_REPORTING"

private const val PERMISSION_STORE_INSIGHT_CAN_VIEW_CLUSTER = "STORE_INSIGHT_CAN_VIEW_CLUSTER"
private const val PERMISSION_STORE_INSIGHT_CAN_VIEW = "DORVELIO:WIDGETS:STORE_INSIGHT:VIEW"

private const val PERMISSION_AURA_GOTOASUZ = "AURA_GOTOASUZ"
private const val PERMISSION_AURA_MAIN_ADMINISTRATION_VIEW = "AURA_MAIN_ADMINISTRATION_VIEW"
private const val PERMISSION_AURA_MAIN_STORE_EXECUTOR_TASK_VIEW = "AURA_MAIN_STORE_EXECUTOR_TASK_VIEW"

private const val PERMISSION_AURA_GROUP_PROCESS = "AURA_GROUP_PROCESS"

private const val PERMISSION_AURA_NAVIGATION_BAR = "AURA_NAVIGATION_BAR"
private const val PERMISSION_AURA_NAVIGATION_BAR_HOME = "AURA_NAVIGATION_BAR_HOME"
private const val PERMISSION_AURA_NAVIGATION_BAR_SCANNER = "AURA_NAVIGATION_BAR_SCANNER"
private const val PERMISSION_AURA_NAVIGATION_BAR_REQUESTS = "AURA_NAVIGATION_BAR_REQUESTS"

private const val PERMISSION_AURA_ASSISTANT_VIEW = "AURA:ASSISTANT:VIEW"

private const val PERMISSION_AURA_SHIFTS_TEMPORARY_STORE_VIEW = "AURA:SHIFTS:TEMPORARY_STORE:VIEW"

private const val PERMISSION_AURA_TAKING_INVENTORY = "AURA:INVENTORY_NOTICE"
