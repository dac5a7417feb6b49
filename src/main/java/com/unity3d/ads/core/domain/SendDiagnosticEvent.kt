/*
 * Makes the instance callable: invoking it with a string appends that string to the wrapped
 * DiagnosticEventRepository.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

internal class SendDiagnosticEvent(val diagnosticEventRepository: DiagnosticEventRepository) {
    operator fun invoke(event: String) {
        diagnosticEventRepository.addDiagnosticEvent(event)
    }
}
