/*
 * Lists the custom fonts as rows, each showing the theme, the font's name and a radio button that
 * is checked for the selected font. ListAdapter and DIFF handle changes to the list. update stores
 * the selected font and rebinds every row, because the check mark depends on that stored font and
 * not on the item. A tap on a row or on its radio button sends that row's current item to the
 * listener.
 */
package fontlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import app.binding.ThemeItemBindingImpl
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.domain.model.CustomFontItem
import com.obdarel.sosonote.pro.R

/**
 * The font rows of the custom font screen: name and radio button, the selected font checked, in
 * the theme's colours. A tap on a row reports its font.
 */
class CustomFontAdapter(
    private val theme: ThemeResource,
    private val listener: OnItemClickListener
) : ListAdapter<CustomFontItem, CustomFontAdapter.ViewHolder>(DIFF) {

    interface OnItemClickListener {
        fun onItemClick(item: CustomFontItem)
    }

    class ViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var selected: CustomFontItem? = null

    /** Marks the font as the selected one. */
    fun update(selected: CustomFontItem) {
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_font, parent, false)
        return ViewHolder(ThemeItemBindingImpl(null, view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setTheme(theme)
        holder.binding.setLabel(item.name)
        // Fonts are compared by fontFamily, the same key DIFF uses for identity, not by equality
        // of the whole item.
        holder.binding.setChecked(item.fontFamily == selected?.fontFamily)
        // The last row has no divider under it.
        holder.binding.setHidden(position == itemCount - 1)
        holder.binding.executePendingBindings()
        // bindingAdapterPosition is read when the tap happens, so a row that has moved since
        // binding still reports its current item.
        holder.itemView.setOnClickListener { listener.onItemClick(getItem(holder.bindingAdapterPosition)) }
        holder.binding.radioButton.setOnClickListener { listener.onItemClick(getItem(holder.bindingAdapterPosition)) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CustomFontItem>() {
            // Two items are the same font when fontFamily matches, so a changed name only rebinds
            // that row instead of replacing it.
            override fun areItemsTheSame(oldItem: CustomFontItem, newItem: CustomFontItem) = oldItem.fontFamily == newItem.fontFamily
            override fun areContentsTheSame(oldItem: CustomFontItem, newItem: CustomFontItem) = oldItem == newItem
        }
    }
}
