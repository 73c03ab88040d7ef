/*
 * Runs a screen for creating a local inventory by category. Whenever the component resumes, it
 * loads categories through a use case and shows them as Content, or as Error if the load fails. A
 * clicked category is passed to a child selected-category component as an incoming event. The
 * child's outgoing events are collected for the component's whole life and either clear the
 * selection, open a confirm bottom sheet or show an error. The confirm sheet lives in a slot whose
 * serializable config carries the chosen codes, and it reports create success or failure through
 * the constructor callbacks.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetCategoriesUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.CreateManualLocalInventoryAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.DefaultConfirmCreateBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCode
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper.toUi

/**
 * Starts in Loading and hands onRoute to the base class. Back, category-click, refresh and retry
 * intents arrive through handleIntent.
 */
internal class DefaultCreateLocalInventoryByCategoryComponent(
	componentContext: ComponentContext,
	onRoute: (CreateLocalInventoryByCategoryComponent.Route) -> Unit,
	private val onCreateResult: (correlationId: String) -> Unit,
	private val onFailure: (Throwable) -> Unit,
) : DefaultBaseScreenComponent<
	CreateLocalInventoryByCategoryComponent.Intent,
	CreateLocalInventoryByCategoryComponent.State,
	CreateLocalInventoryByCategoryComponent.Effect,
	CreateLocalInventoryByCategoryComponent.Route,
	>(
	componentContext = componentContext,
	initialState = CreateLocalInventoryByCategoryComponent.State.Loading,
	onRoute = onRoute,
),
	CreateLocalInventoryByCategoryComponent {

	/**
	 * Both dependencies are resolved lazily by Koin on first use; analytics comes from the
	 * component's scope rather than the global one.
	 */
	private val getCategoryUseCase: GetCategoriesUseCase by inject()
	private val analytics: CreateManualLocalInventoryAnalytics by scope.inject()

	/**
	 * Starts in its initial state and is moved to resumed only by the resume handler in init, so
	 * the child does not resume before this component does.
	 */
	private val selectedCategoryComponentLifecycle = LifecycleRegistry()
	override val selectedCategoryComponent =
		DefaultSelectedCategoryComponent(childContext("selectedCategoryComponent", selectedCategoryComponentLifecycle))

	/**
	 * A single-slot navigator, so at most one confirm sheet is shown at a time.
	 */
	private val bottomSheetNavigation = SlotNavigation<Config>()
	/**
	 * With handleBackButton set to true, back closes an open sheet before it reaches this screen's
	 * Back intent. The slot key is taken from the sheet component's simple class name.
	 */
	override val bottomSheetSlot: Value<ChildSlot<*, CreateLocalInventoryByCategoryComponent.Child>> =
		childSlot(
			source = bottomSheetNavigation,
			serializer = Config.serializer(),
			key = ConfirmCreateBottomSheetComponent::class.simpleName.toString(),
			handleBackButton = true,
		) { config, childComponentContext ->
			when (config) {
				is Config.ConfirmCreate -> {
					CreateLocalInventoryByCategoryComponent.Child.ConfirmCreateChild(
						confirmCreateBottomSheetComponent(childComponentContext, config.codes)
					)
				}
			}
		}

	init {
		setupLifecycleAnalyticEvents(analytics)
		// Collects the child's events once for the component's whole life.
		observeOutcomingEvents()
		// The child lifecycle is resumed before the reload starts. On every resume, handleInit
		// replaces the state with fresh Content whose categorySelected is false, so returning to
		// the screen drops a prior selection.
		doOnResume {
			selectedCategoryComponentLifecycle.resume()
			handleInit()
		}
	}

	private fun observeOutcomingEvents() {
		launch {
			selectedCategoryComponent.outcomingEvents.collect {
				when (it) {
					is SelectedCategoryComponent.OutcomingEvent.AllCategory -> {
						// AllCategory is ignored unless categories are loaded.
						val currentState = state.value as? CreateLocalInventoryByCategoryComponent.State.Content
							?: return@collect

						updateState {
							currentState.copy(categorySelected = false)
						}
					}

					is SelectedCategoryComponent.OutcomingEvent.CreateClicked -> {
						// The analytics event fires before the sheet config is activated with the
						// codes the child sent.
						analytics.openConfirmBottomSheet()
						bottomSheetNavigation.activate(Config.ConfirmCreate(it.codes))
					}

					is SelectedCategoryComponent.OutcomingEvent.Error -> {
						// Replaces the whole state, so the category list is lost; a null message
						// becomes empty text.
						updateState { _ -> CreateLocalInventoryByCategoryComponent.State.Error(it.throwable.message.orEmpty()) }
					}
				}
			}
		}
	}

	override fun handleIntent(intent: CreateLocalInventoryByCategoryComponent.Intent) {
		when (intent) {
			is CreateLocalInventoryByCategoryComponent.Intent.Back -> handleBack()
			is CreateLocalInventoryByCategoryComponent.Intent.CategoryClick -> handleCategoryClick(intent.code)
			is CreateLocalInventoryByCategoryComponent.Intent.Refresh, is CreateLocalInventoryByCategoryComponent.Intent.Retry -> handleInit()
		}
	}

	/**
	 * Back works in two steps. For example, Content with categorySelected=true becomes false and
	 * stays on this screen, and a second Back routes out.
	 */
	private fun handleBack() {
		analytics.backClicked()
		val currentState = state.value
		if (currentState is CreateLocalInventoryByCategoryComponent.State.Content && currentState.categorySelected) {
			updateState {
				(state.value as CreateLocalInventoryByCategoryComponent.State.Content).copy(categorySelected = false)
			}
		} else {
			route(CreateLocalInventoryByCategoryComponent.Route.Back)
		}
	}

	/**
	 * Exceptions handed to this base-class hook become an Error state in the same way as load
	 * failures.
	 */
	override fun onException(exception: Exception) {
		updateState { CreateLocalInventoryByCategoryComponent.State.Error(exception.message.orEmpty()) }
	}

	/**
	 * No Loading state is set here, so the previous state stays visible until the result arrives.
	 */
	private fun handleInit() {
		launch {
			try {
				Result.success(getCategoryUseCase())
			} catch (t: Throwable) {
				Logger.e("", t)
				// Cancellation of this coroutine itself is propagated, other failures become a Result
				if (t is CancellationException) coroutineContext.ensureActive()
				// A CancellationException thrown while this coroutine is still active ends up here
				// and is shown as an Error.
				Result.failure<List<Category>>(t)
			}.onFailure { t ->
				updateState { CreateLocalInventoryByCategoryComponent.State.Error(t.message.orEmpty()) }
			}.onSuccess { categories ->
				val categoryGroups = categories.map { it.toUi() }

				updateState { CreateLocalInventoryByCategoryComponent.State.Content(categoryGroups, false) }
			}
		}
	}

	private fun handleCategoryClick(code: String) {
		// Expects Content; the cast throws in any other state.
		val currentState = state.value as CreateLocalInventoryByCategoryComponent.State.Content
		// An unknown code sends no event to the child, but categorySelected is still set to true
		// below.
		currentState.categories.find { it.code == code }
			?.let { selectedGroups ->
				selectedCategoryComponent.sendIncomingEvent(SelectedCategoryComponent.IncomingEvent.SetCategory(selectedGroups))
			}

		updateState {
			currentState.copy(categorySelected = true)
		}
	}

	/**
	 * The sheet closes itself by dismissing this slot, and its success and failure go straight to
	 * this component's constructor callbacks.
	 */
	private fun confirmCreateBottomSheetComponent(
		componentContext: ComponentContext,
		config: List<UiCode>,
	) = DefaultConfirmCreateBottomSheetComponent(
		componentContext = componentContext,
		codes = config,
		onDismiss = bottomSheetNavigation::dismiss,
		onSuccessCreate = onCreateResult,
		onFailure = onFailure,
	)

	/**
	 * Serializable so the slot can save and restore the active sheet together with its codes.
	 */
	@Serializable
	sealed interface Config {
		@Serializable
		data class ConfirmCreate(
			val codes: List<UiCode>,
		) : Config
	}
}
