/*
 * Holds the completion trigger, the session repository and whichever CoroutineScope is handed in
 * at construction; no methods of its own.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository
import kotlinx.coroutines.CoroutineScope

internal class HandleGatewayInitializationResponse(
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: CoroutineScope
)
