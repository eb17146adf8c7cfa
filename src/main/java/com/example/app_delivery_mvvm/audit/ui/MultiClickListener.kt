package com.example.app_delivery_mvvm.audit.ui

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.example.app_delivery_mvvm.audit.AuditEventEntity
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.ui.adapter.ListDocumentAdapter
import com.example.app_delivery_mvvm.ui.adapter.OptionBottomAdapter
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Shared click listener; `$arity` selects which handler receives the click.
class MultiClickListener(
    val `$receiver`: Any?,
    val `$arity`: Int,
    val `$function`: Any,
    val `$extraArg`: Any,
) : View.OnClickListener {

    /**
     * Arity 4 routes to the else branch, which reads dialog from extraArg and callback from
     * function. Any arity outside 0–3 also goes there.
     */
    constructor(editText: EditText, dialog: AlertDialog, callback: Function1<Long, Unit>) :
        this(editText, 4, callback, dialog)

    override fun onClick(view: View) {
        // The casts fail only at click time with ClassCastException if arity and argument types
        // disagree. Function1 type arguments are erased and not checked.
        when (this.`$arity`) {
            0 -> RecordDetailSheet.dismissThenOpenEventLog(`$receiver` as BottomSheetDialog, `$function` as Function1<RecordStateEntity, Unit>, `$extraArg` as AuditEventEntity, view)
            1 -> RecordDetailSheet.dismissThenOpenRecordLog(`$receiver` as BottomSheetDialog, `$function` as Function1<String, Unit>, `$extraArg` as RecordStateEntity, view)
            2 -> ListDocumentAdapter.onItemClick(`$receiver` as Ref.BooleanRef, `$function` as ListDocumentAdapter, `$extraArg` as InvoiceDomain, view)
            3 -> OptionBottomAdapter.onOptionItemClick(`$receiver` as CardView, `$function` as OptionBottomAdapter, `$extraArg` as ItemOptionDomain, view)
            else -> ConfigurationActivity.onEditDialogConfirm(`$receiver` as EditText, `$extraArg` as AlertDialog, `$function` as Function1<Long, Unit>, view)
        }
    }
}
