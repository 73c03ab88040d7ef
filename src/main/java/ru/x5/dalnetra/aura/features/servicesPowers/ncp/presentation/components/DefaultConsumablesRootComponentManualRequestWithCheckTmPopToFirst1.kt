package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

// Keeps the stack up to and including the given index.
class DefaultConsumablesRootComponentManualRequestWithCheckTmPopToFirst1(
    private val index: Int,
) : Function1<List<*>, List<*>> {
    /**
     * Index 2 on [A, B, C, D] keeps [A, B, C] and drops D.
     */
    override fun invoke(it: List<*>) = it.take(index + 1)

}
