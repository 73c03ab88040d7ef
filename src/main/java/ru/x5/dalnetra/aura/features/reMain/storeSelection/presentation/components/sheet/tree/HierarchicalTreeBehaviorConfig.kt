package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

data class HierarchicalTreeBehaviorConfig(
    /** Максимальная физическая глубина (узлы: depth 0 .. maxDepth-1). */
    val maxDepth: Int = 3,
    /** Поведение при повторном раскрытии узла на том же уровне. */
    val sameLevelExpansionMode: SameLevelExpansionMode = SameLevelExpansionMode.CollapsePrevious
) {
    init {
        // Throws IllegalArgumentException for zero or negative values; maxDepth 1 still allows
        // depth-0 nodes.
        require(maxDepth > 0) { "maxDepth must be greater than 0" }
    }
}
