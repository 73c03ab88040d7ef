/*
 * Shows the acceptance screen for one position. On entry it posts an Init event carrying
 * positionId once, then draws the description, count and footer sections for whichever parts of
 * uiState are non-null. Taps in those sections and both back paths are posted as UI events. The
 * view model answers with route events, which HandleRouteEvents turns into back navigation or a
 * launch of the GK auth contract. As a Parcelable, the screen stores only positionId, so a
 * recreated screen is rebuilt from that id alone.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIState
import ru.x5.mrm.acceptance.ui.components.AcceptanceCountView
import ru.x5.mrm.acceptance.ui.components.AcceptanceDescriptionView
import ru.x5.mrm.acceptance.ui.components.AcceptanceFooterView
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The Parcelable.Creator this check looks for is the companion object named CREATOR at the end of
 * the class.
 */
@SuppressLint("ParcelCreator")
class AcceptanceScreen(private val positionId: String) :
	VMScreen<AcceptanceUIEvent, AcceptanceUIState, AcceptanceRouteEvent>() {
	
	override fun describeContents(): Int = 0
	
	@Composable
	override fun getViewModel() = viewModel<AcceptanceViewModel>()
	
	@Composable
	override fun HandleRouteEvents() {
		val navigator = LocalStackNavigator.currentOrThrow
		val router = LocalRouter.currentOrThrow
		// The launcher is registered during composition so it exists before any Login route event
		// arrives. Only a true result posts GkAuthSuccess; a false result posts nothing and leaves
		// the screen unchanged.
		val openGkAuth = rememberLauncherForActivityResult(
			router.contractGKAuth(),
			{
				if (it) {
					postEvent(AcceptanceUIEvent.GkAuthSuccess)
				}
			},
		)

		// System back is posted as the same Back event as the toolbar arrow, so both paths go
		// through the view model before any navigation happens.
		BackHandler {
			postEvent(AcceptanceUIEvent.Back)
		}
		
		RouteEventsEffect {
			when (it) {
				is AcceptanceRouteEvent.Back -> {
					// When popUntil reports false for the OrderDetailsScreen condition, the
					// navigator falls back to popping only this screen.
					if (!navigator.popUntil { screen -> screen is OrderDetailsScreen }) {
						navigator.pop()
					}
				}
				
				is AcceptanceRouteEvent.Login -> openGkAuth.launch(Any())
			}
		}
	}
	
	@Composable
	override fun ScreenContent() {
		// Dismissing clears uiMessage, and the effect below is keyed on uiMessage. A message
		// therefore shows once and is not shown again until a new value is set.
		val hostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
		LaunchedEffect(uiMessage) {
			uiMessage?.let { hostState.show(it) }
		}
		
		// The constant key makes this effect run once when the screen enters composition, not on
		// every recomposition, so Init is not posted again on each state change.
		LaunchedEffect(true) {
			postEvent(AcceptanceUIEvent.Init(positionId))
		}

		LoaderV2(isShowLoading = isLoading) {
			AppScaffold(
				appScaffoldState = rememberAppScaffoldState(uiMessageHostState = hostState),
				topBar = {
					AppTopBar(
						navigationIcon = {
							IconButton(
								onClick = { postEvent(AcceptanceUIEvent.Back) }
							) {
								Icon(
									painter = painterResource(R.drawable.ic_arrow_back),
									contentDescription = stringResource(R.string.transition_back)
								)
							}
						},
						title = stringResource(R.string.acceptance_of_good),
						elevation = AppTheme.elevations.none,
					)
				},
			) { paddings ->
				Box(
					modifier = Modifier.padding(paddings),
					contentAlignment = Alignment.TopStart
				) {
					// SpaceBetween keeps the footer at the bottom. Its weight(1f, fill = false)
					// lets it shrink when space runs short but never stretches it to fill the gap.
					Column(
						modifier = Modifier.fillMaxSize(),
						verticalArrangement = Arrangement.SpaceBetween
					) {
						Column(
							verticalArrangement = Arrangement.Top,
							horizontalAlignment = Alignment.Start,
						) {
							uiState.descriptionData?.let { AcceptanceDescriptionView(it) }
							// The divider belongs to the count section and appears only when
							// countViewData is present.
							uiState.countViewData?.let {
								AcceptanceCountView(
									data = it,
									onReturnVSDListener = { postEvent(AcceptanceUIEvent.ReturnQuantity((it))) })
								ContentDivider()
							}
						}
						uiState.footerData?.let {
							AcceptanceFooterView(
								modifier = Modifier.weight(1f, fill = false),
								data = it,
								onChangeCountListener = { postEvent(AcceptanceUIEvent.OnChangeCount(it)) },
								onAdoptClick = { postEvent(AcceptanceUIEvent.OnAdoptClick) },
								onCorrectionClick = { postEvent(AcceptanceUIEvent.OnCorrectionClick) },
								onSumClick = { postEvent(AcceptanceUIEvent.OnSumClick) },
								onSaveClick = { postEvent(AcceptanceUIEvent.OnSaveClick) },
								onDateChangeListener = { postEvent(AcceptanceUIEvent.OnDateEditedEvent(it)) }
							)
						}
					}
				}
			}
		}
	}
	
	/**
	 * Only positionId is written. createFromParcel reads it back as the single string, and its !!
	 * throws if that string comes back null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) =
		with(dest) { writeString(positionId) }
	
	companion object CREATOR : Parcelable.Creator<AcceptanceScreen> {
		override fun createFromParcel(parcel: Parcel): AcceptanceScreen =
			with(parcel) { AcceptanceScreen(readString()!!) }
		
		override fun newArray(size: Int): Array<AcceptanceScreen?> = arrayOfNulls(size)
	}
}
