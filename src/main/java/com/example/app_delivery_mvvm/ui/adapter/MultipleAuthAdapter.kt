package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.CardMethodAuthenticationBinding
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.MultipleAuhtClass
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.OnAuthClickListener

/**
 * Single-choice list of authentication methods. The selection lives in each item's isSelected
 * flag, not in the adapter.
 */
class MultipleAuthAdapter(
    private val listAuth: List<MultipleAuhtClass>,
    private val listener: OnAuthClickListener
) : RecyclerView.Adapter<MultipleAuthAdapter.AuthListViewHolder>() {
    private var selectedPosition = -1

    class AuthListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding = CardMethodAuthenticationBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return listAuth.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_method_authentication,parent, false )
        return  AuthListViewHolder(view)
    }

    override fun onBindViewHolder(holder: AuthListViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val authModel = listAuth[position]

        holder.binding.txtAuth.text = authModel.name
        holder.binding.iconAuth.setImageDrawable(authModel.icon)

        // Both branches set colors because a recycled holder would otherwise keep the previous
        // row's tint.
        if (authModel.isSelected) {
            holder.binding.txtAuth.setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.lightBlue))
            holder.binding.iconAuth.imageTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.lightBlue)
        } else {
            holder.binding.txtAuth.setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.lightGray))
            holder.binding.iconAuth.imageTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.lightGray)
        }

        holder.itemView.isSelected = authModel.isSelected

        // Clearing every flag before setting this one keeps at most one method selected. The full
        // refresh repaints the row that lost the selection, and the listener runs after the flags
        // change.
        holder.itemView.setOnClickListener {
            listAuth.forEach{ it.isSelected = false}
            authModel.isSelected = true

            notifyDataSetChanged()
            listener.onAuthClick(authModel)
        }
    }
}
