package com.example.app_delivery_mvvm.audit.ui

import com.example.app_delivery_mvvm.audit.RecordStateEntity

/**
 * Acciones que la fila de un registro puede pedir.
 */
interface RecordActions {
    /** Tap sobre la fila del registro. */
    fun onOpenItem(item: RecordStateEntity)

    /** Reintenta el envío SOLO de este registro. */
    fun onSendItem(item: RecordStateEntity) {}

    /** Marca / desmarca un registro de la selección para el reenvío. */
    fun onToggleItem(id: String) {}

    /** Abre / cierra el grupo para ver su contenido. */
    fun onToggleGroup(liquidationId: Int) {}

    /** Reenvía todo el contenido de un grupo. */
    fun onSendGroup(liquidationId: Int) {}

    /** Selecciona / deselecciona todo el contenido de un grupo. */
    fun onSelectGroup(liquidationId: Int) {}
}
