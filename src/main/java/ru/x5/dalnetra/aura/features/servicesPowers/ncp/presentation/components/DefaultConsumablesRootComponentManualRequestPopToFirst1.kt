package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

// Keeps the stack up to and including the given index.
class DefaultConsumablesRootComponentManualRequestPopToFirst1(
    private val index: Int,
) : Function1<List<*>, List<*>> {
    /**
     * Index 0 keeps only the bottom entry, so [A, B, C] becomes [A].
     */
    override fun invoke(it: List<*>) = it.take(index + 1)

}
