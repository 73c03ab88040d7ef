package ru.x5.dalnetra.aura.features.main.topBar.block.domain

import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.features.main.topBar.block.domain.model.MainTopBarBlockConfiguration

/** Разрешение на отображение кнопки фотозагрузки на основном экране. */
private const val PERMISSION_AURA_MAIN_PHOTOLOADER = "AURA_MAIN_PHOTOLOADER"

/** Разрешение на доступ к сотрудникам магазина. */
private const val PERMISSION_AURA_MAIN_SUPERMARKET_EMPLOYEES =
    "AURA_MAIN_SUPERMARKET_EMPLOYEES"

/** Разрешение на доступ к уведомлениям (колокольчик). */
private const val PERMISSION_AURA_NOTIFICATIONS_BELL = "AURA:NOTIFICATIONS:VIEW"

/**
 * Формирует конфигурацию верхней панели главного экрана в зависимости от разрешений пользователя.
 */
class GetMainTopBarBlockConfigurationUseCase(
    private val hasPermission: HasPermissionUseCase,
) {

    /**
     * Возвращает конфигурацию верхней панели на основе разрешений пользователя.
     * @return Конфигурация верхней панели для блока.
     */
    suspend operator fun invoke(): MainTopBarBlockConfiguration {
        // The three checks run one after another, each suspending until its permission is
        // resolved.
        val isStoreTeamActionAvailable = hasPermission(PERMISSION_AURA_MAIN_SUPERMARKET_EMPLOYEES)
        val isNotificationsBellAvailable = hasPermission(PERMISSION_AURA_NOTIFICATIONS_BELL)
        val isMainPhotoLoaderAvailable = hasPermission(PERMISSION_AURA_MAIN_PHOTOLOADER)

        // The flags are independent. A missing permission turns off only its own flag and leaves
        // the other two unaffected.
        return MainTopBarBlockConfiguration(
            isStoreTeamActionAvailable = isStoreTeamActionAvailable,
            isNotificationsBellAvailable = isNotificationsBellAvailable,
            isMainPhotoLoaderAvailable = isMainPhotoLoaderAvailable,
        )
    }
}
