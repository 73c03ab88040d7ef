/*
 * Hosts the expiration-dates root component as a screen on the stack navigator. The component
 * factory builds the root component with three navigation callbacks: go back, open the markdown
 * detail screen, and open the write-off position screen. When those screens finish, their results
 * are read from the navigator's result store, passed to the component, and then cleared. The
 * screen holds no state of its own, so it writes a single int to a parcel and restoring it just
 * creates a new instance.
 */
package ru.x5.una.features.expirationDates.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.arkivanov.decompose.ComponentContext
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.markdown.ui.detail.markdownDetailScreenFromExpirationDates
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenResult
import ru.x5.mrm.writeOffGk.ui.position.writeOffDocumentPositionScreen
import ru.x5.una.base.navigation.DecomposeNode
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.ExpirationDatesRootComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.ExpirationDatesRootContent
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData

class ExpirationDatesProductListScreen :
    DecomposeNode<ExpirationDatesRootComponent>() {

    @Composable
    override fun ComponentContent(component: ExpirationDatesRootComponent) {
        // Results of the screens opened from here are handled once and then cleared.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are stored under the result class's canonical name. The `as?` cast yields null
        // when nothing is stored or the stored value has another type.
        val writeOffResult = resultManager.getResult(
            WriteOffDocumentPositionScreenResult::class.java.canonicalName!!,
        ) as? WriteOffDocumentPositionScreenResult
        // The effect is keyed on the result value, so it runs again only when a different result
        // arrives. The clear step runs even when the result is null.
        LaunchedEffect(writeOffResult) {
            // Destructures the result into the position and the flag saying whether it was
            // removed.
            writeOffResult?.let { (position, removed) ->
                component.onWriteOffResult(position, removed)
            }
            // Clearing stops a result that was already delivered from being handed over again when
            // this screen is composed anew.
            resultManager.clearResult(WriteOffDocumentPositionScreenResult::class.java.canonicalName!!)
        }
        val markdownResult = resultManager.getResult(
            MarkdownDetailScreenResult::class.java.canonicalName!!,
        ) as? MarkdownDetailScreenResult
        LaunchedEffect(markdownResult) {
            markdownResult?.let {
                // Only the presence of a markdown result matters here. None of its contents are
                // passed on.
                component.onMarkdownResult()
            }
            resultManager.clearResult(MarkdownDetailScreenResult::class.java.canonicalName!!)
        }
        ExpirationDatesRootContent(component)
    }

    override val componentFactory: (ComponentContext) -> ExpirationDatesRootComponent
        @Composable get() {
        val navigator = LocalStackNavigator.currentOrThrow
        // `remember` keeps one factory lambda across recompositions, capturing the navigator read
        // on first composition. The constructor arguments are positional: back, markdown
        // navigation, write-off navigation.
        return remember {
            { componentContext: ComponentContext ->
                DefaultExpirationDateRootComponent(
                    componentContext,
                    { navigator.pop() },
                    { data ->
                        navigateToUnaMarkdown(navigator, data)
                    },
                    { doc ->
                        navigator.push(writeOffDocumentPositionScreen(doc))
                    },
                )
            }
        }
    }

    /**
     * Converts the multiplatform navigation data with the extension defined alongside this screen
     * before pushing the markdown screen.
     */
    private fun navigateToUnaMarkdown(
        navigator: StackNavigator,
        data: KmpToUnaMarkdownNavigationData,
    ) {
        navigator.push(
            markdownDetailScreenFromExpirationDates(data.toDataFromExpirationDatesKmp()),
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // This int is read back by createFromParcel, keeping the parcel's writes and reads
        // matched.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ExpirationDatesProductListScreen> {
        override fun createFromParcel(parcel: Parcel): ExpirationDatesProductListScreen {
            // The value is read only to consume it. The restored screen needs nothing from the
            // parcel.
            parcel.readInt()
            return ExpirationDatesProductListScreen()
        }

        override fun newArray(size: Int): Array<ExpirationDatesProductListScreen?> =
            arrayOfNulls(size)
    }
}
