/*
 * Holds three fixed composable lambdas, each rendering one SubtaskCommentBlock with a hard-coded
 * sample text and timestamp, padded on all sides by the theme's m4 spacing. Two of them use the
 * Comment type and one uses the Excuse type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Кэширует composable-лямбды с примерами [SubtaskCommentBlock], чтобы переиспользовать один
 * экземпляр лямбды между recomposition.
 */
object `ComposableSingletons$SubtaskCommentBlockKt` {
    /**
     * Comment-type sample with the shortest text; its timestamp differs from the other two, which
     * share one.
     */
    internal val `lambda$_362234844`: @Composable () -> Unit = @Composable {
    SubtaskCommentBlock(type = CommentBlockTypes.Comment, text = "POSM помещен", modifier = Modifier.padding(HaloTheme.spacings.m4), timestamp = "10:30 4 мар")
}

    /**
     * Only lambda here that passes CommentBlockTypes.Excuse, paired with a full-sentence message.
     */
    internal val `lambda$496071881`: @Composable () -> Unit = @Composable {
    SubtaskCommentBlock(type = CommentBlockTypes.Excuse, text = "Выполнено — плакат размещён на стенде у входа в магазин", modifier = Modifier.padding(HaloTheme.spacings.m4), timestamp = "09:15 5 мар")
}

    /**
     * Same Comment type as the first lambda, but with a long text and the Excuse sample's
     * timestamp.
     */
    internal val `lambda$_133331629`: @Composable () -> Unit = @Composable {
    SubtaskCommentBlock(type = CommentBlockTypes.Comment, text = "Доска занята другим постером, замена невозможна до следующей недели", modifier = Modifier.padding(HaloTheme.spacings.m4), timestamp = "09:15 5 мар")
}

}
