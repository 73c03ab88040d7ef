/*
 * Shows the department list of a bottom sheet and links it to the search delegate. Search text
 * arrives through listenerDepartments and is posted as a SearchEvent. A tapped row posts
 * DepartmentSelected. The view model's Result route event is handed on through the delegate's
 * result setter under the key "resultDepartment". The first show posts Init, and each new state
 * replaces the adapter's items.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.createTask.databinding.FragmentDepartmentCreateTaskBinding
import ru.x5.mrm.createTask.ui.bottomSheet.delegate.SearchViewDelegate
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentUIState
import ru.x5.mrm.delegates.v1.createTask.departmentDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate

class DepartmentFragment : BaseFragment<
	DepartmentUIEvent,
	DepartmentUIState,
	DepartmentRouteEvent,
	FragmentDepartmentCreateTaskBinding>
	() {

	private val searchViewDelegate: SearchViewDelegate by inject()

	override fun handleRouteEvent(event: DepartmentRouteEvent) {
		super.handleRouteEvent(event)
		when (event) {
			is DepartmentRouteEvent.Result -> {
				// Setting result invokes listenerResult at once and keeps nothing, so a listener
				// attached later never receives this department.
				searchViewDelegate.result = Pair("resultDepartment", event.department)
			}
		}
	}

	/**
	 * Lazy, so the adapter is built on first use in initViews or handleUiData; each row click
	 * posts the selected department to the view model.
	 */
	private val departmentListAdapter by lazy {
		DiffAdapter(
			departmentDelegate {
				postEvent(DepartmentUIEvent.DepartmentSelected(it))
			},
			fullScreenDummyMessageAdapterDelegate()
			)
	}

	override fun setViewModel(): BaseViewModel<DepartmentUIEvent, DepartmentUIState, DepartmentRouteEvent, *> {
		return getViewModel<DepartmentViewModel>()
	}

	override fun setViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		attachToRoot: Boolean,
	): FragmentDepartmentCreateTaskBinding {
		// container and attachToRoot are not passed on; the binding is inflated without a parent.
		return FragmentDepartmentCreateTaskBinding.inflate(inflater)
	}

	override fun initViews() {
		super.initViews()

		// Replaces any earlier departments listener on the delegate; the null query sent when the
		// page type changes is forwarded here too.
		searchViewDelegate.listenerDepartments = {
			postEvent(DepartmentUIEvent.SearchEvent(it))
		}

		binding.departmentListRV.adapter = departmentListAdapter
	}

	override fun onFirstShow() {
		postEvent(DepartmentUIEvent.Init)
	}

	override fun handleUiData(data: DepartmentUIState) {
		departmentListAdapter.setItems(data.items)
	}
}
