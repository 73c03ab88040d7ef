/*
 * Builds the single-scan configuration from permission checks, some of them combined with feature
 * flags. Each check is a suspend call awaited in turn. The results are stored as individual flags,
 * then combined to decide whether the action menu is shown. Everything is packed into a
 * MenuConfiguration nested inside SingleScanConfiguration.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MenuConfiguration
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.SingleScanConfiguration

/**
 * Возвращает конфигурацию единичного сканирования
 */
class GetSingleScanConfigurationUseCase(
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val featureFlags: FeatureFlags,
) {

    suspend operator fun invoke(): SingleScanConfiguration {
        val isPlacementAvailable = hasPermissionUseCase("ITEM_PLANOGRAM_VIEW")

        val isFiveItemAvailable =
            hasPermissionUseCase("AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE")

        val isPlanogramV2Available = hasPermissionUseCase("AURA:TASK_MANAGER:FEATURE:PLANOGRAM_V2:VIEW")

        val isMarkdownAvailable = hasPermissionUseCase("AURA:CHECK_PRODUCT:MARKDOWN:SEND")

        val isRevaluationAvailable = hasPermissionUseCase("AURA:CHECK_PRODUCT:REVALUATION:SEND")

        val isWriteOffAvailable = hasPermissionUseCase("AURA:CHECK_PRODUCT:WRITE_OFF:SEND")

        // Both add options need a permission and an enabled feature flag; because &&
        // short-circuits, the flag is read only when the permission is granted.
        val isAddFromGoodsAvailable =
            hasPermissionUseCase("AURA:PROCESS:CREATE_WRITEOFF_FROM_ITEM:TC5") &&
                    featureFlags.isEnabled(TaskManagerFeatures.WriteOffAddFromGoods)
        val isAddToLiAvailable =
            hasPermissionUseCase("AURA:PROCESS:CREATE_LOCAL_FROM_ITEM:TC5") &&
                    featureFlags.isEnabled(TaskManagerFeatures.AddToLI)

        val isDispositionAvailable = hasPermissionUseCase("AURA:CHECK_PRODUCT:DISPOSITION:VIEW")
        // The menu is visible either when disposition viewing is allowed together with at least
        // one of markdown, revaluation or write-off, or when either add option is available on its
        // own. For example, disposition false with add-to-LI true gives visible, while disposition
        // true with all three send permissions and both add options false gives hidden.
        val isMenuVisible =
            (isDispositionAvailable &&
                    listOf(isMarkdownAvailable, isRevaluationAvailable, isWriteOffAvailable).any { it }) ||
                    listOf(isAddToLiAvailable || isAddFromGoodsAvailable).any { it }

        // The add-from-goods result is passed as isAddWriteOffAvailable.
        val menuConfiguration =
            MenuConfiguration(
                isAvailable = isMenuVisible,
                isMarkdownAvailable = isMarkdownAvailable,
                isRevaluationAvailable = isRevaluationAvailable,
                isWriteOffAvailable = isWriteOffAvailable,
                isAddWriteOffAvailable = isAddFromGoodsAvailable,
                isAddLiAvailable = isAddToLiAvailable
            )
        return SingleScanConfiguration(
            isPlacementAvailable = isPlacementAvailable,
            isFiveItemAvailable = isFiveItemAvailable,
            isPlanogramV2Available = isPlanogramV2Available,
            menu = menuConfiguration,
        )
    }
}
