package ru.x5.mrm.home.ui.bar

import ru.x5.mrm.home.ui.bar.model.UiProfile
import ru.x5.mrm.home.ui.choiceStore.model.UiStore
import ru.x5.mrm.home.ui.components.model.StoreVisibleState

/**
 * Состояние домашнего интерфейса
 */
data class HomeBarUIState(
    val profile: UiProfile? = null, //сведения о пользователе
    val isHasPrintList: Boolean = false, //наличие задач печати
    val taskCounter: Int = 0, //количество задач в работе
    val isBlockingFunctionality: Boolean? = null, //флаг отключения функционала
    val storeVisibleState: StoreVisibleState = StoreVisibleState.HIDE, //флаг видимости вывески магазина
    val store: UiStore? = null, //текущий маназин
)
