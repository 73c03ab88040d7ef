/*
 * Holds one fixed composable lambda that builds a sample SubtaskModel and renders it with
 * SubtaskContent, with every callback doing nothing. The model is created inside the lambda body
 * without remember, so each call of the lambda rebuilds it and runs parseMarkup again.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

object `ComposableSingletons$SubtaskContentKt` {
    internal val `lambda$_1320544768`: @Composable () -> Unit = @Composable {
    val model = SubtaskModel(
        id = "1",
        number = 1,
        title = "1. Распечатать плакат \u2028и разместить в тамбуре",
        content = parseMarkup(
            "<p>С 20.04 по 20.05 (включительно) будет проходить акция «Кешбэк 350 баллов за покупку пивного напитка «Старый Мельник из Бочонка Медовое» от 3 шт.».</p><p>Цель акции:</p><ul><li>повысить продажи пивного напитка;</li><li>проверить изменение ценового восприятия среди покупателей.</li></ul><img src=\"https://placehold.co/200x140/CCCCCC/555555.png\" width=\"200\" height=\"140\"><p>В течение всего периода акции контролировать выкладку и доступность товара.</p>"
        ),
        status = SubtaskStatus.PENDING,
        additionalHints = hints
    )
    // Every callback ignores its input, and onPhotoCaptured discards both of its arguments. Only
    // horizontal padding is applied here, unlike the comment-block samples, which pad all sides.
    SubtaskContent(model = model, onCommentClick = {}, onExcuseClick = {}, onSendPhotoReport = {}, onPhotoCaptured = { _, _ -> }, modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4))
}

}
