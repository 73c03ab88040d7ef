/*
 * Two-argument Config list callback whose body does nothing and returns Unit.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentAlcoholPackageAcceptanceConfigListListener8 :
    (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {
    /**
     * Both the new list and was are ignored; calling this has no side effect.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        was: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ) = Unit
}
