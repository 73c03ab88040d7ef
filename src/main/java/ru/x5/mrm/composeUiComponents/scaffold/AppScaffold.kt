/*
 * Lays out a screen from a top bar, body content, snackbar, floating action button and a bottom
 * bar that can be dragged between a collapsed peek height and its full measured height.
 * AppScaffold turns the bar's measured height and the peek height into swipe anchors and passes
 * the swipe offset to AppScaffoldLayout, which uses it as the bar's top y coordinate.
 * AppScaffoldLayout subcomposes the slots in a fixed order: top bar, snackbar, FAB, bottom bar,
 * then content. That order lets the FAB placement reach the bar through LocalFabPlacement, and
 * lets the bar position drive the content padding and the FAB and snackbar offsets.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.x5.mrm.composeUiComponents.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.FabPosition
import androidx.compose.material3.SnackbarHostState
import ru.x5.mrm.composeUiComponents.snackbar.SwipeableAppSnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlin.math.max
import kotlin.math.roundToInt
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.swipeable.SwipeableDefaults
import ru.x5.mrm.composeUiComponents.swipeable.swipeable

/**
 * Контекст, передаваемый в контент BottomBar в [AppScaffold]: расположение FloatingActionButton
 * или null, если кнопки нет.
 */
internal val LocalFabPlacement: ProvidableCompositionLocal<FabPlacement?> = staticCompositionLocalOf { null }

/**
 * Horizontal gap between an End-positioned FAB and the side edge, and the vertical gap above a
 * non-docked FAB.
 */
private val fabSpacing = 16.dp

/**
 * The saver is built from the same animationSpec and confirmStateChange, so a restored state keeps
 * both callbacks instead of only the saved value.
 */
