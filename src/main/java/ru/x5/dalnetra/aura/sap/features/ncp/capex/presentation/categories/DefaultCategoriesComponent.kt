/*
 * Drives a categories screen: it loads categories from the catalog repository when the lifecycle
 * first starts and again on retry, moving the state from Loading to Content or Error. A category
 * click sends an analytics event with the title, then routes with the category id and title, and
 * Back routes back. A failed load sets the Error state and passes exceptions to the error handler,
 * while exceptions given to onException show an error snackbar that is hidden on dismiss.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CatalogRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.mapper.UiCategoryMapper

internal class DefaultCategoriesComponent(
    componentContext: ComponentContext,
    onRoute: (CategoriesComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CategoriesComponent.Intent, CategoriesComponent.State, NoEffect, CategoriesComponent.Route>(
    componentContext = componentContext,
    initialState = CategoriesComponent.State.Loading,
    onRoute = onRoute,
), CategoriesComponent {

    private val catalogRepository by inject<CatalogRepository>()
    private val analytics by inject<CategoriesAnalytics>()

    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)

        // With isOneTime set, the automatic load runs on the first start only, so later starts
        // keep the current state and further loads come only from RetryClick.
        lifecycle.doOnStart(isOneTime = true) {
            loadCategories()
        }
    }

    override fun handleIntent(intent: CategoriesComponent.Intent) {
        when (intent) {
            CategoriesComponent.Intent.Back -> route(CategoriesComponent.Route.Back)
            CategoriesComponent.Intent.RetryClick -> loadCategories()

            is CategoriesComponent.Intent.CategoryClick -> {
                analytics.categoryItemClick(intent.category.title)
                route(CategoriesComponent.Route.Category(intent.category.id, intent.category.title))
            }
        }
    }

    private fun loadCategories() {
        launch {
            // Loading is set on every call, so a retry from Error shows the loading state again
            // before the result arrives.
            updateState { CategoriesComponent.State.Loading }
            val result = try {
                Result.success(catalogRepository.fetchCategories())
            } catch (e: Throwable) {
                // Every failure is logged here with an empty message, cancellation included.
                Logger.e(messageString = "", throwable = e)
                // Propagate cancellation when the coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine's own job is cancelled, so a
                    // CancellationException raised inside the repository while the job is still
                    // active becomes an ordinary failure and the Error state.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.apply {
                onFailure { error ->
                    updateState { CategoriesComponent.State.Error }
                    // Throwables that are not Exception, such as Error, only set the Error state
                    // and skip the error handler.
                    if (error is Exception) {
                        errorHandler(error)
                    }
                }
                onSuccess { categories ->
                    updateState {
                        CategoriesComponent.State.Content(
                            categories.map(UiCategoryMapper::invoke)
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs with a fixed tag, then in a coroutine gets error data from the error handler and shows
     * it as a snackbar.
     */
    override fun onException(exception: Exception) {
        Logger.e(tag = "DefaultCategoriesComponent", messageString = "onException", throwable = exception)
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = { hideSnackbar() })
        }
    }
}
