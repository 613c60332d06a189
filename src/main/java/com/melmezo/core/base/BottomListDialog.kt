/*
 * Builds a bottom sheet that shows a tappable list of strings and a cancel button. The Builder
 * gathers items and an ItemClickListener, and create inflates dialog_bottom_list, binds each
 * string into adapter_bottom_list_item and returns the dialog without showing it. Tapping a row
 * passes its position and text to the listener and then dismisses the sheet; the cancel button
 * only dismisses it.
 */
package com.melmezo.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmezo.core.R
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup

class BottomListDialog(context: Context) : BottomSheetDialog(context) {

    class Builder(private val context: Context) {
        private var title: String? = null
        private val data: ArrayList<String> = ArrayList()
        internal var listener: ItemClickListener? = null

        fun setTitle(title: String?): Builder {
            this.title = title;
            return this
        }

        /**
         * Both setData overloads append to the same list, so repeated calls join their items in
         * call order and keep duplicates.
         */
        fun setData(vararg data: String): Builder {
            for (item in data) {
                this.data.add(item)
            }
            return this
        }

        fun setItemClickListener(listener: ItemClickListener): Builder {
            this.listener = listener;
            return this
        }

        fun setData(list: ArrayList<String>): Builder {
            this.data.addAll(list)
            return this
        }

        fun create(): BottomListDialog {
            val dialog = BottomListDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null)
            dialog.setContentView(view)
            val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dialog.dismiss()
            }
            // The row's position indexes the item list to find the text passed to the listener; a
            // missing listener just skips the callback before dismissing.
            recyclerView.linear().setup(R.layout.adapter_bottom_list_item, data) {
                onBind { holder, item ->
                    holder.setText(R.id.tvTitle, item)
                }
                onItemClick { position, _ ->
                    listener?.onItemClick(position, this.data[position])
                    dialog.dismiss()
                }
            }
            return dialog
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, text: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }


}
