/*
 * Holds four ready-made composable lambdas that each draw ResourceDetailsComponentContent on the
 * theme's surface colour, one for each of the Success, Empty, Loading and Error detail states.
 * Each property is created once through composableLambdaInstance with its own integer key and is
 * not tracked, so every read returns the same lambda instance. All four pass the same flag,
 * Modifier, empty callbacks and widget type, so only the state argument differs between them.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.AllDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiColumnsSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiDetailManHours
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiParameter
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceDetails
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceParameters

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ResourceDetailComponentContentKt` {

    // Preview content: success state filled with sample data
    internal val `lambda$-16391293`: @Composable () -> Unit = composableLambdaInstance(
        -16391293, false,
        @Composable {
            // HaloTheme.colors.surface is read during composition, so the background comes from
            // whatever HaloTheme is in effect where this lambda is invoked.
            Box(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // Arguments are positional, so their order must follow the
                // ResourceDetailsComponentContent signature. The sample lists five identical
                // parameter rows and sets the column sort order to ASCENDING for the first column
                // and DEFAULT for the second. The four handlers do nothing, and the third takes
                // one argument, so interacting with the content changes nothing.
                ResourceDetailsComponentContent(
                    AllDetailState.Success(
                        UiResourceDetails(
                            "Сентябрь",
                            "14 сентября, 15:44",
                            95.045f.toUi(),
                            true,
                            UiDetailManHours(
                                "1234",
                                "4321",
                                1000.toUi(),
                                "1234"
                            ),
                            UiResourceParameters(
                                listOf(
                                    UiParameter("Торговая площадь, кв.м.", 616f.toUi()),
                                    UiParameter("Торговая площадь, кв.м.", 616f.toUi()),
                                    UiParameter("Торговая площадь, кв.м.", 616f.toUi()),
                                    UiParameter("Торговая площадь, кв.м.", 616f.toUi()),
                                    UiParameter("Торговая площадь, кв.м.", 616f.toUi())
                                )
                            )
                        ),
                        UiColumnsSortOrder(
                            UISortOrder.ASCENDING,
                            UISortOrder.DEFAULT
                        )
                    ),
                    false,
                    Modifier,
                    {},
                    {},
                    { _ -> },
                    {},
                    WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5
                )
            }
        }
    ) as @Composable () -> Unit

    // Preview content: empty state
    internal val `lambda$-1050415415`: @Composable () -> Unit = composableLambdaInstance(
        -1050415415, false,
        @Composable {
            // The wrapper matches the success lambda, so any change to the background or layout
            // has to be repeated in all four properties.
            Box(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // Unlike Loading and Error, Empty carries a details payload, here built by
                // previewResourceDetails().
                ResourceDetailsComponentContent(
                    AllDetailState.Empty(previewResourceDetails()),
                    false,
                    Modifier,
                    {},
                    {},
                    { _ -> },
                    {},
                    WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5
                )
            }
        }
    ) as @Composable () -> Unit

    // Preview content: loading state
    internal val `lambda$311236906`: @Composable () -> Unit = composableLambdaInstance(
        311236906, false,
        @Composable {
            // The integer key passed to composableLambdaInstance differs for each property in this
            // object, and a new property needs its own distinct key.
            Box(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // Loading is passed as a singleton without data, so only the state branch of the
                // content is exercised here.
                ResourceDetailsComponentContent(
                    AllDetailState.Loading,
                    false,
                    Modifier,
                    {},
                    {},
                    { _ -> },
                    {},
                    WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5
                )
            }
        }
    ) as @Composable () -> Unit

    // Preview content: error state
    internal val `lambda$-49555874`: @Composable () -> Unit = composableLambdaInstance(
        -49555874,
        false,
        @Composable {
            // This is the same Box wrapper with the surface background as the other three
            // properties.
            Box(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                // Error carries no payload, and the remaining arguments match the other lambdas,
                // so the error rendering is the only difference.
                ResourceDetailsComponentContent(
                    AllDetailState.Error,
                    false,
                    Modifier,
                    {},
                    {},
                    { _ -> },
                    {},
                    WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5
                )
            }
        }
    ) as @Composable () -> Unit
}
