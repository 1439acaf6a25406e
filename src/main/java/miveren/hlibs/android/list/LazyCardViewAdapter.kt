package miveren.hlibs.android.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [mDataset]: each row inflates [layoutId] and is filled by [bind] with the
 * row's view, position and item.
 */
class LazyCardViewAdapter<T>(
    private val layoutId: Int,
    private val bind: (view: View, position: Int, item: T) -> Unit
) : RecyclerView.Adapter<LazyCardViewAdapter.Holder>() {
    val mDataset: MutableList<T> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.itemView, position, mDataset[position])
    }

    override fun getItemCount(): Int = mDataset.size
}
