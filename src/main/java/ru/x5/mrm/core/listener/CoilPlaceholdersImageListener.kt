package ru.x5.mrm.core.listener

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import java.io.FileNotFoundException
import retrofit2.HttpException

/**
 * Обработка состояния запроса для загрузки изображения с помощью Coil и отобразить заданные:
 * - заглушку на время загрузки
 * - заглушку при ошибке
 * - заглушку в случае отсутствия изображения на сервере
 *
 * @param loadingView View для отображения при загрузке
 * @param notFoundView View для отображения, если изображение не найдено
 * @param errorView View для отображения при ошибке
 */
class CoilPlaceholdersImageListener(
    private val loadingView: View? = null,
    private val notFoundView: View? = null,
    private val errorView: View? = null
) : ImageRequest.Listener {

    /**
     * Every view is optional; a null one is skipped. Starting a request also hides placeholders
     * left over from the previous request.
     */
    override fun onStart(request: ImageRequest) {
        super.onStart(request)

        loadingView?.isVisible = true
        notFoundView?.isGone = true
        errorView?.isGone = true
    }

    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)

        loadingView?.isGone = true
        notFoundView?.isGone = true
        errorView?.isVisible = true
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)

        // Hide everything first so that exactly one of the two placeholders is visible after the
        // branch below.
        loadingView?.isGone = true
        errorView?.isGone = true
        notFoundView?.isGone = true

        with(result.throwable) {
            // && binds tighter than ||: an HTTP 404 or a missing local file counts as "not found";
            // any other throwable shows the error view.
            if (this is HttpException && code() == 404 || this is FileNotFoundException) {
                notFoundView?.isVisible = true
            } else {
                errorView?.isVisible = true
            }
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)

        // On success no placeholder stays visible, leaving only the loaded image.
        loadingView?.isGone = true
        errorView?.isGone = true
        notFoundView?.isGone = true
    }

}
