package ru.x5.mrm.composeUiComponents.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

/**
 * [LifecycleEffect] — это side-effect эффект, который безопасно работает с жизненным циклом
 * Android-компонентов, таких как Activity или Fragment, привязанных к Compose-дереву.
 * Он позволяет реагировать на события жизненного цикла через удобный DSL и автоматически
 * очищать ресурсы при выходе из композиции.
 *
 * Под капотом используется [DisposableEffect], который гарантирует вызов блока очистки
 * при удалении Composable из дерева. Это делает [LifecycleEffect] идеальным для:
 * - Добавления и удаления [LifecycleObserver]
 * - Подписки на события ViewModel
 * - Запуска корутин с автоматической привязкой к жизненному циклу (например, repeatOnLifecycle,
 *   whenCreated и т.п.)
 *
 * @param lifecycleOwner Владелец жизненного цикла. По умолчанию — [LocalLifecycleOwner.current].
 * @param block Лямбда-конфигуратор жизненного цикла. Получает объект-делегат [LifecycleEffectScope],
 *              внутри которого можно описывать реакции на события и состояния жизненного цикла.
 *              Вся логика внутри [block] будет вызываться один раз при появлении композиции
 *              и очищена при её удалении.
 */
@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    block: LifecycleEffectScope.() -> Unit
) {
    // Each run of the effect gets its own scope: block registers its work there, and onDispose
    // cancels exactly that scope.
    val lifecycleEffect = remember(lifecycleOwner, block) {
        { disposableEffect: DisposableEffectScope ->
            LifecycleEffectScope(lifecycleOwner)
                .apply(block)
                .let { lifecycleEffectScope -> disposableEffect.onDispose { lifecycleEffectScope.onDispose() } }
        }
    }
    // Only lifecycleOwner is a key, and lifecycleEffect is the effect body. A new owner disposes
    // the old scope and builds a new one. A changed block with the same owner leaves the first
    // scope running.
    DisposableEffect(lifecycleOwner, lifecycleEffect)
}
