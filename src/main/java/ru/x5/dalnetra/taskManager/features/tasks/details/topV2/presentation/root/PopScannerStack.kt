/*
 * Stack transformer that drops the top config: [A, B] gives [A], while [A] or an empty list is
 * returned as is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

private object PopScannerStack : (List<DefaultTopTaskV2RootComponent.Config>) -> List<DefaultTopTaskV2RootComponent.Config> {

    override fun invoke(old: List<DefaultTopTaskV2RootComponent.Config>): List<DefaultTopTaskV2RootComponent.Config> {
        return if (old.size > 1) old.dropLast(1) else old
    }
}
