/*
 * Runs a Decompose child stack for a disagreement-acts flow that starts on the sections screen and
 * pushes a quantity or quality screen on top of it. The sections child reports routes through a
 * callback that either pushes a config or goes back. The quality and quantity children get
 * onBackClicked as their back callback. Every back action pops the top screen, and once only the
 * initial entry remains, it hands control to the outer onBack instead.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.DefaultQualityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.DefaultUnaMigrationActsDisagreementSectionsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent

class DefaultUnaMigrationActsDisagreementRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : UnaMigrationActsDisagreementRootComponent, ComponentContext by componentContext {

  /**
   * The single navigation source shared by the child stack and every route handler, so all pushes
   * and pops go through it.
   */
  private val navigation = StackNavigation<Config>()

  /**
   * With handleBackButton set, system back pops the top child while more than one entry exists.
   * The Config serializer lets the stack's configurations be saved and restored.
   */
  override val stack: Value<ChildStack<*, UnaMigrationActsDisagreementRootComponent.Child>> =
      childStack(
          source = navigation,
          serializer = Config.serializer(),
          initialConfiguration = Config.ActsDisagreementSections,
          handleBackButton = true,
          childFactory = ::child,
      )

  override fun onBackClicked() {
    // Leave the flow when there is nothing left to pop
    navigation.pop { popped ->
      if (!popped) {
        // Pop leaves the last entry in place and reports false. For example, from sections then
        // quantity, the first back shows sections again and the second calls onBack.
        onBack()
      }
    }
  }

  /**
   * Called by childStack for each config it creates or restores, with a fresh context per child,
   * wrapping the built component in the matching Child case.
   */
  private fun child(
      config: Config,
      componentContext: ComponentContext,
  ): UnaMigrationActsDisagreementRootComponent.Child =
      when (config) {
        is Config.ActsDisagreementSections ->
            UnaMigrationActsDisagreementRootComponent.Child.ActsDisagreementSections(
                actsDisagreementSectionsComponent(
                    config = config,
                    componentContext = componentContext,
                ),
            )
        is Config.Quality ->
            UnaMigrationActsDisagreementRootComponent.Child.Quality(
                qualityComponent(componentContext = componentContext),
            )
        is Config.Quantity ->
            UnaMigrationActsDisagreementRootComponent.Child.Quantity(
                quantityComponent(componentContext = componentContext),
            )
        is Config.GkAuthScreen -> error("GkAuthScreen not implemented yet")
      }

  private fun actsDisagreementSectionsComponent(
      config: Config.ActsDisagreementSections,
      componentContext: ComponentContext,
  ): UnaMigrationActsDisagreementSectionsComponent =
      DefaultUnaMigrationActsDisagreementSectionsComponent(
          componentContext = componentContext,
          onRoute = { route ->
            when (route) {
              // Sections is the initial entry and is never pushed here, so this back normally ends
              // in the outer onBack.
              UnaMigrationActsDisagreementSectionsComponent.Route.Back -> onBackClicked()
              // Only the sections screen pushes the quantity and quality screens, so they always
              // sit directly above it.
              UnaMigrationActsDisagreementSectionsComponent.Route.OpenQuantity ->
                  navigation.push(Config.Quantity)
              UnaMigrationActsDisagreementSectionsComponent.Route.OpenQuality ->
                  navigation.push(Config.Quality)
            }
          },
      )

  /**
   * Back from the quality screen pops it, returning to sections.
   */
  private fun qualityComponent(
      componentContext: ComponentContext,
  ) = DefaultQualityRootComponent(
      componentContext = componentContext,
      onNavigateBack = ::onBackClicked,
  )

  /**
   * Back from the quantity screen pops it, returning to sections.
   */
  private fun quantityComponent(
      componentContext: ComponentContext,
  ) = DefaultQuantityRootComponent(
      componentContext = componentContext,
      onNavigateBack = ::onBackClicked,
  )

  /**
   * Explicit serial names keep saved stack state tied to fixed strings rather than to class names.
   */
  @Serializable
  private sealed interface Config {
    @Serializable @SerialName("ActsDisagreementSections") data object ActsDisagreementSections : Config

    @Serializable @SerialName("GkAuthScreen") data object GkAuthScreen : Config

    @Serializable @SerialName("Quality") data object Quality : Config

    @Serializable @SerialName("Quantity") data object Quantity : Config
  }
}
