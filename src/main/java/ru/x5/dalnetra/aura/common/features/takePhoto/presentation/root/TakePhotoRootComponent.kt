/*
 * Declares a deprecated Decompose navigation root for taking photos: an observable child stack
 * that holds either a capture screen or a photo viewer, a back entry point, and the routes that
 * end the flow.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent

@Deprecated(message = "")
interface TakePhotoRootComponent: BackHandlerOwner {
  val stack: Value<ChildStack<*, Child>>

  fun onBackClicked()

  sealed class Child {
    class TakePhoto(
      val component: TakePhotoComponent,
    ) : Child()


    class PhotosViewerChild(
      val component: PhotoViewerComponent,
    ) : Child()

  }

  sealed interface Route {

    data object Back : Route



    /**
     * Exit route carrying a list of photo strings and a callback that accepts a list of the same
     * type.
     */
    data class BackWithResult(
      val photos: List<String>,
      val onResult: (List<String>) -> Unit,
    ) : Route

  }
}
