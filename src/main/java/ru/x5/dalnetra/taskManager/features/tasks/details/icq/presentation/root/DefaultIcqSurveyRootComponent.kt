/*
 * Runs an ICQ survey flow as a Decompose child stack. Either a detail screen or an archive screen
 * sits at the root, and question, photo capture, gallery and PDF viewer screens are pushed on top
 * of it. childFactory turns each serializable Config into a child component. The route callbacks
 * of each child drive the single StackNavigation: they push configs, pop entries or report a final
 * IcqSurveyResult through onFinished. A time mark taken when the detail child is built is shared
 * with question children so they can measure elapsed time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.DefaultIcqArchiveComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.IcqArchiveComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.DefaultIcqSurveyDetailComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.IcqSurveyDetailComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.DefaultIcqQuestionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent

/**
 * archiveMode picks the root screen: ArchiveResult when true, Detail otherwise. timeSource
 * supplies the mark taken in detailComponent and defaults to the monotonic clock.
 */
class DefaultIcqSurveyRootComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    private val archiveMode: Boolean = false,
    private val onFinished: (IcqSurveyResult) -> Unit,
    private val timeSource: TimeSource = TimeSource.Monotonic
) : IcqSurveyRootComponent,
    ComponentContext by componentContext {

    /**
     * Момент открытия опроса — передаётся в вопросы для расчёта прошедшего времени в миллисекундах.
     * Устанавливается, когда создаётся Detail.
     */
    private var surveyOpenedMark: TimeMark? = null

    /**
     * Every push and pop in this flow goes through this one navigation, so each child's callbacks
     * change the same stack.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer lets the stack of Config entries be saved and restored. Decompose then
     * rebuilds children through childFactory. With handleBackButton set, a system back press pops
     * the top child while more than one entry exists.
     */
    override val stack: Value<ChildStack<*, IcqSurveyRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = if (archiveMode) Config.ArchiveResult(surveyId) else Config.Detail(surveyId),
        handleBackButton = true,
        childFactory = ::childFactory
    )

    /**
     * Back from any child lands here. It pops one entry, or finishes the whole flow when only the
     * root is left.
     */
    override fun onBackClicked() {
        // The transformer never empties the stack, because a Decompose stack must keep one entry.
        // onComplete compares sizes to see what happened. For example, [Detail, Question] becomes
        // [Detail], and 1 < 2 means nothing is reported. [Detail] stays [Detail], and 1 < 1 is
        // false, so Cancelled is sent.
        navigation.navigate(transformer = { stack ->
            if (stack.size > 1) stack.dropLast(1) else stack
        }, onComplete = { newStack, oldStack ->
            val isSuccessPopStack = newStack.size < oldStack.size
            if (!isSuccessPopStack) onFinished(IcqSurveyResult.Cancelled)
        })
    }

    /**
     * Decompose calls this for each config whose child must be created, including after state
     * restoration. The when is exhaustive over the sealed Config, so a new config needs a branch
     * here.
     */
    private fun childFactory(
        config: Config,
        componentContext: ComponentContext
    ): IcqSurveyRootComponent.Child = when (config) {
        is Config.Detail -> IcqSurveyRootComponent.Child.Detail(
            detailComponent(config, componentContext)
        )

        is Config.Question -> IcqSurveyRootComponent.Child.Question(
            questionComponent(config, componentContext)
        )

        is Config.TakePhoto -> IcqSurveyRootComponent.Child.TakePhoto(
            takePhotoComponent(componentContext)
        )

        is Config.Gallery -> IcqSurveyRootComponent.Child.Gallery(
            galleryComponent(config, componentContext)
        )

        is Config.PdfViewer -> IcqSurveyRootComponent.Child.PdfViewer(
            pdfViewerComponent(config, componentContext)
        )

        is Config.ArchiveResult -> IcqSurveyRootComponent.Child.ArchiveResult(
            archiveComponent(config, componentContext)
        )
    }

    private fun detailComponent(
        config: Config.Detail,
        componentContext: ComponentContext
    ): IcqSurveyDetailComponent {
        // The mark is reset each time a Detail child is created. It is not saved with the stack,
        // so after restoration it restarts from the rebuild. Until a Detail is built, as in
        // archive mode, it stays null.
        surveyOpenedMark = timeSource.markNow()
        return DefaultIcqSurveyDetailComponent(
            componentContext = componentContext,
            surveyId = config.surveyId,
            handleRoute = { route ->
                when (route) {
                    is IcqSurveyDetailComponent.Route.Back -> onBackClicked()
                    is IcqSurveyDetailComponent.Route.StartQuestions -> {
                        // This uses the constructor's surveyId. It equals config.surveyId, because
                        // the only Detail config is built from that value.
                        val c = Config.Question(
                            surveyId = surveyId,
                            responseId = route.responseId,
                            questionId = route.questionId
                        )
                        // pushNew adds the config only if it differs from the current top.
                        // Repeated StartQuestions routes with the same ids therefore do not stack
                        // duplicate question screens.
                        navigation.pushNew(c)
                    }

                    is IcqSurveyDetailComponent.Route.Rejected -> onFinished(IcqSurveyResult.Rejected)
                    is IcqSurveyDetailComponent.Route.OpenImage -> {
                        // The url list and the selected index are stored in the config, so the
                        // gallery survives stack save and restore.
                        val c = Config.Gallery(
                            urls = route.urls,
                            index = route.index
                        )
                        navigation.pushNew(c)
                    }

                    is IcqSurveyDetailComponent.Route.OpenPdf -> {
                        // The detail route's localPath becomes the viewer's uri. The title is
                        // passed through unchanged.
                        val c = Config.PdfViewer(
                            uri = route.localPath,
                            title = route.title
                        )
                        navigation.pushNew(c)
                    }
                }
            }
        )
    }

    /**
     * Exit goes through onBackClicked. Since a question always sits above Detail, this pops back
     * to the detail screen. msSinceSurveyOpened reads the shared mark on every call, so it
     * reflects the latest Detail creation and returns null if there is none.
     */
    private fun questionComponent(
        config: Config.Question,
        componentContext: ComponentContext
    ): IcqQuestionComponent = DefaultIcqQuestionComponent(
        componentContext = componentContext,
        surveyId = config.surveyId,
        responseId = config.responseId,
        initialQuestionId = config.questionId,
        handleRoute = { route ->
            when (route) {
                is IcqQuestionComponent.Route.PickPhoto -> {
                    // TakePhoto is a data object, so a second PickPhoto while the camera is
                    // already on top is ignored by pushNew.
                    val c = Config.TakePhoto
                    navigation.pushNew(c)
                }

                is IcqQuestionComponent.Route.Submitted -> onFinished(IcqSurveyResult.Submitted)
                is IcqQuestionComponent.Route.Exit -> onBackClicked()
            }
        },
        msSinceSurveyOpened = { surveyOpenedMark?.elapsedNow()?.inWholeMilliseconds }
    )

    /**
     * This is built with default TakePhotoParams. Both routes pop the camera off, so control
     * returns to the question screen beneath it.
     */
    private fun takePhotoComponent(componentContext: ComponentContext): TakePhotoRootComponent =
        DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = TakePhotoParams(),
            onRoute = { route ->
                when (route) {
                    is TakePhotoRootComponent.Route.Back -> {
                        // A plain back returns to the question screen without delivering any
                        // photos.
                        navigation.pop()
                    }

                    is TakePhotoRootComponent.Route.BackWithResult -> {
                        // После возврата отдаём снятое фото экрану вопроса
                        navigation.pop {
                            (stack.value.active.instance as? IcqSurveyRootComponent.Child.Question)
                                ?.component
                                ?.postIntent(IcqQuestionComponent.Intent.PhotosPicked(route.photos))
                        }
                    }
                }
            }
        )

    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent = run {
        // The gallery can sit above Detail or ArchiveResult. Its Back simply pops to whichever
        // screen opened it.
        val c = DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.urls,
            index = config.index,
            onRoute = { route ->
                when (route) {
                    is PhotoViewerComponent.Route.Back -> navigation.pop()
                }
            }
        )
        c
    }

    private fun pdfViewerComponent(
        config: Config.PdfViewer,
        componentContext: ComponentContext
    ): PdfViewerComponent = run {
        // Back pops the viewer and returns to the detail screen, the only one that pushes
        // PdfViewer.
        val c = DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = config.uri,
            title = config.title,
            onRoute = { route ->
                when (route) {
                    is PdfViewerComponent.Route.Back -> navigation.pop()
                }
            }
        )
        c
    }

    /**
     * ArchiveResult is only ever the root. Its Back therefore reaches onBackClicked with one entry
     * and reports Cancelled, while OpenImage pushes the gallery on top.
     */
    private fun archiveComponent(
        config: Config.ArchiveResult,
        componentContext: ComponentContext
    ): IcqArchiveComponent = DefaultIcqArchiveComponent(
        componentContext = componentContext,
        surveyId = config.surveyId,
        handleRoute = { route ->
            when (route) {
                is IcqArchiveComponent.Route.Back -> onBackClicked()
                is IcqArchiveComponent.Route.OpenImage -> {
                    val c = Config.Gallery(
                        urls = route.urls,
                        index = route.index
                    )
                    navigation.pushNew(c)
                }
            }
        }
    )

    @Serializable
    private sealed interface Config {
        @Serializable
        data class Detail(val surveyId: String) : Config

        @Serializable
        data class Question(
            val surveyId: String,
            val responseId: String,
            val questionId: String
        ) : Config

        @Serializable
        data object TakePhoto : Config

        @Serializable
        data class Gallery(
            val urls: List<String>,
            val index: Int
        ) : Config

        @Serializable
        data class PdfViewer(
            val uri: String,
            val title: String
        ) : Config

        // This is created only as the initial configuration when archiveMode is true.
        @Serializable
        data class ArchiveResult(val surveyId: String) : Config
    }
}
