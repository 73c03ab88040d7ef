package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar

/**
 * Абстракция нижней панели экрана редактирования заказа.
 */
interface EditOrderBottomBarComponent {

    /**
     * Выполняет обновление данных.
     */
    fun refresh()
}
