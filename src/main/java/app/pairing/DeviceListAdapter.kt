/*
 * Shows the devices a search finds in a RecyclerView through ListAdapter, which diffs each
 * submitted list against the previous one. Each row is the platform one-line text item showing the
 * device name. Binding attaches a click listener that passes the row's device on through
 * routerRef.
 */
package app.pairing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.roger.myrogermic.model.entity.MapiDevice

/** The microphones a search finds, one row each; tapping a row hands its device on. */
class DeviceListAdapter(@JvmField val routerRef: (MapiDevice) -> Unit) :
    ListAdapter<MapiDevice, DeviceListAdapter.Holder>(Diff) {

    /**
     * Holds no view references, since onBindViewHolder casts the row itself.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private object Diff : DiffUtil.ItemCallback<MapiDevice>() {
        /**
         * The same id means the same row, so a device whose name changes is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: MapiDevice, newItem: MapiDevice) = oldItem.id == newItem.id
        /**
         * Only the name is displayed, so only a name change needs a rebind.
         */
        override fun areContentsTheSame(oldItem: MapiDevice, newItem: MapiDevice) = oldItem.name == newItem.name
    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = getItem(position)
        (holder.itemView as TextView).text = device.name
        // A new listener on every bind, so a recycled row hands on the device it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(DeviceClickListener(this, device))
    }
}
