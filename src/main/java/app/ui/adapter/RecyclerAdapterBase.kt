package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evreren.transportvn.BR

/**
 * A list of data-bound rows: the view type of a row is its layout id, the row's binding gets its
 * item as the `item` variable, and a tap on a row hands its item to [onItemClick].
 */
abstract class RecyclerAdapterBase<T> : RecyclerView.Adapter<RecyclerAdapterBase.BindingHolder>() {

    var items: List<T> = emptyList()

    fun submitList(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    abstract override fun getItemViewType(position: Int): Int

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        val holder = BindingHolder(binding)
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(BR.item, items[position])
        holder.binding.executePendingBindings()
    }

    open fun onItemClick(obj: T) {}

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
