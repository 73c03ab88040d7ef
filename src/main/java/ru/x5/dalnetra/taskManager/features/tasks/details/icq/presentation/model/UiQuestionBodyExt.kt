package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.activeBoundOrNull

/** Минимальная длина ответа на вопрос типа [UiQuestionBody.Text], при которой ответ считается заполненным. */
internal const val TEXT_ANSWER_MIN_LENGTH = 5

/** Целое число со знаком: [0-9], возможно ведущий '-'. */
private val INTEGER_VALUE_REGEX = Regex("^-?\\d+$")

/** Число со знаком: целая часть, необязательно точка/запятая и дробная часть. */
private val DECIMAL_VALUE_REGEX = Regex("^-?\\d+([.,]\\d+)?$")

/** Подставляет [text] в `customInputValue` варианта [optionId]. */
private fun List<UiOption>.withCustomInput(
    optionId: String,
    text: String,
): List<UiOption> = map { option ->
    if (option.id == optionId) option.copy(customInputValue = text) else option
}

/** Извлекает значение кастомного инпута выбранного варианта и список выбранных id. */
private fun List<UiOption>.toChoiceAnswer(): Answer {
    // Only the first selected option that has a custom input supplies the text. If several such
    // options are selected in a multiple choice, the rest of their inputs are not sent.
    val customInputText = firstOrNull { it.isSelected && it.hasCustomInput }?.customInputValue
    // Ids follow the order of options, not the order they were picked. The list is empty when
    // nothing is selected.
    val outcomeIds = filter { it.isSelected }.map { it.id }
    return Answer(
        customValue = customInputText,
        selectedOptions = outcomeIds,
        photoUrls = emptyList(),
    )
}

/**
 * Radio-поведение: выбрать [optionId], снять выделение со всех остальных.
 */
fun UiQuestionBody.SingleChoice.selectSingle(optionId: String): UiQuestionBody.SingleChoice =
    copy(options = options.map { it.copy(isSelected = it.id == optionId) })

/**
 * Обновляет `customInputValue` у варианта [optionId] (текстовый инпут под вариантом).
 */
fun UiQuestionBody.SingleChoice.changeCustomInput(
    optionId: String,
    text: String,
): UiQuestionBody.SingleChoice = copy(options = options.withCustomInput(optionId, text))

/**
 * Multi-select поведение: переключить [optionId] (true ↔ false) независимо от других вариантов.
 */
fun UiQuestionBody.MultipleChoice.toggle(optionId: String): UiQuestionBody.MultipleChoice =
    copy(
        options =
            options.map { option ->
                if (option.id == optionId) option.copy(isSelected = !option.isSelected) else option
            },
    )

/**
 * Обновляет `customInputValue` у варианта [optionId] (текстовый инпут под вариантом).
 */
fun UiQuestionBody.MultipleChoice.changeCustomInput(
    optionId: String,
    text: String,
): UiQuestionBody.MultipleChoice = copy(options = options.withCustomInput(optionId, text))

/**
 * Преобразует текущее состояние [UiQuestionBody] вопроса в доменный [Answer].
 *
 * - [UiQuestionBody.SingleChoice] / [UiQuestionBody.MultipleChoice]: целиком транслирует
 *   на [Answer.customInputText] (значение кастомного инпута выбранного варианта)
 *   + [Answer.outcomeIds] (все выбранные варианты).
 * - Текст/число → [Answer.customInputText] (непустая строка, иначе `null`); дата → [Answer.customInputText].
 * - [UiQuestionBody.Photo] → [Answer.files] (только загруженные).
 * - [UiQuestionBody.Unknown] → [Answer.EMPTY].
 */
fun UiQuestionBody.toAnswer(): Answer =
    when (this) {
        is UiQuestionBody.SingleChoice -> options.toChoiceAnswer()
        is UiQuestionBody.MultipleChoice -> options.toChoiceAnswer()

        is UiQuestionBody.Text ->
            Answer(
                customValue = value.takeIf { it.isNotBlank() },
                selectedOptions = emptyList(),
                photoUrls = emptyList(),
            )

        is UiQuestionBody.Date ->
            Answer(
                customValue = valueIso,
                selectedOptions = emptyList(),
                photoUrls = emptyList(),
            )

        is UiQuestionBody.Number ->
            Answer(
                customValue = value.takeIf { it.isNotBlank() },
                selectedOptions = emptyList(),
                photoUrls = emptyList(),
            )

        is UiQuestionBody.Photo ->
            Answer(
                customValue = null,
                selectedOptions = emptyList(),
                photoUrls =
                    files
                        .filter { it.status == UiPhotoStatus.UPLOADED }
                        .map { it.url },
            )

        is UiQuestionBody.Unknown -> Answer.EMPTY
    }

