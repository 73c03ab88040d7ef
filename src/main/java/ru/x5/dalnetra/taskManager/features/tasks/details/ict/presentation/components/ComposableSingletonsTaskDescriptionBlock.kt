/*
 * Provides sample composables that each feed a fixed HTML string through parseMarkup and render
 * the result with TaskDescriptionBlock, padded by the theme's m4 spacing. The samples differ only
 * in the markup they exercise: plain paragraphs, bold text with lists, single and paired images,
 * long text, and mixed styled content with a table. Samples that contain images pass a do-nothing
 * two-argument onTapImage inside remember, so the same lambda instance survives recomposition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Plain paragraphs only; no onTapImage is passed, so TaskDescriptionBlock's own default for it
 * applies.
 */
internal val deadlinePreview: @Composable () -> Unit = {
    TaskDescriptionBlock(
        doc = parseMarkup(
            html = """<p>До 07.03.2026 необходимо разместить в магазине POSM для сопровождения акции.</p><p>Магазин получил POSM с РЦ 4 марта.</p><p>Следуйте пошаговой инструкции в подзадачах.</p>"""
        ),
        modifier = Modifier.padding(HaloTheme.spacings.m4)
    )
}

/**
 * Mixes bold runs inside paragraphs with an unordered list, so both inline emphasis and list
 * markup reach the block.
 */
internal val goalsPreview: @Composable () -> Unit = {
    TaskDescriptionBlock(
        doc = parseMarkup(
            html = """<p><b>Цели акции:</b></p><ul><li>продать не менее 350 бутылок</li><li>выставить весь ассортимент акции</li></ul><p><b>Механика акции:</b> при покупке 2 бутылок покупатель получает скидку 15%.</p>"""
        ),
        modifier = Modifier.padding(HaloTheme.spacings.m4)
    )
}

/**
 * A single image with explicit width and height sits between two paragraphs, so the image is laid
 * out inline with the surrounding text.
 */
private val imagePreview: @Composable () -> Unit = {
    val doc = parseMarkup(
        html = """<p>текст сверх</p><img src="https://placehold.co/340x227/CCCCCC/555555.png" width="340" height="227"><p>текст снизу</p>"""
    )

    TaskDescriptionBlock(
        doc = doc,
        modifier = Modifier.padding(HaloTheme.spacings.m4),
        onTapImage = remember { { _, _ -> } },
    )
}

/**
 * Two images follow each other with no text between them.
 */
private val schemesPreview: @Composable () -> Unit = {
    val doc = parseMarkup(
        html = """<p>Схемы выкладки:</p><img src="https://placehold.co/150x100/AAAAAA/FFFFFF.png" width="150" height="100"><img src="https://placehold.co/150x100/888888/FFFFFF.png" width="150" height="100"><p>Разместить согласно схемам.</p>"""
    )

    TaskDescriptionBlock(
        doc = doc,
        modifier = Modifier.padding(HaloTheme.spacings.m4),
        onTapImage = remember { { _, _ -> } },
    )
}

/**
 * repeat's index starts at 0, so i + 1 numbers the paragraphs 1 to 10; the image comes last. The
 * markup is rebuilt and reparsed on every recomposition because nothing here is remembered.
 */
private val longListPreview: @Composable () -> Unit = {
    val htmlBuilder = StringBuilder()
    repeat(10) { i ->
        htmlBuilder.append("<p>Строка описания задачи номер ${i + 1}.</p>")
    }
    htmlBuilder.append("""<img src="https://placehold.co/340x227/CCCCCC/555555.png" width="340" height="227">""")

    val doc = parseMarkup(html = htmlBuilder.toString())

    TaskDescriptionBlock(
        doc = doc,
        modifier = Modifier.padding(HaloTheme.spacings.m4)
    )
}

/**
 * Combines inline style spans, emoji, paragraphs nested in list items, a rule, a link,
 * struck-through text and a table whose first row spans two columns.
 */
private val infoPreview: @Composable () -> Unit = {
    val doc = parseMarkup(
        html =
            """<p><span style="font-family: Arial, sans-serif; font-size: 10.5pt;"><strong>Для высвобождения времени на работу с ценниками:😀👍</strong></span></p><ul><li><p>Отменены локальные инвентаризации (ЛИ);</p></li><li><p>Все ЛИ перенесены на <strong>27.08</strong>.</p></li></ul><hr><p><span style="color: rgb(186, 55, 42);"><strong>ВАЖНО:</strong></span><a href="https://infocenter.example/main">https://infocenter.example/main</a></p><table style="min-width: 100px;"><colgroup><col style="min-width: 25px;"><col style="min-width: 25px;"></colgroup><tbody><tr><td colspan="2"><p><strong>Приоритеты проверки</strong></p></td></tr><tr><td><p>• Молочная гастрономия;</p><p>• Бакалея (Food);</p><p><s>• Овощи - Фрукты;</s></p></td><td><p>Остальные группы товаров – при наличии доступного ресурса</p></td></tr></tbody></table>"""
    )
    TaskDescriptionBlock(
        doc = doc,
        modifier = Modifier.padding(HaloTheme.spacings.m4),
        onTapImage = remember { { _, _ -> } },
    )
}
