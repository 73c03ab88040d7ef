/*
 * Renders a date question either as a read-only text field or as an editable date field, and
 * reports only complete dates back to the caller. In edit mode a remembered field state, keyed on
 * the stored ISO value, holds whatever the user types. Each state change updates that state, but
 * only a full Date sends DateChanged with the date's ISO text. toDateState turns the stored string
 * into the field's starting state, and both branches carry the same test tag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_date_placeholder

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/**
 * Вопрос с датой — единый компонент [HaloDateTextField]. В режиме только для чтения дата
 * показывается в нередактируемом текстовом поле.
 */
@Composable
internal fun DateQuestion(
    body: UiQuestionBody.Date,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The read-only branch shows the stored value as converted by isoToDisplayDate and ignores
    // edits.
    if (!enabled) {
        HaloTextField(
            value = isoToDisplayDate(body.valueIso),
            onValueChange = {},
            modifier =
                modifier
                    .fillMaxWidth()
                    .testTag(DATE_QUESTION_FIELD_TEST_TAG),
            state = HaloTextFieldState.NON_MODIFIABLE,
            placeholder = { Text(stringResource(Res.string.icq_date_placeholder)) },
        )
        // Returning here means no remembered date state is created while the question is disabled.
        return
    }
    // Состояние поля пересоздаётся только если в сторе поменялась дата: пользовательский
    // инпут (включая пустой/невалидный промежуточный) переживает рекомпозиции.
    var dateState by remember(body.valueIso) {
        // Starts from the stored value, so any store update that changes valueIso discards what
        // the user had typed.
        mutableStateOf<HaloDateTextFieldState>(
            body.valueIso.toDateState(),
        )
    }
    HaloDateTextField(
        state = dateState,
        onStateChange = {
            dateState = it
            // Стор получает дату в ISO `YYYY-MM-DD` (toString); неполный ввод не отправляется.
            (it as? HaloDateTextFieldState.Date)?.let { d ->
                onEvent(QuestionInputEvent.DateChanged(d.date.toString()))
            }
        },
        modifier = modifier.fillMaxWidth().testTag(DATE_QUESTION_FIELD_TEST_TAG),
    )
}

/** Разбирает ISO-дату (часть до `T`) в `HaloDateTextFieldState.Date`; всё нераспознанное/пустое → `Empty`. */
private fun String?.toDateState(): HaloDateTextFieldState {
    // Only the part before 'T' is parsed, so a value shaped like YYYY-MM-DDThh:mm is read as its
    // date alone. A null receiver, or text that LocalDate.parse rejects, yields Empty instead of
    // throwing.
    val date =
        this?.substringBefore('T')
            ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
    return if (date != null) HaloDateTextFieldState.Date(date) else HaloDateTextFieldState.Empty
}

/**
 * Both the read-only and the editable field use this tag, so tests find the field in either mode.
 */
internal const val DATE_QUESTION_FIELD_TEST_TAG = "icq_date_question_field"
