/*
 * Renders a task's description section in Compose as a column: a localized title, the parsed
 * markup body, an optional photo hints block and a fixed bottom spacer. The caller passes in an
 * already parsed MarkupDocument. Image and link taps go unchanged to the markup renderer. Photo
 * hint taps are adapted from the hints block's two-argument callback to the single-argument
 * callback the caller supplies. Colors, typography and spacings are all read from HaloTheme, and
 * the previews feed parseMarkup sample texts through the same composable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_description_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint

/**
 * Task description block: a title, the markup [document] rendered with ICT collapse rules,
 * and optional [photoHints] below it.
 */
@Composable
fun TaskDescriptionBlock(
    document: MarkupDocument,
    modifier: Modifier = Modifier,
    photoHints: List<PhotoHint> = emptyList(),
    onImageClick: ((src: String, index: Int) -> Unit)? = null,
    onLinkClick: ((url: String) -> Unit)? = null,
    onPhotoHintClick: ((PhotoHint) -> Unit)? = null,
) {
    // The caller's modifier goes on this outer column only, so size and placement set by the
    // caller apply to the whole block, while each child gets its own fresh padding modifier.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The bottom padding here sets the gap between the title and the markup body.
        Text(
            text = stringResource(Res.string.ict_task_description_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m3),
        )

        // The text style takes only font size, family and line height from bodyMedium and uses
        // onSurfaceVariant as the color, so other bodyMedium attributes are not carried over. The
        // image and link callbacks are forwarded as given, including null.
        MarkupContent(
            document = document,
            style = MarkupStyle.default(
                TextStyle(
                    color = HaloTheme.colors.onSurfaceVariant,
                    fontSize = HaloTheme.typography.bodyMedium.fontSize,
                    fontFamily = HaloTheme.typography.bodyMedium.fontFamily,
                    lineHeight = HaloTheme.typography.bodyMedium.lineHeight,
                )
            ),
            collapse = ictMarkupCollapse(),
            onImageClick = onImageClick,
            onLinkClick = onLinkClick,
        )

        // With an empty list, neither the hints block nor its top padding is emitted, and the
        // spacer below then follows the markup directly.
        if (photoHints.isNotEmpty()) {
            // The parameter is copied into a local so the same value serves as the remember key
            // and as the value the lambda captures.
            val onPhotoHintClickState = onPhotoHintClick
            // Keying remember on the callback keeps the same adapter instance across
            // recompositions and rebuilds it only when the caller passes a different callback. The
            // adapter matches the hints block's (PhotoHint, String) signature and drops the String
            // argument.
            val onInternalPhotoHintClick = remember(onPhotoHintClickState) {
                { photoHint: PhotoHint, _: String ->
                    onPhotoHintClickState?.invoke(photoHint)
                    // The safe call yields Unit?, so this explicit Unit makes the lambda return
                    // plain Unit as the hints block's parameter type requires.
                    Unit
                }
            }
            PhotoHintsBlock(
                hints = photoHints,
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                onPhotoHintClick = onInternalPhotoHintClick,
            )
        }

        // This trailing space is added whether or not photo hints are shown.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    }
}

/**
 * Each preview passes only a document, so photo hints stay empty and all callbacks stay null. The
 * hints block and click handling are therefore never exercised here.
 */
@Preview
@Composable
private fun DescriptionPlainPreview() {
    HaloTheme {
        // This sample has one paragraph followed by a single image whose source uses the att:
        // scheme.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                Описание задачи без сложного форматирования. Тест фиксации файлов:

                ![Акт сверки](att:act.pdf)
                """.trimIndent()
            )
        )
    }
}

@Preview
@Composable
private fun DescriptionRichPreview() {
    HaloTheme {
        // This sample mixes a heading, a paragraph, bullet lines written with a bullet character,
        // bold spans and two images, one of them right after a line of text with no blank line
        // between.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                ## Сверка и оплата

                Распорядиться на оплату. Если поставщик выходит на вас с просьбой повышения прайса:

                • выгрузить и рассчитать допустимый процент
                • если укладывается — подготовить сводную заявку
                • подписи у **категорийного директора** и **коммерческого**

                ![STORE 5555 Город, ул. Первая, д. 1](att:photo1.jpg)

                Сверку сообщить поставщику:
                ![STORE 100 Город, ул. Вторая, д. 2](att:photo2.jpg)
                """.trimIndent()
            )
        )
    }
}

