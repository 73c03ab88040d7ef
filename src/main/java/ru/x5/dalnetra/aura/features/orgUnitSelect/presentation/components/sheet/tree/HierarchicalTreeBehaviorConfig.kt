package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

/**
 * Поведение раскрытия иерархии внутри bottom sheet дерева.
 */
internal data class HierarchicalTreeBehaviorConfig(
    /** Ограниченная глубина раскрытия дерева. */
    val maxDepth: Int = 3,
    /** Правило обработки группы узлов одного уровня. */
    val sameLevelExpansionMode: SameLevelExpansionMode = SameLevelExpansionMode.CollapsePrevious,
) {
    init {
        // A zero or negative maxDepth throws IllegalArgumentException at construction, so the
        // depth is always at least one.
        require(maxDepth > 0) { "maxDepth must be greater than 0" }
    }
}
