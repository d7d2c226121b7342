/*
 * Adapter over a fixed list. Each row is the platform's one-line text item showing the licence
 * name, and tapping a row passes that row's Licence to onSelected.
 */
package licences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.Licence

/** The licences, one row each; tapping a row hands its licence on. */
class LicenceListAdapter(
    private val licences: List<Licence>,
    private val onSelected: (Licence) -> Unit,
) : RecyclerView.Adapter<LicenceListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The TextView cast below holds because simple_list_item_1 inflates a lone TextView.
         */
        val licence = licences[position]
        (holder.itemView as TextView).text = licence.name
        /**
         * Set on every bind, so a recycled row reports the licence it shows now.
         */
        holder.itemView.setOnClickListener { onSelected(licence) }
    }

    override fun getItemCount() = licences.size
}
