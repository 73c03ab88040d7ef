/*
 * Runs the task screen: Init stores the task id and mapped quality type and posts the state
 * manager's state, while Complete calls the completion use case under a loading flag and routes
 * back. On the GK auth error path it keeps a retry in afterAuthGkSuccess and posts the login
 * route, and GkAuthSuccess replays it. Init must arrive before Complete, since completion asserts
 * taskId is non-null.
 */
package ru.x5.mrm.qualityFreshFrov

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.qualityFreshFrov.mapper.QualityTypeMapper
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovRouteEvent
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIEvent
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIState
import ru.x5.mrm.qualityFreshFrov.model.QualityType

class QualityFreshFrovTaskViewModel :
    BaseScreenViewModel<
            QualityFreshFrovUIEvent,
            QualityFreshFrovUIState,
            QualityFreshFrovRouteEvent,
            QualityFreshFrovStateManager,
            >(Screens.TASK.name) {

    private val managerGkCompleteTaskUseCase: ManagerGkCompleteTaskUseCase by scope.inject()
    /**
     * Null until a GK auth error occurs, so GkAuthSuccess does nothing before then; it is never
     * reset, so later successes repeat the stored retry.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private var qualityType: QualityType? = null
    private var taskId: Long? = null

    override fun initStateManager(): QualityFreshFrovStateManager = scope.get()

    override fun handleUIEvent(event: QualityFreshFrovUIEvent) {
        when (event) {
            is QualityFreshFrovUIEvent.BackClick -> {
                postRouteEvent(QualityFreshFrovRouteEvent.Back)
            }

            is QualityFreshFrovUIEvent.GkAuthSuccess -> {
                afterAuthGkSuccess?.invoke()
            }

            is QualityFreshFrovUIEvent.Init -> {
                handleInit(event.id, event.taskGkType)
            }

            is QualityFreshFrovUIEvent.Complete -> {
                handleComplete()
            }
        }
    }

    private fun handleInit(id: Long, taskGkType: String) {
        taskId = id
        qualityType = QualityTypeMapper(taskGkType)
        postUiState(
            stateManager.update(
                qualityType!!
            )
        )
    }

    private fun handleComplete() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    handleComplete()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleComplete()
                }
                postRouteEvent(QualityFreshFrovRouteEvent.LoginGk)
            }
        ) {
            // The finally clears the loading flag whether the call succeeds or throws, so a
            // failure never leaves the indicator on.
            try {
                postLoadingState(true)
                managerGkCompleteTaskUseCase(taskId!!)
                postRouteEvent(QualityFreshFrovRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

}
