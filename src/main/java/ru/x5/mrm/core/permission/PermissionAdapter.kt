/*
 * Shows a fixed list of PermissionInformation entries in a RecyclerView, inflating one
 * ViewPermissionItemBinding per holder and letting PermissionVh fill it.
 */
package ru.x5.mrm.core.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.x5.mrm.core.databinding.ViewPermissionItemBinding

internal class PermissionAdapter(
    private val items: List<PermissionInformation>
) : RecyclerView.Adapter<PermissionVh>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionVh {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            ViewPermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PermissionVh(binding)
    }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: PermissionVh, position: Int) =
        holder.bind(items[position])
}
