package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

// Keeps the stack up to and including the given index.
class DefaultConsumablesRootComponentManualCartPopToFirstDefault1(
    private val index: Int,
) : Function1<List<*>, List<*>> {
    /**
     * An index of -1 gives an empty list. An index below -1 makes take throw.
     */
    override fun invoke(it: List<*>) = it.take(index + 1)

}
