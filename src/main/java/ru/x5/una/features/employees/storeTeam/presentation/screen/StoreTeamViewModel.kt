package ru.x5.una.features.employees.storeTeam.presentation.screen

private const val LOADING_ITEMS_COUNT = 20
private const val REFRESH_DELAY = 500L

/**
 * Права пользователя, которые отвечают за отображение смен в карточках сотрудников.
 */
@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
