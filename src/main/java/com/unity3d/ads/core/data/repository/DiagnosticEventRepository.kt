package com.unity3d.ads.core.data.repository

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the diagnostic events in the order they were added; they may arrive from any thread.
 */
internal class DiagnosticEventRepository {
    private val events = CopyOnWriteArrayList<String>()

    fun addDiagnosticEvent(event: String) {
        events.add(event)
    }

    fun getDiagnosticEvents(): List<String> = events.toList()
}