@Composable
fun rememberBottomBarState(
    initialValue: BottomBarValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.animationSpec,
    confirmStateChange: (newValue: BottomBarValue) -> Boolean = { true }
): BottomBarState {
    val saver = BottomBarState.Saver(
        animationSpec = animationSpec,
        confirmStateChange = confirmStateChange
    )

    // Keyed on animationSpec, so passing a different spec discards the saved state and creates a
    // fresh one from initialValue.
    return rememberSaveable(animationSpec, saver = saver) {
        BottomBarState(
            initialValue = initialValue,
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    }
}

/**
 * Создает и запоминает состояние для [AppScaffold]
 */
@Composable
fun rememberAppScaffoldState(
    bottomBarState: BottomBarState = rememberBottomBarState(BottomBarValue.Collapsed),
    uiMessageHostState: UiMessageHostState = rememberUiMessageHostState()
): AppScaffoldState {
    // A new AppScaffoldState is created only when one of the two child states is replaced.
    return remember(bottomBarState, uiMessageHostState) {
        AppScaffoldState(bottomBarState, uiMessageHostState)
    }
}

/**
 * Основная контейнерная основа экрана
 *
 * Управляет расположением TopBar, FAB, Snackbar, контента экрана и BottomBar.
 * Предоставляет скаффолдным компонентам информацию, необходимую для правильного расположения элементов
 * (например, `LocalFabPlacement` или UI-сообщения через `UiMessageHost`).
 *
 * @param modifier Модификатор для контейнера Modifier
 * @param appScaffoldState Состояние скаффолда, в котором хранится состояние для `BottomBarState` и `UiMessageHostState` (значения по умолчанию можно переопределить при необходимости)
 * @param topBar Composable-функция для заголовочного бара
 * @param bottomBar Composable-функция для нижней панели
 * @param bottomBarGesturesEnabled Флаг для включения жестов для нижней панели
 * @param hideBottomBarOnImeShown Параметр для управления поведением нижней панели при отображении экранной клавиатуры. При значении `true` нижняя панель скрывается на время отображения клавиатуры.
 * @param snackbarHost Composable-функция для хоста уведомлений, ограниченного контекстом скаффолда
 * @param uiMessageHost Composable-функция для обработки UI-сообщений. По умолчанию использует хоста [UiMessageHost] с переданным [snackbarHost]
 * @param floatingActionButton Composable-функция для кнопки FAB
 * @param floatingActionButtonPosition Позиция расположения кнопки FAB
 * @param isFloatingActionButtonDocked Параметр, определяющий докинг FAB в нижнем баре. Если `true`, то FAB указывает на состыкованность с нижним баром, что влияет на вычисление отступов
 * @param backgroundColor Цвет фона скаффолда
 * @param contentColor Цвет содержимого, используемый для текста и иконок
 * @param content Основной контент экрана, получающий нижний отступ (`PaddingValues`) от BottomBar
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    appScaffoldState: AppScaffoldState = rememberAppScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    bottomBarPeekHeight: Dp? = AppTheme.dimens.size.footerBarHeight,
    bottomBarGesturesEnabled: Boolean = true,
    hideBottomBarOnImeShown: Boolean = true,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SwipeableAppSnackbarHost(it) },
    uiMessageHost: @Composable (UiMessageHostState) -> Unit = { uiMessageHostState ->
        UiMessageHost(
            uiMessageHostState = uiMessageHostState,
            snackbarHost = snackbarHost
        )
    },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    backgroundColor: Color = AppTheme.colors.background5,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit
) {
    // systemBarsPadding removes the status and navigation bars before measuring, so fullHeight is
    // the pixel height between them.
    BoxWithConstraints(Modifier.fillMaxSize().systemBarsPadding()) {
        val fullHeight = constraints.maxHeight.toFloat()
        // Starts at fullHeight, so the Expanded anchor is 0 until the bar reports its real height
        // through onGloballyPositioned.
        var bottomBarHeight by remember { mutableFloatStateOf(fullHeight) }
        val density = LocalDensity.current
        // With no peek height, both anchors have the same key. mapOf keeps the later entry, so
        // only Collapsed remains. Example: fullHeight 2000, bar 400, peek 168px gives Expanded at
        // 1600 and Collapsed at 1832; with a null peek the only anchor is 1600, Collapsed.
        val bottomBarPeekHeight = if (bottomBarPeekHeight != null) {
            with(density) { bottomBarPeekHeight.toPx() }
        } else bottomBarHeight
        // Anchor keys are y positions in pixels from the top of the box. The nested scroll
        // connection lets scrolling inside the bar drive the same swipe state.
        val appScaffoldModifier = Modifier.nestedScroll(appScaffoldState.bottomBarState.nestedScrollConnection)
            .swipeable(
                state = appScaffoldState.bottomBarState,
                anchors = mapOf(
                    fullHeight - bottomBarHeight to BottomBarValue.Expanded,
                    fullHeight - bottomBarPeekHeight to BottomBarValue.Collapsed
                ),
                orientation = Orientation.Vertical,
                enabled = bottomBarGesturesEnabled,
                resistance = null
            )
        // The caller's modifier goes to the Surface, not to the outer BoxWithConstraints.
        Surface(
            modifier = modifier,
            color = backgroundColor,
            contentColor = contentColor
        ) {
            AppScaffoldLayout(
                isFabDocked = isFloatingActionButtonDocked,
                fabPosition = floatingActionButtonPosition,
                topBar = topBar,
                content = content,
                snackbar = { snackbarHost(appScaffoldState.uiMessageHostState.snackbarHostState) },
                fab = floatingActionButton,
                bottomBar = {
                    Box(
                        modifier = appScaffoldModifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .onGloballyPositioned {
                                // Storing the natural wrapped height recomposes AppScaffold with
                                // corrected anchors after the first layout pass.
                                bottomBarHeight = it.size.height.toFloat()
                            }
                    ) {
                        bottomBar()
                    }
                },
                bottomBarOffset = appScaffoldState.bottomBarState.offset,
                bottomBarPeekHeight = bottomBarPeekHeight,
                hideBottomBarOnImeShown = hideBottomBarOnImeShown
            )
        }

        // Composed after the Surface inside the same box, so the message host draws above the
        // scaffold and shares the state whose snackbarHostState also feeds the snackbar slot.
        uiMessageHost(appScaffoldState.uiMessageHostState)
    }
}

@Composable
private fun AppScaffoldLayout(
    isFabDocked: Boolean,
    fabPosition: FabPosition,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    snackbar: @Composable () -> Unit,
    fab: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    bottomBarOffset: State<Float>,
    bottomBarPeekHeight: Float,
    hideBottomBarOnImeShown: Boolean
) {
    // Lifecycle state gates the keyboard lift below: the bar follows the keyboard only while
    // RESUMED.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val density = LocalDensity.current
    // Keyboard and navigation bar bottom insets in pixels, read during composition so inset
    // changes recompose the layout.
    val ime = WindowInsets.ime.getBottom(density)
    val navigationBars = WindowInsets.navigationBars.getBottom(density)
    SubcomposeLayout { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        // Each slot may size itself anywhere from zero up to the full layout size.
        val looseConstraints = constraints.copy(
            minWidth = 0,
            minHeight = 0
        )

        // All slots are subcomposed and measured inside the placement block, in dependency order.
        layout(layoutWidth, layoutHeight) {
            val topBarPlaceables = subcompose(AppScaffoldLayoutContent.TopBar, topBar).measure(looseConstraints)
            // An empty slot yields IntSize.Zero, so a zero height below means the slot has no
            // content.
            val topBarSize = topBarPlaceables.toSize()
            val snackbarPlaceables = subcompose(AppScaffoldLayoutContent.Snackbar, snackbar).measure(looseConstraints)
            val snackbarSize = snackbarPlaceables.toSize()
            val fabPlaceables = subcompose(AppScaffoldLayoutContent.Fab, fab).measure(looseConstraints)
            val fabSize = fabPlaceables.toSize()
            // An empty FAB lambda emits no layout nodes, so fabPlacement stays null and no FAB
            // offset is computed.
            val fabPlacement = if (fabPlaceables.isNotEmpty()) {
                val fabWidth = fabSize.width
                val fabHeight = fabSize.height
                // Example: width 1080, spacing 48px, FAB 168 gives x 864 for End in LTR, 48 in
                // RTL, and (1080-168)/2 = 456 for Center.
                val fabX = if (fabPosition == FabPosition.End) {
                    if (layoutDirection == LayoutDirection.Ltr) {
                        layoutWidth - fabSpacing.roundToPx() - fabWidth
                    } else {
                        fabSpacing.roundToPx()
                    }
                } else {
                    (layoutWidth - fabWidth) / 2
                }
                FabPlacement(isFabDocked, fabX, fabWidth, fabHeight)
            } else {
                null
            }
            // Subcomposed after fabPlacement exists, so bottom bar content can read it through
            // LocalFabPlacement.
            val bottomBarPlaceables = subcompose(
                AppScaffoldLayoutContent.BottomBar) {
                    CompositionLocalProvider(LocalFabPlacement provides fabPlacement) {
                        bottomBar()
                    }
                }
                .measure(looseConstraints)
            val bottomBarSize = bottomBarPlaceables.toSize()
            // The swipe offset is lifted by the keyboard height minus the navigation bar only when
            // the flag is false, the keyboard is open and the screen is resumed. The navigation
            // bar is subtracted because systemBarsPadding already excluded it. Example: ime 900,
            // navigation 126 lifts the bar by 774.
            val bottomBarY = bottomBarOffset.value.roundToInt() - (
                    if (!hideBottomBarOnImeShown && ime != 0 && lifecycle.currentState == Lifecycle.State.RESUMED) {
                        ime - navigationBars
                    } else 0)
            // The distance from the bottom edge to the FAB's top. Example: layoutHeight 2000,
            // bottomBarY 1832, so the visible bar is 168. A 168 FAB docked gives 252, centring it
            // on the bar's top edge. Non-docked with spacing 48 it gives 384.
            val fabOffsetFromBottom = fabPlacement?.let {
                if (bottomBarSize.height == 0) {
                    it.height + fabSpacing.roundToPx()
                } else {
                    if (isFabDocked) {
                        layoutHeight - bottomBarY + it.height / 2
                    } else {
                        layoutHeight - bottomBarY + it.height + fabSpacing.roundToPx()
                    }
                }
            }
            // The snackbar stacks above the FAB if present, else above the visible bar, else on
            // the bottom edge. Example: a 150-high snackbar above a FAB offset of 384 is placed at
            // y 2000-534 = 1466.
            val snackbarOffsetFromBottom = if (snackbarSize.height != 0) {
                snackbarSize.height + (fabOffsetFromBottom
                    ?: if (bottomBarSize.height != 0) layoutHeight - bottomBarY else 0)
            } else {
                0
            }

            // The bottom bar does not shrink the body; it gets bottom padding instead. An open
            // keyboard does shrink it, by the keyboard height beyond the navigation bar.
            val bodyContentHeight = layoutHeight - topBarSize.height - (if (ime > 0) ime - navigationBars else 0)
            val bodyContentMeasurables = subcompose(
                AppScaffoldLayoutContent.Content) {

                val innerPadding = PaddingValues(
                    bottom = if (bottomBarSize.height > 0) {
                        // The padding follows the visible bar height while it lies within
                        // 0..peek and otherwise stays at peek, so expanding past the peek never
                        // grows the content inset. With peek 168px, a visible height of 100
                        // gives 100px and 300 gives 168px.
                        val visibleBarHeight = layoutHeight - bottomBarY
                        if (visibleBarHeight >= 0 && visibleBarHeight <= bottomBarPeekHeight.roundToInt()) visibleBarHeight.toDp()
                        else bottomBarPeekHeight.toDp()
                    } else {
                        0.dp
                    }
                )
                // While the keyboard is open the body height already excludes it, so the bar
                // padding is dropped.
                val bottomPadding = if (ime > 0) 0.dp else innerPadding.calculateBottomPadding()
                content(PaddingValues(bottom = bottomPadding))
            }
            // Clamped so a tall top bar plus keyboard cannot make the max height negative or
            // exceed the layout.
            val bodyContentPlaceables = bodyContentMeasurables.measure(
                looseConstraints.copy(
                    maxHeight = bodyContentHeight.coerceIn(0, layoutHeight)
                )
            )

            // Placement order is drawing order, so content is drawn under the top bar, snackbar,
            // bottom bar and, last, the FAB.
            bodyContentPlaceables.forEach { placeable ->
                placeable.place(0, topBarSize.height)
            }

            topBarPlaceables.forEach { placeable ->
                placeable.place(0, 0)
            }

            snackbarPlaceables.forEach { placeable ->
                placeable.place(0, layoutHeight - snackbarOffsetFromBottom)
            }

            bottomBarPlaceables.forEach { placeable ->
                placeable.place(0, bottomBarY)
            }
            // fabOffsetFromBottom is non-null whenever fabPlacement is, since it was computed from
            // fabPlacement with let.
            fabPlacement?.let { placement ->
                fabPlaceables.forEach { placeable ->
                    placeable.place(placement.left, layoutHeight - fabOffsetFromBottom!!)
                }
            }
        }
    }
}

/**
 * Every measurable in a slot gets the same constraints.
 */
private fun List<Measurable>.measure(constraints: Constraints): List<Placeable> =
    map { measurable -> measurable.measure(constraints) }

/**
 * Takes the largest width and largest height separately, so the result can combine two different
 * placeables; an empty list gives zero.
 */
private fun List<Placeable>.toSize(): IntSize =
    fold(IntSize.Zero) { currentMax, placeable ->
        IntSize(
            width = max(currentMax.width, placeable.width),
            height = max(currentMax.height, placeable.height)
        )
    }
