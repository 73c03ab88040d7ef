package ru.x5.aura.mgk.features.maincash.presentation.components.extensions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.then
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent
import ru.x5.aura.mgk.common.utils.eventbus.MessageListener
import ru.x5.aura.mgk.common.utils.eventbus.MessagesSubscriptionHelper
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber

private const val COMMA = ','
private const val POINT = '.'

/**
 * Трансформация для поля ввода для суммы в рублях.
 *
 * По умолчанию ограничивает от 0 до [[maxRubbles]] и до 2-ух знаков после запятой
 * @param maxRubbles Максимальная введенная сумма
 */
fun InputTransformation.rubles(maxRubbles: Double): InputTransformation{
    // floatingNumber enforces the range, then the second step only trims decimals. For input
    // "12,345" it yields "12.34".
    return InputTransformation.floatingNumber(0.0, maxRubbles)
        .then(byValue { last, proposed ->
            val fixedString = proposed.toString().trimToTwoDecimalPlaces()
            // An input that trimming leaves unchanged is kept as typed. A trim that reproduces the
            // last value keeps last itself.
            when (fixedString) {
                proposed.toString() -> proposed
                last.toString() -> last
                else -> fixedString
            }
        })
}

/**
 * Метод для обрезки лишнего у строки с числом после разделителя до двух знаков.
 * Например строка с 123.456 (2+ знака после разделителя, целая часть равна 3-ем) преобразует её в 123.45 (2 знака после разделителя)
 * Если разделитель отсутсвует (целое число), строка останется неизменной. Учитывается только первый разделитель
 * Также учётся режим пользователя ('.' и ','), в результате разделитель всегда '.'
 */
fun String.trimToTwoDecimalPlaces(): String{
    // Both separators count, and the result always uses a point. For example, "5," becomes "5.".
    var index = indexOfFirst { it == POINT || it == COMMA }
    if(index == -1) return this
    val first = substring(0, index)
    val second = substring(index+1).take(2)
    return "$first.$second"
}

/**
 * Хелпер для регистрации подписок на события: при остановке сохраняет ключи подписок через saveKeys,
 * а при старте восстанавливает их и досылает пришедшие сообщения в onOneTimeMessage.
 */
fun <T> T.registerMessageHelper(
    messagesSubscriptionHelper: MessagesSubscriptionHelper,
    saveKeys: (List<MessageEvent.Key<*>>) -> Unit,
    extractKeys: () -> List<MessageEvent.Key<*>>,
) where T : LifecycleOwner, T : MessageListener, T : CoroutineScope {
    lifecycle.subscribe(object : Lifecycle.Callbacks {
        override fun onStart() {
            // Keys are read before saveKeys clears them, so each set is restored once per
            // stop-and-start cycle.
            val keys = extractKeys()
            saveKeys(emptyList())
            messagesSubscriptionHelper.onRestore(
                this@registerMessageHelper,
                keys,
                this@registerMessageHelper::onOneTimeMessage
            )
        }
    })
    // On stop, the current subscription keys are saved so the next onStart can restore them.
    lifecycle.subscribe(object : Lifecycle.Callbacks {
        override fun onStop() {
            val keys = messagesSubscriptionHelper.onSave()
            saveKeys(keys)
        }
    })
}

/**
 * Хелпер для регистрации одной одноразовой подписки.
 */
fun <T> T.subscribeMessage(
    messagesSubscriptionHelper: MessagesSubscriptionHelper,
    key: MessageEvent.Key<*>,
) where T : LifecycleOwner, T : MessageListener, T : CoroutineScope {
    // Matching messages are delivered to this owner's onOneTimeMessage.
    messagesSubscriptionHelper.registerOneTimeSubscriber(this, key, ::onOneTimeMessage)
}
