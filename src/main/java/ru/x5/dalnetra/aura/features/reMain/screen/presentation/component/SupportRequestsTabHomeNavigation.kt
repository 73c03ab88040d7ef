package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

// Навигация на главный экран из вкладки обращений в поддержку.
class SupportRequestsTabHomeNavigation(
    private val component: DefaultReMainScreenComponent,
) {
    // Переход на главный экран через корневую навигацию.
    suspend fun navigate() {
        // This goes through root navigation. Because navigate is suspend, call it only from a
        // coroutine.
        component.rootNavigation.navigateToHomeScreen()
    }
}
