package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

private const val SKELETON_LINE_DUMMY: String = " "

private const val SKELETON_ITEM_COUNT: Int = 3

/**
 * Грид-скелетон: строки состоят из пар ячеек разной ширины.
 */
private val SKELETON_ROWS: List<Pair<SkeletonCell, SkeletonCell>> =
    listOf(
        SkeletonCell(0.45f, 0.30f) to SkeletonCell(0.85f, 0.95f),
        SkeletonCell(0.15f, 0.70f) to SkeletonCell(0.40f, 0.90f),
        SkeletonCell(0.45f, 0.95f) to SkeletonCell(0.40f, 0.80f),
    )

/**
 * Screen content for MarkdownListComponent, drawn through BaseScreenComponentContent, which
 * receives the component itself as this.
 */
@Composable
fun MarkdownListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
    }
}
