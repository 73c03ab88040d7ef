package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_decimal_placeholder
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_integer_placeholder
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_max_value
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_min_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.activeBoundOrNull
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.filterInput
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatNumberBound
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.parsedValue
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/** Тестовый тег поля ввода числового вопроса (для UI-тестов). */
internal const val NUMBER_QUESTION_INPUT_TEST_TAG = "icq_number_question_input"

/**
 * Number question input. It emits NumberChanged with filtered text and marks the field as an error
 * when the parsed value falls outside an active bound.
 */
@Composable
internal fun NumberQuestion(
    body: UiQuestionBody.Number,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Введённое число; null — если текст не разобран как число.
    val value = body.value
    // Bounds are compared with the parsed number, while the field keeps showing the raw text held
    // in value.
    val numberValue = body.parsedValue()

    // Границы диапазона. activeBoundOrNull возвращает null, если граница не действует.
    // Ошибка диапазона (красная каемка + сообщение) показывается лишь при разобранном
    // введённом числе, вышедшем за границы.
    val minBound = body.minValue.activeBoundOrNull()
    val maxBound = body.maxValue.activeBoundOrNull()
    // A null parsed value, such as empty or unparsable text, never counts as out of range.
    // Example: with min 5, typing 3 sets outOfMinBound.
    val outOfMinBound = numberValue != null && minBound != null && numberValue < minBound
    val outOfMaxBound = numberValue != null && maxBound != null && numberValue > maxBound
    val outOfBound = outOfMinBound || outOfMaxBound

    // При вводе фильтруем текст (filterInput) и сообщаем его событием NumberChanged.
    val onValueChange: (String) -> Unit = remember(onEvent, body) {
        { input ->
            onEvent(QuestionInputEvent.NumberChanged(body.filterInput(input)))
        }
    }

    val placeholder = stringResource(
        if (body.isDecimal) Res.string.icq_number_decimal_placeholder
        else Res.string.icq_number_integer_placeholder
    )
    // Для вещественного — десятичная клавиатура, для целого — цифровая.
    val keyboardOptions = KeyboardOptions(
        keyboardType = if (body.isDecimal) KeyboardType.Decimal else KeyboardType.Number,
    )
    // Доп. фильтрация ввода в зависимости от типа числа (вещественное или целое).
    val inputTransformation: InputTransformation = if (body.isDecimal) {
        // filterInput in onValueChange still runs on each change the field reports, in addition to
        // this transformation.
        DECIMAL_INPUT_TRANSFORMATION
    } else {
        IntegerInputTransformation
    }

    HaloMultilineInput(
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        inputTransformation = inputTransformation,
        isError = outOfBound,
        enabled = enabled,
        // Красная каемка при выходе за любую границу; сообщение — о превышённой max-границе
        // либо о нарушенной min-границе.
        hint = when {
            // Max is checked before min, so if both flags hold, only the max message shows. The
            // repeated null check lets maxBound be used as non-null.
            outOfMaxBound && maxBound != null -> {
                {
                    Text(text = stringResource(Res.string.icq_number_max_value, maxBound.formatNumberBound()))
                }
            }
            // Reached only when max is not exceeded. The same non-null check applies to minBound.
            outOfMinBound && minBound != null -> {
                {
                    Text(text = stringResource(Res.string.icq_number_min_value, minBound.formatNumberBound()))
                }
            }
            else -> null
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag(NUMBER_QUESTION_INPUT_TEST_TAG),
    )
}
