package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * Трансформ стека для push: добавляет [configuration] в конец текущего `List<Config>` навигации.
 */
class StoreTeamPushTransform(
    private val configuration: DefaultRootComponent.Config,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    /**
     * Always appends, even if configuration is already present: [A] becomes [A, A].
     */
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        stack + configuration
}