/**
 * Фото-вопрос удовлетворяет требованию числа снимков: либо оно не задано, либо
 * набрано ([UiQuestionBody.Photo.isRequiredCountReached]).
 */
private fun UiQuestionBody.Photo.meetsRequiredCount(): Boolean =
    effectiveRequiredCount == null || isRequiredCountReached()

/**
 * Сколько ещё фото нужно добавить для набора [UiQuestionBody.Photo.effectiveRequiredCount].
 * `null` — вопрос не требует фиксированного числа снимков; `0` — нужное число уже набрано.
 */
fun UiQuestionBody.Photo.remainingPhotoSlots(): Int? =
    effectiveRequiredCount?.let { (it - files.size).coerceAtLeast(0) }

/**
 * true, если все выбранные варианты, имеющие кастомный инпут (под-текст
 * под самим вариантом), заполнены кастомным инпутом. Без кастомных инпутов
 * всегда true.
 */
private fun List<UiOption>.allCustomInputsFilled(): Boolean =
    none { it.isSelected && it.hasCustomInput && it.customInputValue.isNullOrBlank() }

/**
 * Число, разобранное из [UiQuestionBody.Number.value] с учётом [UiQuestionBody.Number.isDecimal].
 * `null` — поле пустое или текст не содержит валидного числа в нужном формате (`.`/`,`, минус).
 */
fun UiQuestionBody.Number.parsedValue(): Double? {
    // Trimming lets input like "  12 " pass the anchored regexes as "12".
    val raw = value.trim()
    return if (isDecimal) {
        if (!DECIMAL_VALUE_REGEX.matches(raw)) return null
        // The comma is mapped to a dot for parsing, so "3,14" gives 3.14.
        raw.replace(',', '.').toDoubleOrNull()
    } else {
        // Only an optional minus and digits pass, so "12.0" is rejected for an integer question.
        if (!INTEGER_VALUE_REGEX.matches(raw)) return null
        // Digits beyond the Long range match the regex, but toLongOrNull gives null, so the value
        // counts as not entered.
        raw.toLongOrNull()?.toDouble()
    }
}

/**
 * При валидном введённом числе возвращает тип нарушения [minValue]/[maxValue]; `null` —
 * граничных ограничений нет, значение не разобрано или укладывается в диапазон.
 *
 * Активна ли граница, решает [activeBoundOrNull].
 */
fun UiQuestionBody.Number.boundsViolation(): NumberBoundsViolation? {
    // An empty or unparsable value reports no violation. isAnswered rejects it on its own.
    val parsed = parsedValue() ?: return null
    val activeMin = minValue.activeBoundOrNull()
    val activeMax = maxValue.activeBoundOrNull()
    // Comparisons are strict, so a value equal to a bound is inside the range. With min 1 and max
    // 10, both 1 and 10 pass.
    val belowMin = activeMin != null && parsed < activeMin
    val aboveMax = activeMax != null && parsed > activeMax
    if (!belowMin && !aboveMax) return null
    // The variant shows which bounds are active, not which one was crossed. With both bounds set,
    // a value below min still gives Range(min, max).
    return when {
        activeMin != null && activeMax != null -> NumberBoundsViolation.Range(activeMin, activeMax)
        activeMin != null -> NumberBoundsViolation.LowerOnly(activeMin)
        activeMax != null -> NumberBoundsViolation.UpperOnly(activeMax)
        else -> null
    }
}

/**
 * Заполнен ли вопрос так, что его можно зафиксировать и уйти к следующему.
 *
 * Для необязательных ([isRequired] = false) всегда `true`: переход возможен и
 * без ввода. Для обязательных — зависит от kind'а:
 * - [UiQuestionBody.SingleChoice] / [UiQuestionBody.MultipleChoice]: выбран хотя бы один
 *   вариант И для каждого выбранного варианта с кастомным инпутом (под-текст под самим
 *   вариантом) [UiOption.customInputValue] не пуст;
 * - [UiQuestionBody.Text]: [value] после `trim()` длиной не меньше
 *   [TEXT_ANSWER_MIN_LENGTH];
 * - [UiQuestionBody.Date]: задана [valueIso];
 * - [UiQuestionBody.Number]: [value] матчит регулярку числового типа — без дробной
 *   части при `isDecimal=false`, либо с допустимым
 *   разделителем `.`/`,` и дробной частью при `isDecimal=true`;
 * - [UiQuestionBody.Photo]: есть хотя бы один файл, все файлы загружены И, если задано обязательное
 *   число снимков, оно набрано ([UiQuestionBody.Photo.isRequiredCountReached]);
 * - [UiQuestionBody.Unknown]: всегда `true`.
 */
