package ru.x5.dalnetra.aura.features.main.topBar.block.domain.model

/**
 * Флаги доступности пунктов верхней панели главного экрана.
 *
 * @property isStoreTeamActionAvailable Доступность кнопки "Команда магазина".
 * @property isNotificationsBellAvailable Доступность иконки уведомлений.
 * @property isMainPhotoLoaderAvailable Доступность кнопки "Фотозагрузка" на основном экране.
 */
data class MainTopBarBlockConfiguration(
    val isStoreTeamActionAvailable: Boolean,
    val isNotificationsBellAvailable: Boolean,
    val isMainPhotoLoaderAvailable: Boolean,
)
