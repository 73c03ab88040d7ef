/*
 * Filter groups for the return screen, each a fixed id string plus its bags. The subclasses are
 * data classes, so bags count toward equality.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model

sealed class UnaMigrationTypeOfBags(val id: String, open val bags: List<UnaMigrationUiReturnBag>) {
    data class All(override val bags: List<UnaMigrationUiReturnBag>) : UnaMigrationTypeOfBags("All", bags)
    data class ToDistributionCenter(override val bags: List<UnaMigrationUiReturnBag>) : UnaMigrationTypeOfBags("ToDistributionCenter", bags)
    data class ToApvz(override val bags: List<UnaMigrationUiReturnBag>) : UnaMigrationTypeOfBags("ToAPVZ", bags)
}
