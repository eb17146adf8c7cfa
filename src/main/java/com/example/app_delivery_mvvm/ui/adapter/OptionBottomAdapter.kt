/*
 * Lists bottom-sheet options as icon-and-label rows and sends a tap on an enabled row to listener.
 * updateStateOption replaces one option with a copy that carries a new enabled flag, then rebinds
 * only that row. onBindViewHolder turns a disabled flag into a gray icon tint, half opacity and an
 * ignored tap.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.ItemOptionBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnOptionClickListener

import java.text.SimpleDateFormat
import java.util.Locale

class OptionBottomAdapter(
    private val optionList: MutableList<ItemOptionDomain>,
    private val listener: OnOptionClickListener
) : RecyclerView.Adapter<OptionBottomAdapter.OptionListViewHolder>() {

    class OptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemOptionBinding.bind(itemView)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
        return OptionListViewHolder(view)
    }

    /**Actualiza el estado de una opción específica en la lista.
     * 
     * @param id- Identificador de la opción a actualizar
     * @param isEnabled- Nuevo estado de la opción (habilitada/deshabilitada)*/
    fun updateStateOption(id: Int, isEnabled: Boolean){
        // Only the first option with this identificador changes, and an unknown id leaves both the
        // list and the views untouched.
        val index = optionList.indexOfFirst { it.identificador == id}
        if (index != -1) {
            // The list passed to the constructor is changed in place, so the caller's list holds
            // the copied option as well.
            optionList[index] = optionList[index].copy(isEnabled = isEnabled)
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: OptionListViewHolder, position: Int) {
        val itemOption = optionList[position]

        holder.binding.iconOption.setImageDrawable(itemOption.icon)
        // Disabled options keep their text colour, and only the icon turns gray.
        holder.binding.iconOption.setColorFilter(if (itemOption.isEnabled) itemOption.color
        else holder.itemView.context.getColor(R.color.grayColor))

        holder.binding.textOption.text = itemOption.name
        holder.binding.textOption.setTextColor(itemOption.colorText)

        val content = holder.binding.contentOption
        content.isEnabled = itemOption.isEnabled
        // Cambiar la opacidad del contenido si es un item deshabilitado
        content.alpha = if (itemOption.isEnabled) 1f else 0.5f

        // isEnabled is read when the tap happens, not at bind time. The option sent is the one
        // captured at the last bind, which updateStateOption refreshes through notifyItemChanged.
        content.setOnClickListener {
            if (content.isEnabled) listener.onOptionClick(itemOption)
        }
    }
}
