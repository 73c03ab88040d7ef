/*
 * Gives navigation nodes a screen view model that is bound during composition. Content fetches it
 * through getViewModel and stores it, then provides the activity's router and renders route
 * handling and clipboard-disabled screen content. viewModel, uiState, isLoading and uiMessage read
 * the stored model and throw IllegalStateException until Content has run once, while the post
 * methods quietly return null before then. Subclasses subscribe to route events by calling
 * RouteEventsEffect from HandleRouteEvents.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.una.base.navigation

import org.koin.core.annotation.KoinInternalApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.Transient
import org.koin.android.ext.android.getKoinScope
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.navigation.core.getActivitySafe
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Базовый класс для узлов навигации
 */
abstract class VMNode<UIEvent, UIState, RouteEvent> : ComposableNavigationNode {

    /**
     * Transient keeps the model out of Java serialization of the node; it stays null until Content
     * assigns it.
     */
    @Transient
    private var screenViewModel: BaseScreenViewModel<UIEvent, UIState, RouteEvent, *>? = null

    /**
     * Модель вью экрана
     */
    val viewModel: BaseScreenViewModelInterface<UIEvent, UIState>
        get() = screenViewModel ?: throw IllegalStateException("ViewModel is not initialized yet")

    /**
     * Состояние UI
     */
    val uiState: UIState
        get() = viewModel.uiState.value

    /**
     * Состояние загрузки
     */
    protected val isLoading: Boolean
        get() = viewModel.uiLoadingState.value

    /**
     * Сообщение для пользователя
     */
    var uiMessage: UiMessage?
        get() = viewModel.uiMessageState.value
        protected set(value) {
            viewModel.uiMessageState.value = value
        }

    /**
     * Содержимое экрана
     */
    @Composable
    abstract fun ScreenContent()

    /**
     * Получить модель вью экрана
     */
    @Composable
    abstract fun getViewModel(): BaseScreenViewModel<UIEvent, UIState, RouteEvent, *>

    /**
     * Отрисовка узла с роутером и запретом буфера обмена
     */
    @Composable
    override fun Content() {
        // Taken from the Koin scope of the hosting activity; a null at any step leaves the router
        // null instead of failing.
        val router: AppRouter? = LocalContext.current.getActivitySafe()?.getKoinScope()?.get()
        // Reassigned on every recomposition, so the stored model always follows what getViewModel
        // currently returns.
        screenViewModel = getViewModel()

        CompositionLocalProvider(LocalRouter provides router) {
            HandleRouteEvents()
            DisableClipboard(true) {
                ScreenContent()
            }
        }
    }

    /**
     * Обработка событий маршрутизации
     */
    @Composable
    abstract fun HandleRouteEvents()

    /**
     * Обработать эффект входящего события навигационного маршрута
     *
     * @param onEvent обработчик события
     */
    @Composable
    protected fun RouteEventsEffect(onEvent: (RouteEvent) -> Unit) {
        // Lets the registered listener call the newest onEvent without re-registering when only
        // the lambda changes.
        val onRouteEvent by rememberUpdatedState(onEvent)
        val viewModel = screenViewModel

        // Keyed on the model: when it changes, the old model's listener is cleared and the new one
        // is set, and a null model registers nothing.
        DisposableEffect(viewModel) {
            viewModel?.setRouteListener { onRouteEvent(it) }
            onDispose {
                viewModel?.setRouteListener(null)
            }
        }
    }

    /**
     * Отослать обработчику событие
     */
    fun postEvent(event: UIEvent) =
        screenViewModel?.postEvent(event)

    /**
     * Отослать обработчику ошибку
     */
    fun postError(error: Throwable) =
        screenViewModel?.postError(error)

    /**
     * Отослать обработчику сообщение
     */
    fun postMessage(message: UiMessage) =
        screenViewModel?.postMessage(message)
}