@Preview
@Composable
private fun DescriptionImageBetweenParagraphsPreview() {
    HaloTheme {
        // This sample has several long paragraphs followed by two images, each separated by a
        // blank line.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                Данная задача была автоматически назначена вам Закон №3 от 21.06.2023 (пункты 36, 37). 

                Постановление Правительства Российской Федерации № 18710 от 21 июня 2023 г. содержит требования к наружной рекламе, в том числе к рекламной информации на борту поездов метрополитена и в вестибюлях станций метрополитена. 

                Для соблюдения требований законодательства вам необходимо на центральном входе, на расстоянии 1 м от кассы разместить имеющиеся на точке материалы для выполнения требований.

                ![STORE 353 Город, ул. Третья, д. 3.](att:photo1.jpg)

                ![STORE 33379 Город, ул. Четвертая, д. 4](att:photo2.jpg)
                """.trimIndent()
            )
        )
    }
}

@Preview
@Composable
private fun DescriptionTwoImagesInRowPreview() {
    HaloTheme {
        // This sample has two images with identical alt text on consecutive blocks after a
        // paragraph with bold text.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                Сфотографируйте и прикрепите Видео или до/после фото демонтажа рекламы **Магазин у дома**.
                
                ![STORE 33379 Город, ул. Пятая, д. 5](att:photo1.jpg)
                
                ![STORE 33379 Город, ул. Пятая, д. 5](att:photo2.jpg)
                """.trimIndent()
            )
        )
    }
}

@Preview
@Composable
private fun DescriptionCollapsedPreview() {
    HaloTheme {
        // This sample wraps part of the text, including two italic-bold lines, in a toshow tag. A
        // bullet and an image with empty alt text follow it.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                Краткое описание задачи

                <toshow>Подробности:

                ***IT_MSK_2260** · в работе*

                ***IT_MSK_10322** · в работе*

                </toshow>

                • на фото не должно быть людей и автомобилей из-за законов о конфиденциальности персональных данных

                ![](att:att-1)
                """.trimIndent()
            )
        )
    }
}

@Preview
@Composable
private fun DescriptionRichBlocksPreview() {
    HaloTheme {
        // This sample combines a numbered list, an asterisk bullet list, bold spans, an image and
        // a storeinfo tag with a store attribute.
        TaskDescriptionBlock(
            document = parseMarkup(
                """
                1. Нужно сделать фотоотчет для подтверждения выполнения работы.
                2. Обязательно наличие **даты и времени съемки!**

                Нормативные документы, которыми нужно руководствоваться при разработке проекта для получения **разрешительной документации**:

                *   ГОСТ Р 56292-2020 Наружная реклама на автомобильных дорогах и территориях городских и сельских поселений
                *   Государственный стандарт Российской Федерации Москвы. Правила размещения рекламных и вывесок на территории г. Москвы от 17.12.2013 года № 841-ПП

                Сфотографируйте и прикрепите Видео или до/после фото демонтажа рекламы **Магазин у дома**.
                
                ![STORE 33379 Город, ул. Пятая](att:photo1.jpg)),

                Наименование и почтовый адрес заявителя: ООО «Пример» 000000, г. Город, ул. Шестая, д. 6

                Необходимо для подтверждения выполнения работы

                <storeinfo store="7766">Т7766, Город, ул. Седьмая, д. 7, ТЦ «Пример».</storeinfo>
                """.trimIndent()
            )
        )
    }
}
