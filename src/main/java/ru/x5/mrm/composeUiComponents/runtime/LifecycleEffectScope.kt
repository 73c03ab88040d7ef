package ru.x5.mrm.composeUiComponents.runtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * [LifecycleEffectScope] — это объект, управляющий жизненным циклом эффекта внутри
 * конкретного [LifecycleOwner]. Используется внутри блока [LifecycleEffect] и создаёт уединённый
 * [CoroutineScope], который автоматически очищается при уничтожении связанной Composition.
 *
 * Этот класс инкапсулирует различные способы реакции на события и состояния жизненного цикла:
 * - Повторный запуск корутин при достижении нужного состояния ([repeatOnState])
 * - Реакция на конкретное событие жизненного цикла ([onEvent])
 * - Однократное выполнение блока при достижении состояния ([whenState])
 * - Уничтожение ресурсов при исчезновении Composable ([onDispose])
 *
 * @param lifecycleOwner Владелец жизненного цикла, к которому привязываются корутины и наблюдение.
 */
class LifecycleEffectScope(lifecycleOwner: LifecycleOwner) {
    /**
     * Main.immediate starts each launch at once when already on the main thread, so observers are
     * added while block is applied. No Job is passed, so CoroutineScope adds one, which cancel()
     * needs.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    private val lifecycle: Lifecycle = lifecycleOwner.lifecycle

    /**
     * Запускает [block] каждый раз, когда [lifecycle] входит в [state].
     *
     * Использует [repeatOnLifecycle] для повторного запуска корутин при повторном входе
     * в указанное состояние.
     *
     * @param state Состояние жизненного цикла, при котором будет запускаться корутина.
     * @param block Корутина, запускаемая внутри [CoroutineScope].
     */
    fun repeatOnState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // Suspends until the lifecycle is destroyed or the scope is cancelled; block is cancelled
        // whenever the lifecycle drops below state.
        scope.launch { lifecycle.repeatOnLifecycle(state, block) }
    }

    /**
     * Регистрирует [block], который будет вызываться при каждом событии жизненного цикла [Lifecycle.Event].
     *
     * Использует [LifecycleEventObserver] и автоматически удаляет его при отмене корутины.
     *
     * @param block Лямбда, обрабатывающая событие жизненного цикла.
     */
    fun onEvent(block: (Lifecycle.Event) -> Unit) {
        scope.launch {
            val observer = LifecycleEventObserver { source, event ->
                block(event)
            }
            try {
                // The added observer is brought up to the current state, so block also receives
                // events already passed, e.g. ON_CREATE and ON_START for a started owner.
                lifecycle.addObserver(observer)
                awaitCancellation()
            } catch (e: CancellationException) {
                // Removal happens only through cancellation, i.e. onDispose; awaitCancellation
                // never returns normally.
                lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * Запускает [block] один раз, как только [lifecycle] достигает или превышает [state].
     *
     * Если состояние уже достигнуто, блок выполняется сразу. Никакие повторные вызовы не происходят.
     *
     * @param state Минимальное состояние, после которого будет запущен блок.
     * @param block Корутина, выполняемая при достижении состояния.
     */
    fun whenState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        scope.launch { lifecycle.whenStateAtLeast(state, block) }
    }

    /**
     * Уничтожает весь внутренний [CoroutineScope] и отписывается от всех подписок.
     *
     * Этот метод вызывается автоматически при удалении Composable из дерева.
     */
    fun onDispose() {
        // A cancelled scope runs no later launches, so a disposed instance cannot be reused.
        scope.cancel()
    }
}
