package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

// Keeps the stack up to and including the given index.
class DefaultConsumablesRootComponentManualRequestPopToFirstDefault1(
    private val index: Int,
) : Function1<List<*>, List<*>> {
    /**
     * take clamps to the list size, so index 5 on [A, B] keeps both.
     */
    override fun invoke(it: List<*>) = it.take(index + 1)

}
