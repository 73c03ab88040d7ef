package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

// Keeps the stack up to and including the given index.
class DefaultConsumablesRootComponentManualCartPopToFirst1(
    val index: Int,
) : Function1<List<*>, List<*>> {
    /**
     * Index 1 on [A, B, C] gives [A, B]. A larger index keeps everything.
     */
    override fun invoke(it: List<*>) = it.take(index + 1)

}
