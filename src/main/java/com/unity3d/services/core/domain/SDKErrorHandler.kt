/*
 * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so adding an
 * instance to a coroutine context makes it that context's handler. On an uncaught failure it turns
 * the throwable into one string and hands it to SendDiagnosticEvent.
 */
package com.unity3d.services.core.domain

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what fails in the SDK's scopes and reports it as one diagnostic event.
 */
internal class SDKErrorHandler(
    val sdkDispatchers: ISDKDispatchers,
    val alternativeFlowReader: AlternativeFlowReader,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sdkMetricsSender: SDKMetricsSender
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The template uses the throwable's toString, e.g. IllegalStateException("boom") becomes
        // "uncaught_exception: java.lang.IllegalStateException: boom".
        sendDiagnosticEvent("uncaught_exception: $exception")
    }
}
