/*
 * Runs a defect-creation flow as a stack of screens: a defect form, a camera and a photo viewer.
 * The stack starts with the form, and every later screen is pushed from the form's routes. Each
 * child gets its own component context and reports back through route callbacks, which push or pop
 * the shared navigation. Back from any child goes through onBackClicked, so leaving the flow and
 * closing a screen follow one rule.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent

/**
 * Root component of the flow; onBack is called when the flow is left from its first screen, and
 * onFinish when the form finishes, with its isEdit flag.
 */
@Deprecated("")
internal class DefaultCreateDefectRootComponent(
    componentContext: ComponentContext,
    actId: Long,
    productId: Long,
    palletNumber: String,
    defectLocalId: Long?,
    private val onBack: () -> Unit,
    private val onFinish: (isEdit: Boolean) -> Unit,
) : CreateDefectRootComponent, ComponentContext by componentContext {
    /**
     * Only source of stack changes; every push and pop in the child callbacks goes through it.
     */
    private val navigation = StackNavigation<CreateDefectRootComponent.Config>()
    /**
     * The initial Form config is built from the constructor arguments, and handleBackButton lets
     * the system back button pop children without calling onBackClicked.
     */
    override val stack: Value<ChildStack<CreateDefectRootComponent.Config, CreateDefectRootComponent.Child>> = childStack(
        source = navigation,
        serializer = CreateDefectRootComponent.Config.serializer(),
        initialConfiguration = CreateDefectRootComponent.Config.Form(actId, productId, palletNumber, defectLocalId),
        handleBackButton = true,
        childFactory = ::child,
    )
    /**
     * Used by all three children, so a stack of [Form, PhotoViewer] pops back to the form, while a
     * stack of [Form] alone calls onBack.
     */
    override fun onBackClicked() {
        // Leave the flow when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }
    /**
     * Maps each config to a child component and wires its routes to the shared navigation.
     */
    private fun child(config: CreateDefectRootComponent.Config, componentContext: ComponentContext): CreateDefectRootComponent.Child = when (config) {
        is CreateDefectRootComponent.Config.Form -> CreateDefectRootComponent.Child.Form(
            DefaultCreateDefectComponent(
                componentContext = componentContext,
                actId = config.actId,
                productId = config.productId,
                palletNumber = config.palletNumber,
                defectLocalId = config.defectLocalId,
                onRoute = { route ->
                    when (route) {
                        is CreateDefectComponent.Route.Back -> onBackClicked()
                        is CreateDefectComponent.Route.OpenCamera ->
                            navigation.push(CreateDefectRootComponent.Config.TakePhoto(TakePhotoParams(isMultiPhoto = true), route.onResult))
                        is CreateDefectComponent.Route.Gallery ->
                            navigation.push(CreateDefectRootComponent.Config.PhotoViewer(route.photos, route.index))
                        is CreateDefectComponent.Route.Finish -> onFinish(route.isEdit)
                    }
                }
            )
        )
        is CreateDefectRootComponent.Config.TakePhoto -> CreateDefectRootComponent.Child.TakePhoto(
            DefaultTakePhotoRootComponent(componentContext, config.params) { route ->
                when (route) {
                    // Leaving the camera without a result uses the same pop-or-exit rule as the
                    // form.
                    TakePhotoRootComponent.Route.Back -> onBackClicked()
                    is TakePhotoRootComponent.Route.BackWithResult ->
                        navigation.pop {
                            // The callback runs after the pop, with its success flag ignored:
                            // [Form, TakePhoto] becomes [Form], and then the photos go to the
                            // callback the form passed in OpenCamera.
                            config.onResult(route.photos)
                        }
                }
            }
        )
        is CreateDefectRootComponent.Config.PhotoViewer -> CreateDefectRootComponent.Child.PhotoViewer(
            DefaultPhotoViewerComponent(
                componentContext = componentContext,
                photos = config.photos,
                index = config.index,
            ) { onBackClicked() }
        )
    }
}
