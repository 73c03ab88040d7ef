package ru.x5.dalnetra.aura.app.components.root.presentation.component

private suspend fun DefaultRootComponent.navigateHomeAndObserveDeeplink() {
    // Перед обработкой deeplink`ов переходим на главный экран.
    rootNavigation.navigateToHomeScreen()
    // Deeplink observation starts only after the home navigation call returns.
    observeDeeplink()
}