fun UiQuestionBody.isAnswered(isRequired: Boolean): Boolean {
    // A non-required question passes even with invalid input, such as a Number holding "abc".
    if (!isRequired) return true
    // Для фото-вопроса нужно ещё набрать обязательное число снимков.
    if (this is UiQuestionBody.Photo && !meetsRequiredCount()) return false
    // Photo requires every entry in files to be UPLOADED, since toAnswer sends only UPLOADED
    // ones.
    return when (this) {
        is UiQuestionBody.SingleChoice -> options.any { it.isSelected } && options.allCustomInputsFilled()
        is UiQuestionBody.MultipleChoice -> options.any { it.isSelected } && options.allCustomInputsFilled()
        is UiQuestionBody.Text -> value.trim().length >= TEXT_ANSWER_MIN_LENGTH
        is UiQuestionBody.Date -> valueIso?.isNotBlank() == true
        is UiQuestionBody.Number -> parsedValue() != null
        is UiQuestionBody.Photo -> files.isNotEmpty() && files.all { it.status == UiPhotoStatus.UPLOADED }
        is UiQuestionBody.Unknown -> true
    }
}

/**
 * id следующего вопроса после [question].
 *
 * Для [UiQuestionBody.SingleChoice] непустое ветвление выбранного варианта из
 * [branchByOptionId] имеет приоритет; иначе — [UiQuestion.nextQuestionId].
 */
fun resolveNextQuestionId(
    question: UiQuestion,
    branchByOptionId: Map<String, String>,
): String? {
    val body = question.body
    // Only a single choice can branch. A multiple choice always uses nextQuestionId.
    if (body is UiQuestionBody.SingleChoice) {
        // The branch comes from the first selected option only. A blank target is treated as no
        // branch and falls back to nextQuestionId.
        val branchTarget =
            body.options
                .firstOrNull { it.isSelected }
                ?.let { branchByOptionId[it.id] }
                ?.takeIf { it.isNotBlank() }
        if (branchTarget != null) return branchTarget
    }
    return question.nextQuestionId
}

/**
 * Куда ведёт переход «Далее» с [question].
 *
 * Последний вопрос ведёт к отправке ([NextStep.Submit]); у остальных цель берётся
 * из [resolveNextQuestionId]. Если ни ветвление, ни [UiQuestion.nextQuestionId] цель не дали,
 * переходить некуда ([NextStep.Unresolvable]).
 */
internal fun resolveNextStep(
    question: UiQuestion,
    branchByOptionId: Map<String, String>,
): NextStep {
    // Checked before branching, so a branch set on the last question is never followed.
    if (question.isLast) return NextStep.Submit
    val target = resolveNextQuestionId(question, branchByOptionId)
    // A blank nextQuestionId is treated the same as null.
    return if (target.isNullOrBlank()) {
        NextStep.Unresolvable
    } else {
        NextStep.Question(target)
    }
}

/**
 * Куда ведёт переход «Назад» с [question].
 *
 * Цель берётся из стека [historyPreviousId] — так кнопка «Назад» возвращает
 * на реально предыдущий вопрос, даже если он достигнут через ветвление.
 * Без истории — fallback на статический [UiQuestion.previousQuestionId]
 * (кроме первого вопроса); если и его нет — выход из задачи.
 */
internal fun resolveBackStep(
    question: UiQuestion,
    historyPreviousId: String?,
): BackStep {
    // History wins even on the first question. isFirst only limits the static fallback.
    if (!historyPreviousId.isNullOrBlank()) return BackStep.Question(historyPreviousId)
    val previous = question.previousQuestionId
    // The first question exits even when previousQuestionId is set.
    return if (question.isFirst || previous.isNullOrBlank()) {
        BackStep.Exit
    } else {
        BackStep.Question(previous)
    }
}

/**
 * id предыдущего вопроса по стеку фактических переходов [history].
 *
 * Если текущий вопрос — вершина стека, возврат = предыдущий элемент.
 * Иначе возврат ведёт в саму вершину. null — current не задан
 * (нечего возвращать).
 */
fun previousInHistory(
    history: List<String>,
    currentId: String?,
): String? {
    if (currentId == null) return null
    // With history [a, b, c]: current c gives b, and current d (not pushed yet) gives c. With
    // history [c] and current c, getOrNull(-1) gives null. Empty history gives null.
    return if (history.lastOrNull() == currentId) history.getOrNull(history.lastIndex - 1) else history.lastOrNull()
}
