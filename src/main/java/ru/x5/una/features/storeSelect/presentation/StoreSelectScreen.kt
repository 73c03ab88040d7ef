/*
 * Hosts the store-selection component as a stack navigation screen that returns the picked store
 * as a StoreSelectResult. Its parcel form holds only the preselected store id, which CREATOR reads
 * back. While composing, the componentFactory getter builds DefaultStoreSelectRootComponent with
 * callbacks bound to the current stack navigator. Plain back just pops the screen, while choosing
 * a store converts it to a StoreSelectResult and pops with STORE_SELECT_RESULT_KEY so the caller
 * can pick it up.
 */
package ru.x5.una.features.storeselect.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.ComponentContext
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.unakmp.features.storeselect.presentation.components.root.StoreSelectRootComponent as StoreSelectRootContent
import ru.x5.una.base.navigation.DecomposeNode
import ru.x5.unakmp.features.storeselect.presentation.components.root.DefaultStoreSelectRootComponent
import ru.x5.unakmp.features.storeselect.presentation.components.root.StoreSelectRootComponent

class StoreSelectScreen(
    private val selectStoreId: Long,
) : DecomposeNode<StoreSelectRootComponent>(), ResultScreen<StoreSelectResult> {

    companion object CREATOR : Parcelable.Creator<StoreSelectScreen> {
        override fun createFromParcel(parcel: Parcel): StoreSelectScreen {
            return StoreSelectScreen(
                selectStoreId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StoreSelectScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: StoreSelectResult
    ): Boolean {
        // The super<ResultScreen> qualifier sends the call to ResultScreen's pop implementation.
        return super<ResultScreen>.pop(navigator, key, result)
    }

    @Composable
    override fun ComponentContent(component: StoreSelectRootComponent) {
        // StoreSelectRootContent is the import alias for StoreSelectRootComponent, used here to
        // render the component.
        StoreSelectRootContent(component)
    }

    override val componentFactory: (ComponentContext) -> StoreSelectRootComponent
        @Composable get() {
        // Read before remember, so the remembered lambda captures the navigator found on first
        // composition.
        val router = LocalStackNavigator.currentOrThrow
        // remember has no keys, so one factory lambda lives across recompositions and a later
        // navigator change is not picked up.
        return remember {
            { componentContext ->
                run {
                    DefaultStoreSelectRootComponent(
                        componentContext = componentContext,
                        selectStoreId = selectStoreId,
                        onBack = { router.pop() },
                        onBackResult = { newSelectedStore ->
                            pop(
                                navigator = router,
                                key = STORE_SELECT_RESULT_KEY,
                                result = newSelectedStore.run {
                                    // The selected store's title becomes the result's name; id and
                                    // sapCode pass through unchanged.
                                    StoreSelectResult(
                                        id = id,
                                        sapCode = sapCode,
                                        name = title,
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Writes only selectStoreId, the single value createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(selectStoreId)
    }
}
